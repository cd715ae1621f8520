/*
 * Robolectric tests of the Mine tab and the screens it leads to: the header with phone, avatar and
 * unread dot, my info with nickname and avatar upload, paged messages, feedback with picked
 * photos, help and videos, the service centre and settings links, and the about screen. Graphics
 * run in native mode so that bitmaps hold real pixels. Images are solid-colour PNGs made by png,
 * and a view's image is checked through its centre colour with shownColor. Uploaded files are
 * compared with what fetch downloads from the returned URL. Other apps, such as the document
 * picker, camera and crop tool, are simulated by answer, which delivers a result to the screen's
 * pending startActivityForResult.
 */
package com.zenvivo.bsitpiggy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivo.bsitpiggy.constant.Constant;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.TaskType;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.ui.growplan.GrowTaskDetialActivity;
import com.zenvivo.bsitpiggy.ui.login.ProtocolActivity;
import com.zenvivo.bsitpiggy.ui.personal.AboutActivity;
import com.zenvivo.bsitpiggy.ui.personal.AccountQueryActivity;
import com.zenvivo.bsitpiggy.ui.personal.AnswerActivity;
import com.zenvivo.bsitpiggy.ui.personal.CheckPasswordActivity;
import com.zenvivo.bsitpiggy.ui.personal.FeedBackActivity;
import com.zenvivo.bsitpiggy.ui.personal.MyInfoActivity;
import com.zenvivo.bsitpiggy.ui.personal.MyMessageActivity;
import com.zenvivo.bsitpiggy.ui.personal.PlayVideoActivity;
import com.zenvivo.bsitpiggy.ui.personal.QuestionActivity;
import com.zenvivo.bsitpiggy.ui.personal.ServiceActivity;
import com.zenvivo.bsitpiggy.ui.personal.SetActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.view.MyJzvdStd;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19-J25: the Mine tab, my info, messages, feedback, help and videos, service centre and settings, about. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest extends AppRun {

    private static final String PHONE = "13900001111";
    private static final String PSW = "abc12345";

    /** Logs in through the login screen and opens the Mine tab of the main screen it leads to. */
    private MainActivity mineTab() {
        // Adverts are turned off before login, and the screen that follow() returns after login is
        // cast to the main screen.
        server.setAdvert(false);
        logIn(PHONE, PSW);
        MainActivity main = (MainActivity) follow();
        click(main, R.id.rb_mine);
        return main;
    }

    private static byte[] png(int color) {
        // A 60 x 60 ARGB_8888 bitmap filled with one colour. PNG is lossless, so any decoded pixel
        // gives the colour back.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static File write(File file, byte[] bytes) throws IOException {
        // Parent folders are created first, and an existing file is overwritten.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** The colour in the middle of what an ImageView shows. */
    private static int shownColor(ImageView view) {
        Drawable d = view.getDrawable();
        // Fails with the drawable in the message when the view shows no bitmap, for example when
        // loading did not finish.
        assertTrue("nothing loaded: " + d, d instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // The centre pixel, at (30, 30) for the 60 x 60 test images.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private byte[] fetch(String url) throws IOException {
        // A blocking GET whose whole body is read into memory.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** Answers the screen the activity started for a result, as the other app would. */
    private void answer(Activity activity, int resultCode, Intent data) {
        // The pending request is taken off the queue, so each call answers the oldest one not yet
        // answered.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
        settle();
    }

    private void taskCreated(String bindId, String name) {
        // The task starts and ends today, with LocalDate giving the ISO yyyy-MM-dd form.
        String day = LocalDate.now().toString();
        String answer = post(IP.CRETE_NEW_TASK, "bindId", bindId, "taskName", name, "awardType", "2", "awardAmt", "1",
                "startDate", day, "endDate", day, "taskType", "2", "remindFlag", "0");
        // The server's reply is used as the failure message if it lacks code "1".
        assertTrue(answer, answer.contains("\"code\":\"1\""));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search in pre-order that returns the first view of the type, which may be
        // the starting view itself, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View row(RecyclerView rv, int position) {
        // The position must already be laid out, otherwise the view holder is null; this is why
        // the list is scrolled to 0 before row 0 is read again.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void j19MineTabShowsTheLoginsPhoneAndAvatarAndTheUnreadDotFollowsTheServer() {
        loggedIn(PHONE, PSW);
        // The avatar is uploaded before the tab opens, so the header must load it from the server.
        upload(IP.UPDATE, "appUserIcon", png(0xFF2266CC), "nickname", "");
        MainActivity main = mineTab();
        assertEquals(PHONE, text(main, R.id.tv_my_phone));
        assertEquals(0xFF2266CC, shownColor(main.findViewById(R.id.mine_header_iv)));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.message_red_iv).getVisibility());

        // Opening the account adds an unread message; leaving the tab and coming back makes it
        // query again and show the dot.
        openedAccount(PHONE, true); // leaves the message 开户成功, unread
        click(main, R.id.rb_main);
        click(main, R.id.rb_mine);
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_red_iv).getVisibility());
    }

    @Test
    public void j20MyInfoKeepsTheNicknameAndUploadsTheAvatarFromAlbumOrCamera() throws IOException {
        registered(PHONE, PSW);
        click(mineTab(), R.id.tv_my_set);
        SetActivity set = (SetActivity) follow();
        click(set, R.id.tv_set_my_info);
        MyInfoActivity info = (MyInfoActivity) follow();
        assertEquals(PHONE, text(info, R.id.tv_my_phone));

        click(info, R.id.tv_my_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("乐乐妈妈");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("乐乐妈妈", text(info, R.id.tv_my_name));
        assertEquals("乐乐妈妈", text(launch(MyInfoActivity.class), R.id.tv_my_name));

        // the avatar from the album, then from the camera; the crop app crops each into the file the screen names
        File album = write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png"), png(0xFFCC3322));
        // Only the album image is written here. The camera image is written into the screen's
        // output URI during the loop, in colours[1].
        int[] colors = {0xFFCC3322, 0xFF22AA44};
        int[] choices = {R.id.tv_photo, R.id.tv_camera};
        for (int i = 0; i < 2; i++) {
            click(info, R.id.tv_change_head);
            click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(choices[i]));
            // The source request is only peeked, so the answer call below takes it off the queue.
            Intent source = shadowOf(info).peekNextStartedActivityForResult().intent;
            if (i == 0) {
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, source.getAction());
                answer(info, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
            } else {
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, source.getAction());
                // Acting as the camera, the test writes the photo into the URI the screen passed
                // as EXTRA_OUTPUT.
                try (OutputStream out = info.getContentResolver().openOutputStream(source.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    out.write(png(colors[1]));
                }
                answer(info, Activity.RESULT_OK, null);
            }
            Intent crop = shadowOf(info).peekNextStartedActivityForResult().intent;
            // Acting as the crop app, the test copies the input image unchanged to the output path
            // the screen named. The shown colour must therefore equal the source colour.
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            byte[] cropped;
            try (InputStream in = info.getContentResolver().openInputStream(crop.getData())) {
                cropped = in.readAllBytes();
            }
            write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), cropped);
            answer(info, Activity.RESULT_OK, null);
            assertEquals(colors[i], shownColor(info.findViewById(R.id.img_my_head)));
            String icon = SharedUtils.getUserInfo(app()).getIcon();
            // After the crop the avatar is uploaded and the stored icon becomes a URL; the bytes
            // served there must equal the cropped file.
            assertTrue(icon, icon.startsWith("http"));
            assertEquals(colors[i], shownColor(launch(MyInfoActivity.class).findViewById(R.id.img_my_head)));
            assertTrue(java.util.Arrays.equals(cropped, fetch(icon)));
        }

        // Logging in again reloads the user info from the server, which must still hold the
        // nickname.
        logIn(PHONE, PSW);
        assertEquals("乐乐妈妈", SharedUtils.getUserInfo(app()).getNickname());
    }

    @Test
    public void j21MessagesPageOnLoadMoreAndOpeningOneMarksItReadAndOpensItsTask() {
        loggedIn(PHONE, PSW);
        String bindId = openedAccount(PHONE, true);
        // Twelve tasks plus the account-opening message make 13 messages, newest first.
        for (int i = 1; i <= 12; i++) {
            taskCreated(bindId, "任务" + i);
        }
        click(mineTab(), R.id.img_my_message);
        MyMessageActivity messages = (MyMessageActivity) follow();
        RecyclerView rv = messages.findViewById(R.id.message_rv);
        // The first page holds 10, with the latest task at the top.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("新任务", ((TextView) row(rv, 0).findViewById(R.id.message_title_tv)).getText().toString());
        assertTrue(((TextView) row(rv, 0).findViewById(R.id.message_content_tv)).getText().toString().contains("任务12"));

        SmartRefreshLayout refresh = messages.findViewById(R.id.refresh_message);
        // A load that fails with the network down adds nothing, and the same page is asked for
        // again once the network is back.
        networkDown(); // a page that fails is asked for again
        refresh.autoLoadMore();
        settle();
        networkBack();
        assertEquals(10, rv.getAdapter().getItemCount());
        refresh.autoLoadMore();
        settle();
        // The second page brings the last 3, for 13 in all; a further load adds nothing and shows
        // a toast.
        assertEquals(13, rv.getAdapter().getItemCount());
        refresh.autoLoadMore();
        settle();
        assertEquals("暂无更多", toast());
        assertEquals(13, rv.getAdapter().getItemCount());

        rv.scrollToPosition(0);
        settle();
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.message_flag_iv).getVisibility());
        click(row(rv, 0));
        assertEquals(View.INVISIBLE, row(rv, 0).findViewById(R.id.message_flag_iv).getVisibility());
        // Opening one message hides its flag on the spot, and the server then counts 12 unread out
        // of 13.
        assertTrue(post(IP.GET_MESSAGE_NO_READ_NUM, "bindId", bindId).contains("\"newNum\":12"));
        Activity task = follow();
        assertTrue(task instanceof GrowTaskDetialActivity);
        assertEquals("任务12", text(task, R.id.task_name_tv));
    }

    @Test
    public void j22FeedbackWithFourPickedPhotosIsStoredAndAnEmptyOneIsRefused() throws IOException {
        registered(PHONE, PSW);
        for (int i = 0; i < 5; i++) {
            // Colours 0xFF000000, 0xFF303030, 0xFF606060, 0xFF909090 and 0xFFC0C0C0, all
            // different, so the four uploads must be four distinct files.
            write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p" + i + ".png"), png(0xFF000000 | i * 0x303030));
        }
        click(mineTab(), R.id.tv_my_service);
        ServiceActivity service = (ServiceActivity) follow();
        click(service, R.id.tv_service_feedback);
        FeedBackActivity feedback = (FeedBackActivity) follow();
        // Submitting with no text is refused with a toast, and nothing reaches the server.
        click(feedback, R.id.btn_confirm);
        assertEquals("请填写内容", toast());
        assertTrue(server.feedbacks().isEmpty());

        type(feedback, R.id.edt_feedback, "提现到账时间能再快一点吗");
        type(feedback, R.id.edt_feedback_phone, "13900002222");
        RecyclerView grid = feedback.findViewById(R.id.rv_feedback);
        // Row 0 of the photo grid opens the picker.
        click(row(grid, 0));
        Activity picker = follow();
        GridView pictures = find(picker.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < 5; i++) {
            // Five picks, where the fifth is refused with a toast because at most 4 are allowed.
            pictures.performItemClick(null, i, i);
        }
        assertEquals("最多只能选择4张图片", toast());
        // The first Button in the picker's view tree confirms the choice. Its result code and
        // intent are then passed by hand to the feedback screen's pending request.
        click(find(picker.getWindow().getDecorView(), Button.class));
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertEquals(4, grid.getAdapter().getItemCount());

        click(feedback, R.id.btn_confirm);
        settle();
        assertEquals("提交成功，感谢您的反馈", toast());
        assertTrue(feedback.isFinishing());
        List<Map<String, String>> stored = server.feedbacks();
        assertEquals(1, stored.size());
        assertEquals("提现到账时间能再快一点吗", stored.get(0).get("description"));
        assertEquals("13900002222", stored.get(0).get("contact"));
        // The stored entry also carries the logged-in phone, apart from the contact number typed
        // in.
        assertEquals(PHONE, stored.get(0).get("phone"));
        java.util.Set<String> photos = new java.util.HashSet<>();
        for (int i = 0; i < 4; i++) {
            // Each photo URL is downloaded, and the byte strings are collected in a set; four
            // entries mean no duplicates.
            photos.add(java.util.Arrays.toString(fetch(stored.get(0).get("photo" + i))));
        }
        assertEquals("four different photos", 4, photos.size());
    }

    @Test
    public void j23HelpShowsTheFaqGroupsAnAnswerAndPlaysTheChosenVideo() {
        registered(PHONE, PSW);
        click(mineTab(), R.id.tv_my_service);
        click(follow(), R.id.tv_service_help);
        QuestionActivity help = (QuestionActivity) follow();
        ExpandableListView qa = help.findViewById(R.id.ex_qa);
        assertEquals(3, qa.getExpandableListAdapter().getGroupCount());
        assertTrue(qa.isGroupExpanded(0));
        // In an expanded group, flat position 0 is the group header, so position 1 is the first
        // question of group 0.
        qa.performItemClick(qa.getChildAt(1), 1, 0);
        Activity answer = follow();
        assertTrue(answer instanceof AnswerActivity);
        assertEquals("账户问题", text(answer, R.id.tv_toolbar_title));
        assertEquals("存钱罐账户是什么？", text(answer, R.id.tv_question));
        assertTrue(text(answer, R.id.tv_answer).startsWith("存钱罐账户是为宝贝开通的电子账户"));

        TabLayout tabs = help.findViewById(R.id.tablayout);
        // The second tab shows the QR block and the video list; it needs at least two videos,
        // because row 1 is used.
        tabs.getTabAt(1).select();
        settle();
        assertEquals(View.VISIBLE, help.findViewById(R.id.qr_ll).getVisibility());
        RecyclerView videos = help.findViewById(R.id.vedio_rv);
        assertTrue(videos.getAdapter().getItemCount() > 1);
        String label = ((TextView) row(videos, 1).findViewById(R.id.vedio_name_tv)).getText().toString();
        click(row(videos, 1));
        Intent play = nextStarted();
        // The clicked video travels as a parcelable TaskType. The player takes its description as
        // the URL and its label as the title.
        TaskType video = play.getParcelableExtra("taskTypeInfo");
        assertEquals(label, video.getLabel());
        PlayVideoActivity player = launch(PlayVideoActivity.class, play);
        MyJzvdStd jz = player.findViewById(R.id.jz_video);
        assertEquals(video.getDescription(), jz.jzDataSource.getCurrentUrl());
        assertEquals(label, jz.jzDataSource.title);
    }

    @Test
    public void j24ServiceCentreAndSettingsOpenTheirScreens() {
        registered(PHONE, PSW);
        MainActivity main = mineTab();
        click(main, R.id.tv_my_service);
        Activity service = follow();
        // Each service row must open the matching screen, in the same order as the arrays.
        int[] ids = {R.id.tv_service_help, R.id.tv_service_feedback, R.id.tv_service_account_query};
        Class<?>[] screens = {QuestionActivity.class, FeedBackActivity.class, AccountQueryActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(service, ids[i]);
            assertTrue(screens[i].isInstance(follow()));
        }

        click(main, R.id.tv_my_set);
        Activity set = follow();
        click(set, R.id.tv_set_my_info);
        assertTrue(follow() instanceof MyInfoActivity);
        click(set, R.id.tv_set_about);
        assertTrue(follow() instanceof AboutActivity);
        click(set, R.id.tv_set_protocol);
        assertTrue(follow() instanceof ProtocolActivity);
        // Both lock rows lead to the password check, with their lock type and isOpen true, because
        // neither lock is on yet. A missing boolean extra reads as false and fails the check.
        int[] locks = {R.id.ll_set_gesture, R.id.ll_set_finger};
        int[] types = {Constant.GESTURE_LOCK, Constant.FINGERPRINT_LOCK};
        for (int i = 0; i < 2; i++) {
            click(set, locks[i]);
            Intent check = nextStarted();
            assertEquals(CheckPasswordActivity.class.getName(), check.getComponent().getClassName());
            assertEquals(types[i], check.getIntExtra("lockType", 0));
            assertTrue(check.getBooleanExtra("isOpen", false));
        }
    }

    @Test
    public void j25AboutShowsTheVersionAndChecksForAnUpdate() throws Exception {
        registered(PHONE, PSW);
        click(mineTab(), R.id.tv_my_set);
        click(follow(), R.id.tv_set_about);
        Activity about = follow();
        // The version comes from the package manager, so the expected label and toast follow the
        // build's versionName.
        String version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        assertNotNull(version);
        assertEquals("版本号：V" + version, text(about, R.id.tv_about_version));
        assertEquals("当前已是最新版本 V" + version, toast());
    }
}
