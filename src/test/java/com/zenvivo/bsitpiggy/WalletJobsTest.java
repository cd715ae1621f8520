/*
 * Exercises the main screen and the wallet flows: tabs, balance and today's tasks, sending money,
 * withdrawing, the month bills and the baby profile. Each test first builds state on the server
 * through walletReady, fund and direct posts, then launches screens and drives them by clicks,
 * drags, typing and keypad presses. Assertions check both the shown texts and the server's own
 * records, such as balanceOf, lastSms and actionsOf. Server changes made after a screen has loaded
 * show only once the screen is launched again, which is why several tests relaunch MainActivity
 * after setDeviceOnline or setAccountState.
 */
package com.zenvivo.bsitpiggy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvivia.pass.dialog.PayPassDialog;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.ui.account.OpenStepScanActivity;
import com.zenvivo.bsitpiggy.ui.account.SignProtocolActivity;
import com.zenvivo.bsitpiggy.ui.face.FaceActivity;
import com.zenvivo.bsitpiggy.ui.fragment.GrowFragment;
import com.zenvivo.bsitpiggy.ui.fragment.MainFragment;
import com.zenvivo.bsitpiggy.ui.fragment.MineFragment;
import com.zenvivo.bsitpiggy.ui.wallet.BabyInfoActivity;
import com.zenvivo.bsitpiggy.ui.wallet.BillInfoActivity;
import com.zenvivo.bsitpiggy.ui.wallet.BillListActivity;
import com.zenvivo.bsitpiggy.ui.wallet.SendMoneyActivity;
import com.zenvivo.bsitpiggy.ui.wallet.WithdrawActivity;
import com.zenvivo.bsitpiggy.utils.Sha1Utils;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8-J13: the main screen, the wallet tab, sending money, withdrawing, the bills, the baby profile. */
public class WalletJobsTest extends AppRun {

    /**
     * The phone every helper registers with; lastSms(PHONE) is how the verification codes are read
     * back.
     */
    private static final String PHONE = "13900139000";
    private static final String PSW = "abc12345";
    private static final String DEVICE = "PIG0001";

    // ---------------------------------------------------------------- helpers

    /** A logged-in user whose account is opened and signed, with a piggy bank bound; returns the bindId. */
    private String walletReady() {
        // Order matters: the account can only be opened for a logged-in user, and the device is
        // bound to the bindId the opening returns.
        loggedIn(PHONE, PSW);
        String bindId = openedAccount(PHONE, true);
        deviceBound(bindId, DEVICE);
        return bindId;
    }

    /** Another client moving money as OkHttpUtil does it: a code sent to the card's phone, then a signed post. */
    private void fund(String url, String bindId, String amount, String remark) {
        // A fresh code is sent first so that lastSms below returns the code for this very
        // transfer.
        post(IP.SEND_CODE, "bindId", bindId);
        // TreeMap keeps the keys sorted, so p.toString() gives the same "{bindId=..., nonce=...,
        // ...}" text on every run for the same values; the sign is computed over that text before
        // the "sign" key itself is added.
        TreeMap<String, String> p = new TreeMap<>();
        p.put("bindId", bindId);
        p.put("transAmount", amount);
        p.put("verifyNo", server.lastSms(PHONE));
        p.put("remark", remark);
        // Only recharges carry a taskId, here left empty.
        if (url.equals(IP.RECHARGE)) p.put("taskId", "");
        p.put("t", String.valueOf(System.currentTimeMillis()));
        // The nonce is the millisecond time with "12345" appended, a different value on each call
        // in a different millisecond.
        p.put("nonce", System.currentTimeMillis() + "12345");
        p.put("sign", Sha1Utils.getSha1(p.toString()));
        List<String> kv = new java.util.ArrayList<>();
        // Flattens the sorted map into alternating key, value arguments, the form post takes; the
        // sign ends up among them in key order.
        p.forEach((k, v) -> { kv.add(k); kv.add(v); });
        String answer = post(url, kv.toArray(new String[0]));
        // The answer is the failure message, so a refused transfer shows the server's reply.
        assertTrue(answer, answer.contains("\"code\":\"1\""));
    }

    /**
     * The fragment currently placed in the fl_main container, that is the selected tab.
     */
    private Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    private boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Consumes the next started intent, so a second call checks the screen started after it.
     */
    private void assertStarted(Class<?> cls) {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** Drags the money tile down into the dolphin in the lower half of the screen. */
    private void dragToDolphin(Activity a, int tileId) {
        // The drop point is 80% down the display; dy is how far the tile's centre must travel to
        // get there. Example: display height 1000, tile top 200, height 100, so centre 250 and dy
        // = 800 - 250 = 550.
        View tile = a.findViewById(tileId);
        Point size = new Point();
        a.getWindowManager().getDefaultDisplay().getSize(size);
        float dy = size.y * 0.8f - (tile.getTop() + tile.getHeight() / 2f);
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one downTime t and step 100 ms apart, all at x 10 in the tile's
        // own coordinates, the last two moved down by dy.
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
        settle();
    }

    /** Asks the pay dialog for a code and returns the one the card's phone received. */
    private String askCode(PayPassDialog pay) {
        // The toast confirms the code was sent before lastSms is read; otherwise an older code
        // could be returned.
        click(pay.findViewById(R.id.pay_tv_get_code));
        assertEquals("获取验证码成功", toast());
        return server.lastSms(PHONE);
    }

    private void enterCode(PayPassDialog pay, String code) {
        int[] keys = {R.id.pay_key_0, R.id.pay_key_1, R.id.pay_key_2, R.id.pay_key_3, R.id.pay_key_4,
                R.id.pay_key_5, R.id.pay_key_6, R.id.pay_key_7, R.id.pay_key_8, R.id.pay_key_9};
        // c - '0' turns each digit character into its key index, so '7' presses pay_key_7; the
        // code must hold digits only.
        for (char c : code.toCharArray()) pay.findViewById(keys[c - '0']).performClick();
        settle();
    }

    private static String otherCode(String code) {
        // Adds one and wraps within six digits, so the result always differs from the code:
        // "123456" gives "123457", "999999" gives "000000".
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);
    }

    private View row(Activity a, int recyclerId, int index) {
        RecyclerView rv = a.findViewById(recyclerId);
        // getChildAt indexes the views laid out on screen, not the adapter positions, so only rows
        // already visible can be reached.
        return rv.getChildAt(index);
    }

    private int rows(Activity a, int recyclerId) {
        // Counts the adapter's items, including rows not laid out on screen.
        return ((RecyclerView) a.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private PopupWindow popup() {
        // The popup most recently shown by the app, such as the bill type filter or a wheel
        // picker.
        return shadowOf(app()).getLatestPopupWindow();
    }

    // ---------------------------------------------------------------- J8

    @Test
    public void afterLoginTheMainScreenKeepsTheBoundAccountAndSwitchesItsThreeTabs() {
        server.setAdvert(false);
        registered(PHONE, PSW);
        logIn(PHONE, PSW);
        String bindId = openedAccount(PHONE, true);
        MainActivity main = (MainActivity) follow();

        assertEquals(bindId, SharedUtils.getBindId(app()));
        List<BindInfo> rows = GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(bindId, rows.get(0).getBindId());
        assertEquals("1", rows.get(0).getAccountStatus());

        assertTrue(tab(main) instanceof MainFragment);
        click(main, R.id.rb_grow);
        assertTrue(tab(main) instanceof GrowFragment);
        click(main, R.id.rb_mine);
        assertTrue(tab(main) instanceof MineFragment);
        click(main, R.id.rb_main);
        assertTrue(tab(main) instanceof MainFragment);
        // After the login and the three tab switches, the server must have recorded exactly these
        // four actions for the phone, in this order.
        assertEquals(java.util.Arrays.asList("0", "2", "3", "1"), server.actionsOf(PHONE));
    }

    // ---------------------------------------------------------------- J9

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone's screen: the task list gets room below the balance
    public void theWalletShowsTheBalanceTodaysMoneyTasksAndTheWifiWarning() {
        String bindId = walletReady();
        // Thirty in the wallet gives the "¥30.00" balance checked below.
        fund(IP.RECHARGE, bindId, "30", "");
        String today = LocalDate.now().toString();
        // Two tasks for today that differ in awardType, name and amount; the wallet list must show
        // one row only, the awardType "1" task.
        post(IP.CRETE_NEW_TASK, "bindId", bindId, "taskName", "整理书包", "awardType", "1", "awardAmt", "2",
                "taskType", "1", "startDate", today + " 00:00", "endDate", today + " 23:59", "remindFlag", "0", "remidTime", "");
        post(IP.CRETE_NEW_TASK, "bindId", bindId, "taskName", "按时睡觉", "awardType", "2", "awardAmt", "3",
                "taskType", "1", "startDate", today + " 00:00", "endDate", today + " 23:59", "remindFlag", "0", "remidTime", "");

        MainActivity main = launch(MainActivity.class);
        assertTrue(shown(main, R.id.cl_wallet));
        assertEquals("¥30.00", text(main, R.id.tv_balance));
        assertEquals(1, rows(main, R.id.rv_wallet));
        assertEquals("整理书包", ((TextView) row(main, R.id.rv_wallet, 0).findViewById(R.id.task_name_tv)).getText().toString());
        // The device has not been marked online, so the wifi warning shows; after setDeviceOnline
        // a new launch must hide it.
        assertTrue(shown(main, R.id.tv_wifi_status));

        server.setDeviceOnline(DEVICE, true);
        main = launch(MainActivity.class);
        assertFalse(shown(main, R.id.tv_wifi_status));
    }

    @Test
    public void theWalletPanelFollowsTheAccountState() {
        // Logged in but with no account yet, the wallet shows the ll_open panel and its button
        // starts face checking.
        loggedIn(PHONE, PSW);
        MainActivity main = launch(MainActivity.class);
        assertTrue(shown(main, R.id.ll_open));
        click(main, R.id.btn_first_open);
        assertStarted(FaceActivity.class);

        // false leaves the account opened but not signed, so the step panel offers "去签约", which
        // starts signing with the phone number as extra.
        String bindId = openedAccount(PHONE, false);
        main = launch(MainActivity.class);
        assertTrue(shown(main, R.id.ll_open_step));
        assertEquals("去签约", text(main, R.id.btn_open_account));
        click(main, R.id.btn_open_account);
        Intent sign = nextStarted();
        assertEquals(SignProtocolActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(PHONE, sign.getStringExtra("mobilePhone"));

        // Once the server marks the account state as "1", the same button reads "已开通" and the bind
        // step starts the scan screen.
        server.setAccountState(bindId, null, "1");
        main = launch(MainActivity.class);
        assertTrue(shown(main, R.id.ll_open_step));
        assertEquals("已开通", text(main, R.id.btn_open_account));
        click(main, R.id.btn_bind_device);
        assertStarted(OpenStepScanActivity.class);
    }

    // ---------------------------------------------------------------- J10

    @Test
    public void sendingMoneyWithTheCodeRaisesTheBalanceAndAWrongCodeIsRefused() {
        String bindId = walletReady();
        // A controller instead of launch, so the main screen can be paused while sending and later
        // resumed with the send screen's result, as it would behind it in the back stack.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        click(main, R.id.ll_send_money);
        Intent started = nextStarted();
        // Paused before the send screen comes up, so the later resume runs the main screen's
        // refresh.
        controller.pause();
        SendMoneyActivity send = launch(SendMoneyActivity.class, started);

        dragToDolphin(send, R.id.tv_money_10);
        PayPassDialog pay = (PayPassDialog) ShadowDialog.getLatestDialog();
        assertEquals("银行卡支付¥10.00元", ((TextView) pay.findViewById(R.id.pay_tv_code_tele)).getText().toString());
        String code = askCode(pay);
        // A wrong code leaves the balance at 0.00 and keeps the pay dialog open for another try.
        enterCode(pay, otherCode(code));
        assertEquals("验证码错误或已过期", toast());
        assertEquals("0.00", server.balanceOf(bindId));
        assertTrue(pay.isShowing());
        click(pay.findViewById(R.id.pay_tv_close));

        // The custom tile asks for an amount and a note first; 12.5 is shown as ¥12.50 in the pay
        // dialog.
        dragToDolphin(send, R.id.tv_money_custom);
        Dialog custom = ShadowDialog.getLatestDialog();
        ((TextView) custom.findViewById(R.id.edt_money)).setText("12.5");
        ((TextView) custom.findViewById(R.id.edt_note)).setText("生日礼物");
        click(custom.findViewById(R.id.btn_confirm));
        pay = (PayPassDialog) ShadowDialog.getLatestDialog();
        assertEquals("银行卡支付¥12.50元", ((TextView) pay.findViewById(R.id.pay_tv_code_tele)).getText().toString());
        // The code asked for earlier is still accepted after the wrong attempt, so no second
        // request is needed.
        enterCode(pay, code);
        assertEquals("12.50", server.balanceOf(bindId));
        // substring(0, 7) cuts today's ISO date to its "yyyy-MM" month, the form the month bill
        // request takes; the note typed must come back as the remark.
        assertTrue(post(IP.MONTH_BILL, "bindId", bindId, "monthDate", LocalDate.now().toString().substring(0, 7), "type", "")
                .contains("\"remark\":\"生日礼物\""));
        Dialog tip = ShadowDialog.getLatestDialog();
        click(tip.findViewById(R.id.btn_confirm));
        assertTrue(send.isFinishing());

        // Hands the send screen's result intent to the main screen as the answer to the intent it
        // started, then resumes it so the new amount and balance are shown.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(send).getResultIntent());
        controller.resume();
        settle();
        assertEquals("+¥12.50元", text(main, R.id.add_money_num_tv));
        assertEquals("¥12.50", text(main, R.id.tv_balance));
    }

    // ---------------------------------------------------------------- J11

    @Test
    public void withdrawingLowersTheBalanceAndMoreThanTheBalanceIsRefused() {
        String bindId = walletReady();
        fund(IP.RECHARGE, bindId, "30", "");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_wallet_withdraw);
        WithdrawActivity withdraw = (WithdrawActivity) follow();
        // The thirty funded above, as the screen shows it.
        assertEquals("可提现金额：¥30.00元", text(withdraw, R.id.tv_withdraw_total));

        // 30.01 exceeds the 30.00 shown, so the phone refuses it before any pay dialog opens.
        type(withdraw, R.id.edt_withdraw_money, "30.01");
        click(withdraw, R.id.btn_confirm_withdraw);
        assertEquals("超过可提现金额", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayPassDialog);

        type(withdraw, R.id.edt_withdraw_money, "12.5");
        click(withdraw, R.id.btn_confirm_withdraw);
        PayPassDialog pay = (PayPassDialog) ShadowDialog.getLatestDialog();
        enterCode(pay, askCode(pay));
        assertTrue(withdraw.isFinishing());
        // 30 - 12.5 = 17.50 on the server, and a new main screen shows the same.
        assertEquals("17.50", server.balanceOf(bindId));
        main = launch(MainActivity.class);
        assertEquals("¥17.50", text(main, R.id.tv_balance));
    }

    @Test
    public void theServerRefusesAWithdrawalAboveABalanceThatFellMeanwhile() {
        // The screen loads the balance of 30 at launch; another client then withdraws 25, leaving
        // 5 on the server.
        String bindId = walletReady();
        fund(IP.RECHARGE, bindId, "30", "");
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        fund(IP.WITHDRAW, bindId, "25", "");

        // 20 passes the phone's check against the 30 it loaded, so only the server can refuse it,
        // and the balance must stay at 5.00.
        type(withdraw, R.id.edt_withdraw_money, "20");
        click(withdraw, R.id.btn_confirm_withdraw);
        PayPassDialog pay = (PayPassDialog) ShadowDialog.getLatestDialog();
        enterCode(pay, askCode(pay));
        assertEquals("提现金额超过可提现金额", toast());
        assertFalse(withdraw.isFinishing());
        assertEquals("5.00", server.balanceOf(bindId));
    }

    @Test
    public void withoutTheBalanceOfflineAWithdrawalIsRefusedOnThePhone() {
        walletReady();
        // The network is down before the screen is launched, so it gets no balance and even 5 is
        // refused with the same toast as an overdraft.
        networkDown();
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        type(withdraw, R.id.edt_withdraw_money, "5");
        click(withdraw, R.id.btn_confirm_withdraw);
        networkBack();
        assertEquals("超过可提现金额", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayPassDialog);
    }

    // ---------------------------------------------------------------- J12

    @Test
    public void theBillsOfAMonthFilterByTypeAndOpenOneBill() {
        String bindId = walletReady();
        ZonedDateTime lastMonth = ZonedDateTime.now().minusMonths(1);
        // The server clock is set back a month for the first recharge only, so last month holds 5
        // in and the current month holds 30 in and 12.5 out.
        server.setNow(lastMonth);
        fund(IP.RECHARGE, bindId, "5", "");
        server.setClock(Clock.systemDefaultZone());
        fund(IP.RECHARGE, bindId, "30", "零花钱");
        fund(IP.WITHDRAW, bindId, "12.5", "买书");

        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_wallet_bill);
        BillListActivity bills = (BillListActivity) follow();
        // The list opens on the current month: ¥30.00 in, ¥12.50 out, two rows.
        assertEquals(DateTimeFormatter.ofPattern("yyyy-MM").format(LocalDate.now()), text(bills, R.id.tv_bill_time));
        assertEquals("¥30.00", text(bills, R.id.tv_bill_deposit));
        assertEquals("¥12.50", text(bills, R.id.tv_bill_withdraw));
        assertEquals(2, rows(bills, R.id.rv_bill));

        click(bills, R.id.tv_bill_type);
        // The "into" filter keeps only the recharge, the "out" filter only the withdrawal.
        click(popup().getContentView().findViewById(R.id.tv_into_bill));
        assertEquals("转入", text(bills, R.id.tv_bill_type));
        assertEquals(1, rows(bills, R.id.rv_bill));
        click(bills, R.id.tv_bill_type);
        click(popup().getContentView().findViewById(R.id.tv_out_bill));
        assertEquals(1, rows(bills, R.id.rv_bill));

        // With the out filter still set, row 0 is the withdrawal, so its detail shows "提现", a
        // minus sign and the note "买书".
        click(row(bills, R.id.rv_bill, 0).findViewById(R.id.cl_bill));
        Activity info = follow();
        assertTrue(info instanceof BillInfoActivity);
        assertEquals("提现", text(info, R.id.tv_bill_info_title));
        assertEquals("-¥12.50", text(info, R.id.tv_bill_info_money));
        assertEquals("买书", text(info, R.id.tv_bill_info_note));

        click(bills, R.id.tv_bill_type);
        click(popup().getContentView().findViewById(R.id.tv_all_bill));
        click(bills, R.id.tv_bill_time);
        View picker = popup().getContentView();
        // The year wheel puts the current year at index 9, so index 9 - years picks last month's
        // year: 9 normally, 8 when last month falls in the previous year. The month wheel index is
        // the month value minus one.
        int years = LocalDate.now().getYear() - lastMonth.getYear();
        ((WheelView) picker.findViewById(R.id.wheel_common1)).setSelection(9 - years);
        ((WheelView) picker.findViewById(R.id.wheel_common2)).setSelection(lastMonth.getMonthValue() - 1);
        // Lets the wheels' selection changes run before the confirm reads them.
        settle();
        click(picker.findViewById(R.id.btn_common_confirm));
        // Last month holds only the 5 recharge: ¥5.00 in, ¥0.00 out, one row.
        assertEquals(DateTimeFormatter.ofPattern("yyyy-MM").format(lastMonth), text(bills, R.id.tv_bill_time));
        assertEquals("¥5.00", text(bills, R.id.tv_bill_deposit));
        assertEquals("¥0.00", text(bills, R.id.tv_bill_withdraw));
        assertEquals(1, rows(bills, R.id.rv_bill));
    }

    // ---------------------------------------------------------------- J13

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to see the uploaded photo on the screens
    public void theBabyProfileKeepsItsChangesAndANewPhotoIsUploadedAndShown() throws Exception {
        String bindId = walletReady();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.img_wallet_photo);
        BabyInfoActivity info = (BabyInfoActivity) follow();

        // The birthday wheels: index 49 - 3 is the year three years back, as the year wheel puts
        // the current year at index 49; month index 5 gives 06 and day index 14 gives 15.
        type(info, R.id.edt_baby_name, "小宝");
        click(info, R.id.tv_baby_birthday);
        View picker = popup().getContentView();
        ((WheelView) picker.findViewById(R.id.wheel_common1)).setSelection(49 - 3);
        ((WheelView) picker.findViewById(R.id.wheel_common2)).setSelection(5);
        ((WheelView) picker.findViewById(R.id.wheel_common3)).setSelection(14);
        settle();
        click(picker.findViewById(R.id.btn_common_confirm));
        String birthday = (LocalDate.now().getYear() - 3) + "-06-15";
        assertEquals(birthday, text(info, R.id.tv_baby_birthday));
        click(info, R.id.rb_sex_man);
        // Picks the second relationship; reloading must show it checked and the first one
        // unchecked.
        click(row(info, R.id.rv_baby_relationship, 1).findViewById(R.id.check_flex));
        click(info, R.id.btn_confirm);
        assertTrue(info.isFinishing());

        // a profile that cannot be loaded is not offered blank for saving over the kept one
        networkDown();
        click(main, R.id.img_wallet_photo);
        // The profile screen opened offline finishes itself instead of staying open blank.
        assertTrue(follow().isFinishing());
        networkBack();

        click(main, R.id.img_wallet_photo);
        info = (BabyInfoActivity) follow();
        // Each change must come back after a fresh load: name, birthday, sex and relationship.
        assertEquals("小宝", text(info, R.id.edt_baby_name));
        assertEquals(birthday, text(info, R.id.tv_baby_birthday));
        assertTrue(((RadioButton) info.findViewById(R.id.rb_sex_man)).isChecked());
        assertTrue(((android.widget.CompoundButton) row(info, R.id.rv_baby_relationship, 1).findViewById(R.id.check_flex)).isChecked());
        assertFalse(((android.widget.CompoundButton) row(info, R.id.rv_baby_relationship, 0).findViewById(R.id.check_flex)).isChecked());

        // The camera and storage permissions are granted up front, so the photo choice goes on
        // without a permission prompt.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.tv_change_head);
        click(popup().getContentView().findViewById(R.id.tv_photo));
        // The album pick is answered with a PNG written by the test; the screen then starts a
        // crop, whose output the test writes straight into info.headFile before answering it.
        Intent album = nextStarted();
        File picked = new File(app().getCacheDir(), "baby.png");
        writePng(picked);
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        writePng(info.headFile);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle();

        // The regex takes the iconUrl value out of the device info JSON; the file served there
        // must match headFile byte for byte, and the local BindInfo row must keep the same URL.
        String detail = post(IP.DEVICE_INFO, "bindId", bindId);
        String url = detail.replaceAll(".*\"iconUrl\":\"([^\"]+)\".*", "$1");
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(java.nio.file.Files.readAllBytes(info.headFile.toPath()), served);
        assertEquals(url, GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().loadAll().get(0).getIconUrl());
        // 0xFF3366CC is the colour writePng fills with, so both the profile and the main screen
        // must show the new photo.
        assertEquals(0xFF3366CC, centre(info, R.id.img_baby_head));
        assertEquals(0xFF3366CC, centre(launch(MainActivity.class), R.id.img_wallet_photo));
    }

    /** The colour in the middle of the picture an image view shows. */
    private static int centre(Activity a, int id) {
        // Expects the image view to hold a BitmapDrawable; the pixel at half width and half height
        // is returned as ARGB.
        Bitmap bm = ((android.graphics.drawable.BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
        return bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2);
    }

    private static void writePng(File f) throws Exception {
        // A 40 by 40 picture of one colour, so any pixel read back can be compared with
        // 0xFF3366CC.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
