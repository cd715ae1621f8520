/*
 * Recharges the wallet when the user drags an amount image into the lower half of the screen and
 * then enters a payment password. Touch events move the image with layout(); on release its centre
 * is compared with half the screen height. A drop below that line records the amount in
 * currentItem and num, shows the custom-amount dialog first for the custom image, then shows the
 * password dialog that posts the recharge. The start bounds, the last centre and currentItem are
 * shared by the drag code, both animations and the handler. Handler message codes run the steps in
 * order: 0 then 1 return the image, 2 marks success, and 3 opens the closing tip.
 */
package com.zenvivo.bsitpiggy.ui.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.CustomMoneyDialog;
import com.zenvivo.bsitpiggy.gen.BindInfoDao;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.LogUtils;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.belvivia.pass.dialog.PayPassDialog;
import com.belvivia.pass.dialog.PayPassView;

import java.util.TreeMap;

import okhttp3.Request;

/**
 * 钱包充值：把金额拖动到屏幕下半部分的海豚处，输入密码后完成充值；
 * 未拖到下半部分或取消支付时金额归位
 */
public class SendMoneyActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_money_5)
    ImageView tv_money_5;
    @BindView(R.id.tv_money_50)
    ImageView tv_money_50;
    @BindView(R.id.tv_money_20)
    ImageView tv_money_20;
    @BindView(R.id.tv_money_100)
    ImageView tv_money_100;
    @BindView(R.id.tv_money_10)
    ImageView tv_money_10;
    @BindView(R.id.tv_money_custom)
    ImageView tv_money_custom;
    @BindView(R.id.img_dolphin)
    ImageView imgDolphin;
    /**
     * Last raw touch point, reset after every move, so each ACTION_MOVE shifts the view only by
     * the distance since the previous event.
     */
    private int sx;
    private int sy;
    /**
     * Bounds of the dragged view at ACTION_DOWN; used for the plain snap-back, as the target of
     * the return animation, and in handler message 1.
     */
    private int startt;
    private int startl;
    private int startb;
    private int startr;
    //张嘴的x坐标位置
    int mouthx;
    //张嘴的y坐标位置
    int mouthy;
    //屏幕的高
    int screenHeigh;
    //拖动金额im的位置
    int lastx;
    /**
     * With lastx, the centre of the dragged view at ACTION_UP in its parent's coordinates; both
     * animations start their offsets from it.
     */
    int lasty;
    /**
     * Thirteen frames of 50 ms each, one shot, played on the dolphin after a successful recharge.
     */
    AnimationDrawable animationDrawable;
    //充值的金额
    String num = "10";
    /**
     * bindId comes from SharedUtils and is sent with both requests; phone is read from the stored
     * BindInfo row with that id and is shown once a code is sent.
     */
    String bindId;
    String phone;
    /**
     * Remark text taken after "/" in the custom amount input, empty for fixed amounts; sent as
     * "remark".
     */
    String note = "";
    private CustomMoneyDialog customMoneyDialog;
    /**
     * Message codes: 0 starts the return animation, 1 restores the image once that ends, 2 handles
     * a successful recharge, 3 opens the tip; built with no Looper argument, so it uses the looper
     * of the thread that creates the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    startTranslate();
                    break;
                // clearAnimation drops the translation kept by fillAfter, and layout puts the view
                // back at its start bounds; without the layout call the image would show at its
                // dropped position.
                case 1:
                    LogUtils.debug("11111111111", "currentItem : " + currentItem);
                    if (currentItem == 5) {
                        tv_money_5.clearAnimation();
                        tv_money_5.layout(startl, startt, startr, startb);
                    } else if (currentItem == 10) {
                        tv_money_10.clearAnimation();
                        tv_money_10.layout(startl, startt, startr, startb);
                    } else if (currentItem == 20) {
                        tv_money_20.clearAnimation();
                        tv_money_20.layout(startl, startt, startr, startb);
                    } else if (currentItem == 50) {
                        tv_money_50.clearAnimation();
                        tv_money_50.layout(startl, startt, startr, startb);
                    } else if (currentItem == 100) {
                        tv_money_100.clearAnimation();
                        tv_money_100.layout(startl, startt, startr, startb);
                    } else if (currentItem == 150) {
                        tv_money_custom.clearAnimation();
                        tv_money_custom.layout(startl, startt, startr, startb);
                    }
                    // Turns all six amounts back on after ACTION_UP disabled them.
                    setViewEnable(true, true, true, true, true, true);
                    break;
                case 2:
                    // Set before dismiss() so the password dialog's dismiss listener does not also
                    // post message 0 and send the image back.
                    isRechargeSuccess = true;
                    payPassDialog.dismiss();
                    imgDolphin.setBackground(animationDrawable);
                    startAnimation();
                    //开始海豚动画
                    animationDrawable.start();
                    setViewEnable(true, true, true, true, true, true);
                    // Frames run 13 × 50 = 650 ms and the fly-in takes 500 ms, so the tip opens
                    // after both have finished, at 1200 ms.
                    sendEmptyMessageDelayed(3, 1200);
                    break;
                case 3:
                    dialogTip();
                    break;
            }
        }
    };
    PayPassDialog payPassDialog;
    /**
     * 5, 10, 20, 50 or 100 for the fixed images and 150 for the custom one; picks which view the
     * animations and the restore act on.
     */
    private int currentItem;
    private boolean isContinuePay;//是否点击了自定义金额对话框的确定按钮
    private boolean isRechargeSuccess;//是否支付成功

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, since initView attaches listeners to the bound views.
        initData();
        initView();
    }

    private void initData() {
        //获取屏幕的宽高
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Full display height in pixels; half of it is the drop line.
        screenHeigh = size.y;
        animationDrawable = new AnimationDrawable();
        // Frames climb 1 to 7 and back down to 1, so the animation ends on its first frame.
        int[] resIds = {R.drawable.dolphin1, R.drawable.dolphin2, R.drawable.dolphin3, R.drawable.dolphin4, R.drawable.dolphin5, R.drawable.dolphin6,
                R.drawable.dolphin7, R.drawable.dolphin6, R.drawable.dolphin5, R.drawable.dolphin4, R.drawable.dolphin3, R.drawable.dolphin2, R.drawable.dolphin1};
        for (int i = 0; i < resIds.length; i++) {
            Drawable drawable = getResources().getDrawable(resIds[i]);
            animationDrawable.addFrame(drawable, 50);
        }
        animationDrawable.setOneShot(true);
        bindId = SharedUtils.getBindId(this);
        // unique() gives the single row whose BindId equals the stored id; the phone number is
        // taken from it.
        BindInfo bindInfo = GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().queryBuilder().where(
                BindInfoDao.Properties.BindId.eq(bindId)).unique();
        phone = bindInfo.getMobilePhone();
    }

    private void initView() {
        tv_money_5.setOnTouchListener(this);
        tv_money_10.setOnTouchListener(this);
        tv_money_20.setOnTouchListener(this);
        tv_money_50.setOnTouchListener(this);
        tv_money_100.setOnTouchListener(this);
        tv_money_custom.setOnTouchListener(this);
    }

    @Override
    protected void onDestroy() {
        // A screen left before the tip opens drops it, so no dialog is shown on a finished window.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private boolean isOnce = true;

    private void showTipsDialog() {
        // Reset on every opening so a dismiss without submit sends the image back through message
        // 0.
        isContinuePay = false;
        customMoneyDialog = new CustomMoneyDialog(SendMoneyActivity.this,
                new CustomMoneyDialog.OnMySubmitListener<String>() {
                    @Override
                    public void onSubmit(String str) {
                        // Input "30/gift" gives num "30" and note "gift"; "30/a/b" keeps "a";
                        // plain "30" clears the note.
                        if (str.contains("/")) {
                            num = str.split("/")[0];
                            note = str.split("/")[1];
                        } else {
                            num = str;
                            note = "";
                        }
                        // Set before dismiss() so the dismiss listener skips the return animation
                        // and the password dialog takes over.
                        isContinuePay = true;
                        customMoneyDialog.dismiss();
                        showPswDialog();
                    }

                    @Override
                    public void onClose() {
                    }
                });
        customMoneyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭金额对话框时
                if (!isContinuePay) {
                    handler.sendEmptyMessage(0);
                }
                isOnce = true;
            }
        });
        customMoneyDialog.show();
    }

    @OnClick({R.id.img_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the touched image stays enabled; a touch listener is not called on a disabled view,
        // so no second amount can be dragged at the same time. Returning true consumes the event,
        // so MOVE and UP come back here.
        setViewEnable(view.getId() == R.id.tv_money_5, view.getId() == R.id.tv_money_10, view.getId() == R.id.tv_money_20, view.getId() == R.id.tv_money_50,
                view.getId() == R.id.tv_money_100, view.getId() == R.id.tv_money_custom);
        dealEvent(view, event);
        return true;
    }

    /**
     * Enables or disables each of the six amount images with its own flag.
     */
    private synchronized void setViewEnable(boolean b5, boolean b10, boolean b20, boolean b50, boolean b100, boolean bcustom) {
        tv_money_5.setEnabled(b5);
        tv_money_10.setEnabled(b10);
        tv_money_20.setEnabled(b20);
        tv_money_50.setEnabled(b50);
        tv_money_100.setEnabled(b100);
        tv_money_custom.setEnabled(bcustom);
    }

    /**
     * 事件处理
     *
     * @param view
     * @param event
     */
    private void dealEvent(View view, MotionEvent event) {
        // The dolphin centre is worked out on the first touch, after layout; a mouthx of 0 marks
        // it as not yet computed. For example, left 100 and right 300 give mouthx 200.
        if (mouthx == 0) {
            mouthy = imgDolphin.getTop() + (imgDolphin.getBottom() - imgDolphin.getTop()) / 2;
            mouthx = imgDolphin.getLeft() + (imgDolphin.getRight() - imgDolphin.getLeft()) / 2;
            Log.e("海豚坐标", mouthx + " " + mouthy);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because coordinates inside the view would shift
                // as the view itself moves.
                sx = (int) event.getRawX();
                sy = (int) event.getRawY();
                //记录初始位置
                startl = view.getLeft();
                startr = view.getRight();
                startt = view.getTop();
                startb = view.getBottom();
                LogUtils.debug("11111111111", "dealEvent = " + view.getId());
                // Shows the first dolphin frame while dragging; release switches to dolphin7.
                imgDolphin.setBackgroundResource(R.drawable.dolphin1);
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // For example, raw x going from 400 to 412 gives dx 12, and the view shifts 12 px
                // right.
                int dx = x - sx;
                int dy = y - sy;
                //在当前left、top、right、bottom的基础上，调用Layout(l + dx, t + dy, r + dx, b +dy)这个方法，ImageView便会随着手指的移动而移动
                int l = view.getLeft();
                int r = view.getRight();
                int t = view.getTop();
                int b = view.getBottom();
                view.layout(l + dx, t + dy, r + dx, b + dy);
                //记录当前位置
                sx = (int) event.getRawX();
                sy = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // All amounts stay disabled until the snap-back, handler message 1 or the success
                // message turns them on again.
                setViewEnable(false, false, false, false, false, false);
                // For example, top 1000 and bottom 1200 give lasty 1100; with screenHeigh 1920 the
                // drop line is 960, so the drop counts.
                lasty = view.getTop() + (view.getBottom() - view.getTop()) / 2;
                lastx = view.getLeft() + (view.getRight() - view.getLeft()) / 2;
                Log.e("最后坐标", lastx + " " + lasty);
                imgDolphin.setBackgroundResource(R.drawable.dolphin7);
                //判断拖动的金额是否在屏幕的下半部分
                if (lasty > screenHeigh / 2) {
                    // Must come before either dialog, which reads num and relies on currentItem
                    // for the return animation.
                    setCurrentItem(view);
                    if (view.getId() == R.id.tv_money_custom) {
                        //自定义金额
                        showTipsDialog();
                    } else {
                        showPswDialog();
                    }
                } else {
                    // A drop above the line snaps straight back with no animation.
                    view.layout(startl, startt, startr, startb);
                    setViewEnable(true, true, true, true, true, true);
                }
                break;
        }
    }

    /**
     * 设置当前拖动的金额
     *
     * @param view
     */
    private void setCurrentItem(View view) {
        // The custom image sets num to "0" until the amount dialog's submit replaces it.
        switch (view.getId()) {
            case R.id.tv_money_5:
                currentItem = 5;
                num = "5";
                break;
            case R.id.tv_money_10:
                currentItem = 10;
                num = "10";
                break;
            case R.id.tv_money_20:
                currentItem = 20;
                num = "20";
                break;
            case R.id.tv_money_50:
                currentItem = 50;
                num = "50";
                break;
            case R.id.tv_money_100:
                currentItem = 100;
                num = "100";
                break;
            case R.id.tv_money_custom:
                currentItem = 150;
                num = "0";
                break;
        }
    }

    /**
     * 开始动画
     */
    private void startAnimation() {
        // Moves the image from its last centre to the dolphin centre while fading it out over 500
        // ms; for example, lastx 200 and mouthx 540 give a 340 px shift. fillAfter keeps it hidden
        // at the dolphin.
        AnimationSet as = new AnimationSet(true);
        TranslateAnimation ta = new TranslateAnimation(0, mouthx - lastx, 0, mouthy - lasty);
        ta.setDuration(500);
        as.addAnimation(ta);
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        aa.setDuration(500);
        as.addAnimation(aa);
        as.setFillAfter(true);
        if (currentItem == 5) {
            tv_money_5.startAnimation(as);
        } else if (currentItem == 10) {
            tv_money_10.startAnimation(as);
        } else if (currentItem == 20) {
            tv_money_20.startAnimation(as);
        } else if (currentItem == 50) {
            tv_money_50.startAnimation(as);
        } else if (currentItem == 100) {
            tv_money_100.startAnimation(as);
        } else if (currentItem == 150) {
            tv_money_custom.startAnimation(as);
        }
    }


    /**
     * 开始归位动画
     */
    private void startTranslate() {
        // The offset is the start centre minus the last centre; for example, a start centre y of
        // 400 and lasty 1100 give −700, moving it back up. fillAfter holds it there until message
        // 1 makes the move real.
        TranslateAnimation ta = new TranslateAnimation(0, (startl + (startr - startl) / 2) - lastx, 0, (startt + (startb - startt) / 2) - lasty);
        ta.setDuration(300);
        ta.setFillAfter(true);
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hands off to handler message 1, which clears the animation and lays the view out
                // at its start bounds.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (currentItem == 5) {
            tv_money_5.startAnimation(ta);
        } else if (currentItem == 10) {
            tv_money_10.startAnimation(ta);
        } else if (currentItem == 20) {
            tv_money_20.startAnimation(ta);
        } else if (currentItem == 50) {
            tv_money_50.startAnimation(ta);
        } else if (currentItem == 100) {
            tv_money_100.startAnimation(ta);
        } else if (currentItem == 150) {
            tv_money_custom.startAnimation(ta);
        }
    }

    /**
     * 展示支付密码框
     */
    private void showPswDialog() {
        // A new dialog is built on every drop; this field is also used by handler message 2,
        // getCode and recharge.
        payPassDialog = new PayPassDialog(SendMoneyActivity.this);
        // The amount is shown with two decimals, so "5" becomes "5.00"; a non-numeric num makes
        // Double.valueOf throw NumberFormatException.
        payPassDialog.getPayViewPass().setCodeTeleText("银行卡支付" + getResources().getString(R.string.money_falg) + String.format("%.2f", Double.valueOf(num)) + "元");
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                showProgressDialog("");
                // Cleared on every attempt, so closing the dialog after a failed attempt still
                // returns the image.
                isRechargeSuccess = false;
                //充值
                recharge(passContent);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // The requested code goes in the same input that recharge sends as verifyNo.
                getCode();
            }
        });
        payPassDialog.setOnDismissDialgListener(new PayPassDialog.OnDismissDialgListener() {
            @Override
            public void onDismiss() {
                // Any close without a successful recharge sends the image back through message 0.
                if (!isRechargeSuccess) {
                    handler.sendEmptyMessage(0);
                }
                isOnce = true;
            }
        });
        payPassDialog.show();
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // GET with the bindId only; a response code of "1" puts the phone number in the dialog
        // label and calls startTime on the pass view.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("bindId", bindId);
        OkHttpUtil.getInstance().get(SendMoneyActivity.this, IP.SEND_CODE, treeMap, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(SendMoneyActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> response) {
                if ("1".equals(response.getCode())) {
                    payPassDialog.getPayViewPass().setCodeTeleText("验证码已发送至" + phone);
                    payPassDialog.getPayViewPass().startTime();
                    ToastUtils.showToast(SendMoneyActivity.this, "获取验证码成功");
                } else {
                    ToastUtils.showToast(SendMoneyActivity.this, response.getMessage());
                }
            }
        });
    }


    /**
     * 充值
     *
     * @param pass
     */
    private void recharge(String pass) {
        // POSTs the bind id, the amount in num, the entered code, the remark and an empty taskId.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("bindId", bindId);
        treeMap.put("transAmount", num);
        treeMap.put("verifyNo", pass);
        treeMap.put("remark", note);
        treeMap.put("taskId", "");
        OkHttpUtil.getInstance().post(SendMoneyActivity.this, IP.RECHARGE, treeMap, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Hides the progress dialog opened in onPassFinish; both callbacks do this.
                hideProgressDialog();
                ToastUtils.showToast(SendMoneyActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> response) {
                hideProgressDialog();
                if ("1".equals(response.getCode())) {
                    // Success goes through handler message 2, which dismisses the dialog and
                    // starts the animations.
                    handler.sendEmptyMessage(2);
                } else {
                    ToastUtils.showToast(SendMoneyActivity.this, response.getMessage());
                    if (payPassDialog != null) {
                        // On failure the dialog stays open and its input is cleared for another
                        // try.
                        payPassDialog.getPayViewPass().cleanAllTv();
                    }
                }
            }
        });
    }

    /**
     * 充值提示
     */
    private void dialogTip() {
        // Cannot be cancelled, so only its confirm button closes it; that returns num under "num"
        // with RESULT_OK and finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_send_money_tip, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setCancelable(false);
        alertDialog.show();
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("num", num);
                setResult(RESULT_OK, intent);
                SendMoneyActivity.this.finish();
            }
        });
    }
}
