/*
 * Keeps a code of up to six digits in a StringBuilder and copies it into six PasteTextview cells
 * after every change. Digit keys append a digit, the delete key removes the last one, and pasting
 * replaces the whole code with the digits found in the text. Whenever appending or pasting leaves
 * exactly six digits, onPassFinish receives the code. The close and get-code buttons only forward
 * to OnPayClickListener. startTime, called by the owner, disables get-code while a 60-second
 * CountDownTimer runs, and that timer is cancelled when the view is detached.
 */
package com.belvivia.pass.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivo.bsitpiggy.R;

/**
 * 6 位支付验证码输入面板：上面是提示文字和 6 个格子，下面是数字键盘。
 * 输满 6 位时回调 onPassFinish；“获取验证码”回调 onPayForget，发送成功后调用 startTime 倒计时；
 * 长按格子可粘贴剪贴板里的数字。
 */
public class PayPassView extends RelativeLayout {

    private static final int PASS_LENGTH = 6;
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    /**
     * Cells in display order: index i shows digit i of mStrPass, so passIds and this array must
     * keep the same order.
     */
    private final PasteTextview[] mTvPass = new PasteTextview[PASS_LENGTH];
    private TextView mTvCodeTele;
    private TextView mTvGetCode;
    /**
     * The entered digits, never longer than PASS_LENGTH. pastePass and cleanAllTv replace it with
     * a new builder instead of clearing it.
     */
    private StringBuilder mStrPass = new StringBuilder();
    /**
     * At most one countdown is kept. startTime cancels the previous timer before it creates a new
     * one.
     */
    private CountDownTimer mTimer;
    private OnPayClickListener mPayClickListener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.pay_view_pass, this, true);
        initView();
    }

    private void initView() {
        mTvCodeTele = findViewById(R.id.pay_tv_code_tele);
        mTvGetCode = findViewById(R.id.pay_tv_get_code);
        int[] passIds = {R.id.pay_tv_1, R.id.pay_tv_2, R.id.pay_tv_3, R.id.pay_tv_4, R.id.pay_tv_5, R.id.pay_tv_6};
        PasteTextview.OnPasteClickListener pasteListener = new PasteTextview.OnPasteClickListener() {
            @Override
            public void onPaste(String text) {
                pastePass(text);
            }
        };
        for (int i = 0; i < PASS_LENGTH; i++) {
            final PasteTextview tv = findViewById(passIds[i]);
            tv.setOnPasteClickListener(pasteListener);
            tv.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press runs the paste context action on that cell, and its return
                    // value becomes the long-click result, so true marks the press as handled.
                    return tv.onTextContextMenuItem(android.R.id.paste);
                }
            });
            mTvPass[i] = tv;
        }

        int[] keyIds = {R.id.pay_key_0, R.id.pay_key_1, R.id.pay_key_2, R.id.pay_key_3, R.id.pay_key_4,
                R.id.pay_key_5, R.id.pay_key_6, R.id.pay_key_7, R.id.pay_key_8, R.id.pay_key_9};
        for (int i = 0; i < keyIds.length; i++) {
            // keyIds is ordered from 0 to 9, so the loop index is the digit that each key enters.
            final String number = String.valueOf(i);
            findViewById(keyIds[i]).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputNumber(number);
                }
            });
        }
        findViewById(R.id.pay_key_del).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete on an empty code does nothing, and a delete never fires onPassFinish
                // because the code drops below six digits.
                if (mStrPass.length() > 0) {
                    mStrPass.deleteCharAt(mStrPass.length() - 1);
                    refreshPassTv();
                }
            }
        });
        findViewById(R.id.pay_tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayClickListener != null) {
                    mPayClickListener.onPayClose();
                }
            }
        });
        mTvGetCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayClickListener != null) {
                    mPayClickListener.onPayForget();
                }
            }
        });
    }

    private void inputNumber(String number) {
        // Once six digits are in, further key presses are ignored, so onPassFinish fires once per
        // completion; deleting a digit and typing another one fires it again.
        if (mStrPass.length() >= PASS_LENGTH) {
            return;
        }
        mStrPass.append(number);
        refreshPassTv();
        if (mStrPass.length() == PASS_LENGTH && mPayClickListener != null) {
            mPayClickListener.onPassFinish(mStrPass.toString());
        }
    }

    /**
     * 粘贴：取文字里的数字，从头填满 6 位
     */
    private void pastePass(String text) {
        // Non-digits are stripped first, so pasted "Code: 12 34-56" becomes "123456". Text with no
        // digits leaves the current code untouched.
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return;
        }
        // Pasting replaces the code instead of appending to it, and only the first six digits are
        // kept: "12345678" gives "123456", while "123" fills three cells and does not complete the
        // code.
        mStrPass = new StringBuilder();
        for (int i = 0; i < digits.length() && i < PASS_LENGTH; i++) {
            mStrPass.append(digits.charAt(i));
        }
        refreshPassTv();
        if (mStrPass.length() == PASS_LENGTH && mPayClickListener != null) {
            mPayClickListener.onPassFinish(mStrPass.toString());
        }
    }

    private void refreshPassTv() {
        for (int i = 0; i < PASS_LENGTH; i++) {
            // Cells past the current length are blanked, which also clears leftover digits after a
            // delete or a shorter paste.
            mTvPass[i].setText(i < mStrPass.length() ? String.valueOf(mStrPass.charAt(i)) : "");
        }
    }

    /**
     * 清空已输入的内容
     */
    public void cleanAllTv() {
        // Clears the code without calling onPassFinish.
        mStrPass = new StringBuilder();
        refreshPassTv();
    }

    /**
     * 设置验证码提示文字（支付金额或验证码发送到的手机号）
     */
    public void setCodeTeleText(String text) {
        mTvCodeTele.setText(text);
    }

    /**
     * 验证码发送后开始 60 秒倒计时，倒计时中不能再次获取
     */
    public void startTime() {
        // Cancelling first stops two timers from writing to the same label when the code is
        // requested again before the countdown ends.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTvGetCode.setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder: the first tick at start shows 60, and
                // 59999 ms left shows 59.
                mTvGetCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // onFinish does not run after cancel, so only a countdown that runs to the end
                // enables the button again.
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText("重新获取验证码");
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops ticks from updating a view that is no longer shown.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.mPayClickListener = listener;
    }

    /**
     * 输入面板的事件
     */
    public interface OnPayClickListener {
        /**
         * 输满 6 位
         */
        void onPassFinish(String passContent);

        /**
         * 点了关闭
         */
        void onPayClose();

        /**
         * 点了获取验证码
         */
        void onPayForget();
    }
}
