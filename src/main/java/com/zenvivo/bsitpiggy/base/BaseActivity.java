/*
 * Base activity that the app's screens extend: it locks portrait orientation, applies status bar
 * styling through overridable hooks, and offers shared helpers for progress and loading dialogs, a
 * countdown button, spaced phone and card number input, album, camera and crop launches, image
 * compression, and styled or clickable text spans. Picking and cropping work in stages: openAlbum
 * or openCamera starts an activity for a result, and a subclass then passes the image URI to
 * startPhotoZoom, which records the crop output file in the matching field for use when the crop
 * result comes back. A lock screen broadcast receiver is registered in onResume and removed in
 * onPause, so it listens only while the screen is in the foreground.
 */
package com.zenvivo.bsitpiggy.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.zenvivo.bsitpiggy.dialog.LoadingDialog;
import com.zenvivo.bsitpiggy.utils.LockReceiver;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.umeng.message.PushAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Subclasses get the shared setup in onCreate and choose status bar behaviour by overriding
 * isChangeTxtColor and isTranslucentStatusBar.
 */
public class BaseActivity extends AppCompatActivity {


    /**
     * Created on first use by showLoadingDialog and reused after that, so at most one instance
     * exists per activity.
     */
    private LoadingDialog loadingDialog;
    //头像或身份证
    public final int ALBUM_HEAD = 100;
    /**
     * The request codes are all different, from 100 to 106, so onActivityResult can tell apart
     * each album, camera and crop result it receives.
     */
    public final int ALBUM_ID_FRONT = 101;
    public final int ALBUM_ID_BACK = 102;
    public final int CAMERA_HEAD = 103;
    public final int CROP_HEAD = 104;
    public final int CROP_ID_FRONT = 105;
    public final int CROP_ID_BACK = 106;
    /**
     * Set by startPhotoZoom to the file the crop activity writes to, chosen by the crop request
     * code, so the result handler can read the cropped image from it.
     */
    public File headFile;
    public File idFrontFile;
    public File idBackFile;
    /**
     * Set by openCamera to the URI passed as the camera output; the camera writes the photo there
     * instead of returning it, so this field is the handle to use when the result arrives.
     */
    public Uri cameraUri;


    /**
     * The hook methods that setTxtColor calls are read here in onCreate, so a subclass override
     * must return its value without relying on its own fields set later in onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //注册友盟统计
        PushAgent.getInstance(this).onAppStart();
        //设置状态栏的颜色和状态栏文字颜色
        setTxtColor();

    }

    /**
     * Light status bar mode turns the status bar icons and text dark; the flag exists only from
     * API 23, hence the version check.
     */
    private void setTxtColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isChangeTxtColor()) {
                // 主要Android6.0之后才生效
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }
    /**
     * Defaults to false, so the dark status bar text is applied only for subclasses that override
     * this to return true.
     */
    protected boolean isChangeTxtColor(){
        return false;
    }


    /**
     * 浅色状态样式
     */
    public void setLightMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //未设置透明模式下,设置白色状态栏
            if (!isTranslucentStatusBar()) {
                // Drawing the system bar background yourself is required before setStatusBarColor
                // takes effect.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
//                    当FLAG_TRANSLUCENT_STATUS设置时，布局会加到状态栏的背后，从而会盖住状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(Color.WHITE);
            } else {//沉浸式

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content extend under the
                    // status bar, which the transparent colour below then shows through.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
    }
    //如果要设置沉浸式必须是WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS，否则是WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS

    protected boolean isTranslucentStatusBar() {
        // Defaults to false, so setLightMode uses the solid white status bar unless a subclass
        // opts into the immersive branch.
        return false;
    }


    //设置子布局占满整个屏幕
    //子类重写fitSystemWidow=false,只要重写一次，后面就不用重写
    private View contentViewGroup;

    /**
     * Must be called after setContentView, because it takes the first child of the content frame;
     * with no child yet, getChildAt returns null and the call below fails.
     */
    protected void setFitSystemWindow(boolean fitSystemWindow) {
        if (contentViewGroup == null) {
            // The first child found is cached, so a later layout change would not be picked up by
            // further calls.
            contentViewGroup = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        }
        contentViewGroup.setFitsSystemWindows(fitSystemWindow);
    }

    /**
     * progressdialog
     *
     */
    ProgressDialog pd;

    public void showProgressDialog(String msg) {
        // Each call builds a new dialog and replaces pd, after closing the one before, so
        // hideProgressDialog reaches whichever is shown.
        hideProgressDialog();
        pd = new ProgressDialog(this);
        pd.setMessage(TextUtils.isEmpty(msg) ? "正在加载..." : msg);
        // The dialog can be closed with the back button, but a touch outside it does not close it.
        pd.setCancelable(true);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    public void hideProgressDialog() {
        try {
            if (this.pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 倒计时按钮
     *
     */
    public class TimeCount extends CountDownTimer {
        /**
         * The timer only changes the text and enabled state of this view; starting and cancelling
         * the timer are left to the caller.
         */
        private TextView mButton;

        public TimeCount(long millisInFuture, long countDownInterval, TextView button) {
            super(millisInFuture, countDownInterval);
            this.mButton = button;
        }

        @Override
        public void onFinish() {
            mButton.setText("重新获取");
            mButton.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mButton.setEnabled(false);
            // Integer division drops the fraction: with millisUntilFinished at 59500 the label
            // reads "(59s)重新获取", and the view stays disabled until onFinish enables it again.
            mButton.setText("(" + millisUntilFinished / 1000 + "s)" + "重新获取");
        }
    }

    /**
     *
     * @param editText 输入框
     * @param s 将四变成五位数的这个数
     * @param start 输入框输入的文字的起始选择位置
     * @param before 原来光标后面的字符串的长度。
     */
    public void onTextChanged344(EditText editText, String s, int start, int before) {
        // Formats a phone number as 3-4-4 groups, for example "13812345678" becomes "138 1234
        // 5678", and moves the cursor to make up for the spaces added or removed.
        if (editText == null || s == null || s.length() == 0) {
            return;
        }

        try {
            StringBuilder temp = new StringBuilder();
            // Keeps only digits, and at most 11 of them, so pasted letters, old spaces and extra
            // digits are all dropped before the spaces are placed again.
            for (int i = 0; i < s.length() && temp.length() < 11; i++) {
                Pattern p = Pattern.compile("^[0-9]*$");
                Matcher m = p.matcher(String.valueOf(s.charAt(i)));
                if (s.charAt(i) != ' ' && m.matches()) {
                    temp.append(s.charAt(i));
                }
            }
            if (temp.length() > 3) {
                // The second space goes at index 8 because the first space has already shifted the
                // text: 3 digits, a space, then 4 digits.
                temp.insert(3, ' ');
            }
            if (temp.length() > 8) {
                temp.insert(8, ' ');
            }

            // When the text is already in formatted form nothing is set, so running this again on
            // its own output, for example from the change that setText causes, does nothing more.
            if (!temp.toString().equals(s)) {
                // By default the cursor goes just after the typed character; the checks below move
                // it when a space sits at the edit point.
                int indexCurrent = start + 1;
                // 13 is the longest formatted length, 11 digits plus 2 spaces.
                if (s.length() <= 13) {
//                防止点在中间的时候start对应的和temp对应的不一致
                    if (temp.length() < start) {
                        indexCurrent = temp.length();
                    } else if (temp.charAt(start) == ' ') {
                        // Typing the fourth digit: s is "1381", start is 3 and before is 0; temp
                        // becomes "138 1", which has a space at index 3, so the cursor moves from
                        // 4 to 5 and lands after the new digit instead of before it.
                        if (before == 0) {
                            indexCurrent++;
                        } else {
                            // When a character was removed next to a space, the cursor steps back
                            // so it stays before the gap.
                            indexCurrent--;
                        }
                    } else if (before == 1) {
                        indexCurrent--;
                    }
                } else {
                /*
                如果大于13位数就会崩溃的原因：
                before的值在增大的时候，indexCurrent = start+1 却指向 的是before之前的东西；
                后果：选择分割的位置出现错位。
                 */
                    indexCurrent--;

                }

                editText.setText(temp.toString());
                editText.setSelection(indexCurrent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same method as onTextChanged344, but for digits in groups of four, as in "1234 5678 9012
     * 3456 789"; up to 21 digits are kept.
     */
    public void onTextChanged444(EditText editText, String s, int start, int before) {
        if (editText == null || s == null || s.length() == 0) {
            return;
        }

        try {
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < s.length() && temp.length() < 21; i++) {
                Pattern p = Pattern.compile("^[0-9]*$");
                Matcher m = p.matcher(String.valueOf(s.charAt(i)));
                if (s.charAt(i) != ' ' && m.matches()) {
                    temp.append(s.charAt(i));
                }
            }
            // Each space index is the digit count so far plus the spaces already added: 4, then
            // 4+1+4 = 9, then 14, 19 and 24.
            if (temp.length() > 4) {
                temp.insert(4, ' ');
            }
            if (temp.length() > 9) {
                temp.insert(9, ' ');
            }
            if (temp.length() > 14) {
                temp.insert(14, ' ');
            }
            if (temp.length() > 19) {
                temp.insert(19, ' ');
            }
            if (temp.length() > 24) {
                temp.insert(24, ' ');
            }

            if (!temp.toString().equals(s)) {
                int indexCurrent = start + 1;
                // 26 is the longest formatted length, 21 digits plus 5 spaces.
                if (s.length() <= 26) {
                    if (temp.length() < start) {
                        indexCurrent = temp.length();
                    } else if (temp.charAt(start) == ' ') {
                        if (before == 0) {
                            indexCurrent++;
                        } else {
                            indexCurrent--;
                        }
                    } else if (before == 1) {
                        indexCurrent--;
                    }
                } else {
                    indexCurrent--;
                }

                editText.setText(temp.toString());
                editText.setSelection(indexCurrent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 判断Wifi是否打开
     *
     * @return
     */
    protected boolean isWifiOpened() {
        final WifiManager manager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // Reports whether the Wi-Fi radio is switched on, not whether a network is connected.
        return manager.isWifiEnabled();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 打开相册相机获取图片
    ///////////////////////////////////////////////////////////////////////////
    public void openAlbum(int REQUEST_CODE) {
        // The document picker returns a content URI to the result handler under REQUEST_CODE;
        // opening it does not need storage permission.
        Intent albumIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        albumIntent.addCategory(Intent.CATEGORY_OPENABLE);
        albumIntent.setType("image/*");
        startActivityForResult(albumIntent, REQUEST_CODE);
    }

    /**
     * 打开相机
     */
    public void openCamera(int REQUEST_CODE) {
        // The file name is the current time in milliseconds, so each capture gets a new file in
        // the root of external storage.
        File file = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".png");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match a FileProvider declared for the app; getUriForFile throws
            // IllegalArgumentException when no such provider or path is configured.
            Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
            cameraUri = uri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(file);
            cameraUri = uri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        }
        startActivityForResult(intent, REQUEST_CODE);
    }


    protected void startPhotoZoom(Uri uri, int requestCode) {
        // A null uri is only logged; the crop intent is still built and started.
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }


        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // With return-data false the cropped bitmap is not put in the result intent; it is written
        // to the EXTRA_OUTPUT file set below.
        intent.putExtra("return-data", false);
        File file = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // Only the three crop codes set a file field and aspect extras; any other code still
        // starts the crop, but no field points to its output file.
        switch (requestCode) {
            case CROP_HEAD:
                headFile = file;
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 100);// 输出图片大小
                intent.putExtra("outputY", 100);
                break;
            case CROP_ID_FRONT:
                idFrontFile = file;
                // The 43:27 aspect matches the output size: 1290 / 43 = 30 and 810 / 27 = 30, so
                // the crop box and the scaled image have the same shape.
                intent.putExtra("aspectX", 43);
                intent.putExtra("aspectY", 27);
                intent.putExtra("outputX", 1290);// 输出图片大小
                intent.putExtra("outputY", 810);
                break;
            case CROP_ID_BACK:
                idBackFile = file;
                intent.putExtra("aspectX", 43);
                intent.putExtra("aspectY", 27);
                intent.putExtra("outputX", 1290);// 输出图片大小
                intent.putExtra("outputY", 810);
                break;
        }

        // 将剪裁的图片保存到目标Uri中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        // The crop result comes back under the same requestCode, which is how the result handler
        // knows which file field to read.
        startActivityForResult(intent, requestCode);
    }

    ////////////////////////////////////  监听锁屏和解锁广播 ////////////////////////////////////////////
    private LockReceiver lockReceiver;

    @Override
    protected void onResume() {
        // Registered on each resume and unregistered on each pause, so every register call is
        // matched by exactly one unregister and the receiver gets broadcasts only while the
        // activity is in the foreground.
        registerLockReceiver();
        super.onResume();
    }

    @Override
    protected void onPause() {
        unRegisterLockReceiver();
        super.onPause();
    }

    /**
     * 注册屏幕锁屏和解锁屏幕广播
     */
    private void registerLockReceiver() {
        // The same receiver instance is reused across resumes; only the registration is done
        // again.
        if (lockReceiver == null) {
            lockReceiver = new LockReceiver();
        }
        // Listens for system dialogs being closed and for the user unlocking the device; how these
        // are handled is up to LockReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(lockReceiver, filter);
        Log.e("1234", "注册LockReceiver");
    }

    /**
     * 注销屏幕锁屏和解锁屏幕广播
     */
    private void unRegisterLockReceiver() {
        if (lockReceiver != null) {
            unregisterReceiver(lockReceiver);
        }
        Log.e("1234", "注销LockReceiver");
    }

    //图片压缩
    public void bitmapCompress(String inputPath, String outpath, String name, int size) {
        try {

            // Any failure, such as a path that cannot be decoded or a file that cannot be written,
            // is caught below and only its stack trace printed.
            Bitmap bitmap = BitmapFactory.decodeFile(inputPath);

            // Starts at JPEG quality 80; size is a limit in kilobytes on the encoded result.
            int options = 80;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);

            Log.e("1234", "source_length==" + byteArrayOutputStream.toByteArray().length / 1024 + "KB");

            // Quality drops by 20 for each pass and stops after the encode at 20, so there are at
            // most three retries: 80, 60, 40, 20. If even quality 20 is over the limit, that last
            // output is written anyway.
            while (byteArrayOutputStream.toByteArray().length / 1024 > size) {

                options -= 20;
                byteArrayOutputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
                if (options <= 20) {
                    break;
                }

            }

            File file = new File(outpath, name);
            // Only the parent folders are created here; the file itself is created or overwritten
            // by the stream below.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }

            Log.e("1234", "destination_length" + byteArrayOutputStream.toByteArray().length / 1024 + "KB");

            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
            }

            // The bitmap is recycled once its bytes are written, so it must not be used after this
            // method.
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置两段可点击文字并改变颜色
     *
     * @param text
     * @param clickableX 可点击位置起点
     * @param clickableY 可点击位置终点
     * @param color 文字颜色
     * @return
     */
    public SpannableString getClickableSpan(String text, int[] clickableX, int[] clickableY, int color) {
        // Both arrays need at least two entries, since index 0 and index 1 are read directly; each
        // pair gives the start (inclusive) and end (exclusive) of one link.
        SpannableString spanableInfo = new SpannableString(text);
        // The first range reports location 1 and the second reports location 2 to clickableSpan,
        // so a subclass can tell the two links apart.
        spanableInfo.setSpan(new ComponentClickableSpan(color) {
            @Override
            public void onClick(@Nullable View widget) {
                clickableSpan(widget, 1);
            }
        }, clickableX[0], clickableY[0], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ComponentClickableSpan(color) {
            @Override
            public void onClick(@Nullable View widget) {
                clickableSpan(widget, 2);
            }
        }, clickableX[1], clickableY[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span is added for every range in the arrays, including ranges after the
        // second, which get colour but no click.
        for (int i = 0; i < clickableX.length; i++) {
            spanableInfo.setSpan(new ForegroundColorSpan(color), clickableX[i], clickableY[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanableInfo;
    }

    /**
     * 改变指定范围内的文字颜色
     *
     * @param text
     * @param clickableX
     * @param clickableY
     * @param color
     * @return
     */
    public SpannableString getColorSpan(String text, int clickableX, int clickableY, int color) {
        SpannableString spanableInfo = new SpannableString(text);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted right at either end of the range does not
        // take on the colour.
        spanableInfo.setSpan(new ForegroundColorSpan(color), clickableX, clickableY, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Draws link text in the given colour with no underline; by default a click is reported to
     * clickableSpan as location 1.
     */
    public class ComponentClickableSpan extends ClickableSpan {

        private int textColor;

        public ComponentClickableSpan(int textColor) {
            this.textColor = textColor;
        }

        @Override
        public void onClick(@Nullable View widget) {
            clickableSpan(widget, 1);
        }

        @Override
        public void updateDrawState(@Nullable TextPaint ds) {
            // The colour is set after the base class call so that it replaces the default link
            // colour the base class applies.
            super.updateDrawState(ds);
            // 颜色
            ds.setColor(textColor);
            //设置无下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * 设置指定范围为可点击位置并改变颜色
     *
     * @param text
     * @param fromX
     * @param toX
     * @param color
     * @return
     */
    public SpannableString getClickableSpan(String text, int fromX, int toX, int color) {
        SpannableString spanableInfo = new SpannableString(text);

        // The span's default onClick is used, so a click here reaches clickableSpan with location
        // 1.
        spanableInfo.setSpan(new ComponentClickableSpan(color), fromX, toX, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(color), fromX, toX, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * 可点击事件
     */
    public void clickableSpan(View view, int location) {
    }

    /**
     * 设置指定范围内的字体大小
     *
     * @param textView
     * @param size
     * @param clickableX
     * @param clickableY
     */
    public void setTextSize(TextView textView, int size, int clickableX, int clickableY) {
        // The text the view holds must already be Spannable, for example set as a SpannableString
        // or with BufferType.SPANNABLE, or this cast throws ClassCastException.
        Spannable word = (Spannable) textView.getText();
        // AbsoluteSizeSpan with a single argument reads size in pixels, not dp or sp.
        word.setSpan(new AbsoluteSizeSpan(size), clickableX, clickableY, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(word);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Calling show again on an instance that is already showing does not open a second dialog.
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        try {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Description : 自定义输入长度Filter
     * 因为inputType = "Number" digits 和 maxLength 同时设置，虽然系统键盘没有问题了，
     * 但是外接键盘（小键盘）却可以使数字长度达到inputType的长度（exp:18）
     * 所以加上这个Filter即可
     */

    public class MyLengthFilter implements InputFilter {
        /**
         * The most characters the field may hold, and the message shown when an edit is fully
         * rejected because no room is left.
         */
        private final int mMax;
        private final String mContent;

        public MyLengthFilter(int max, String content) {
            this.mMax = max;
            this.mContent = content;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // keep is the room left after the edit: the limit minus the characters that remain
            // outside the replaced range. With a limit of 18, a 16 character field and a 5
            // character paste, keep is 2.
            int keep = mMax - (dest.length() - (dend - dstart));

            // With no room left the whole insert is dropped and the message is shown as a toast.
            if (keep <= 0) {
                ToastUtils.showToast(BaseActivity.this, mContent);
                return "";
            } else if (keep >= end - start) {
                // Returning null tells the framework to accept the source text as it is.
                return null; // keep original
            } else {
                // In the paste example the first 2 characters are kept, so keep becomes start + 2
                // as an end index into source.
                keep += start;
                // If the cut would fall between the two halves of a surrogate pair, it moves back
                // one character; if that leaves nothing, the insert is dropped.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }


    }

}
