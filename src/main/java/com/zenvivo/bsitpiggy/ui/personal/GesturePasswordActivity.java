/*
 * Runs the gesture lock in one of two modes, picked by whether SharedUtils holds a non-empty
 * stored gesture. In verify mode, each finished gesture is turned into a digit string and compared
 * with the stored one. A persisted attempt counter drops on each mismatch, and when it runs out a
 * blocking dialog sends the user to MainActivity to log in. In setup mode, the user must draw the
 * same pattern of at least four nodes twice; the first drawing is kept in tmp until the second one
 * is compared. A match saves the gesture and switches the gesture flag on and the fingerprint flag
 * off.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.view.gesture.LinkageGroup;
import com.zenvivo.bsitpiggy.view.gesture.Lock9View;

/**
 * 手势密码解锁、设置
 */
public class GesturePasswordActivity extends BaseActivity {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.linkage_parent_view)
    LinkageGroup linkageParentView;
    @BindView(R.id.hint_desc_tv)
    TextView hintDescTv;
    @BindView(R.id.lock_9_view)
    Lock9View lock9View;

    /**
     * Empty means the next setup gesture is the first of the pair; it is reset to empty whenever a
     * second drawing is too short or differs, so the user restarts the whole pair.
     */
    String tmp = "";//保存备份 判断2次密码是否一致
    /**
     * Read once in initView; whether it is empty decides the mode both there and in onKeyDown.
     */
    private String passWord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_password);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        passWord = SharedUtils.getGesturePaassword(this);
        if (!passWord.isEmpty()){
            // Hiding the back arrow, together with the back-key block in onKeyDown, leaves only a
            // correct gesture or the over-limit dialog as ways out of verify mode.
            img_toolbar_left.setVisibility(View.GONE);
            tvToolbarTitle.setText("输入手势密码");
            lock9View.setSettingMode(false);
            hintDescTv.setText("请输入密码");
            lock9View.setGestureCallback(new Lock9View.GestureCallback() {
                @Override
                public void onNodeConnected(@NonNull int[] ints) {

                }
                @Override
                public boolean onGestureFinished(@NonNull int[] numbers) {
                    // The counter is read from storage on every gesture, so it survives restarts,
                    // and only the plain-mismatch branch writes the decrement back. Example:
                    // stored 5 becomes 4 and the hint reports 4 tries left; stored 1 becomes 0, so
                    // a wrong gesture opens the dialog instead.
                    int maxPasswordCount = SharedUtils.getInputPasswordCount(GesturePasswordActivity.this);
                    maxPasswordCount--;
                    StringBuilder builder = new StringBuilder();
                    // Node indices are joined with no separator, so [1,2,5,8] gives "1258". Setup
                    // mode saves with the same encoding, which is what lets equals match here.
                    for (int numb : numbers) {
                        builder.append(numb);
                    }
                    String password = builder.toString();
                    if (!passWord.equals(password) && maxPasswordCount <= 0) {
                        dialogTip("密码错误次数超限制，请重新登录");
                        return false;
                    }
                    if (!passWord.equals(password)){
                        updateDesc(Color.RED, "手势密码不正确,剩余尝试次数" + maxPasswordCount + "次");
                        SharedUtils.setInputPasswordCount(GesturePasswordActivity.this,maxPasswordCount);
                    }else {
                        hintDescTv.setTextColor(Color.GRAY);
                        // A correct gesture restores the counter to 5, the same value the
                        // over-limit dialog restores.
                        SharedUtils.setInputPasswordCount(GesturePasswordActivity.this, 5);
                        finish();
                    }

                    return false;
                }
            });
        } else {
            tvToolbarTitle.setText("设置手势密码");
            lock9View.setGestureCallback(new Lock9View.GestureCallback() {
                @Override
                public void onNodeConnected(@NonNull int[] ints) {
                    // The nodes are mirrored onto the preview only while it is visible;
                    // clearLinkage checks the same condition.
                    if (linkageParentView.getVisibility() == View.VISIBLE) {
                        linkageParentView.autoLinkage(ints, lock9View.lineColor);
                    }
                }
                @Override
                public boolean onGestureFinished(@NonNull int[] numbers) {
                    StringBuilder builder = new StringBuilder();
                    for (int numb : numbers) {
                        builder.append(numb);
                    }
                    String password = builder.toString();
                    if (TextUtils.isEmpty(tmp)) {
                        // A too-short first drawing is rejected before it is stored in tmp, so the
                        // next drawing still counts as the first.
                        if (numbers.length < 4) {
                            updateDesc(Color.RED, "至少链接4个点,请重新绘制");
                            return true;
                        }
                        updateDesc(Color.GRAY, "请再次绘制解锁图案");
                        tmp = password;
                    }else {
                        // A too-short second drawing also discards the first one.
                        if (numbers.length < 4) {
                            tmp = "";
                            updateDesc(Color.RED, "至少链接4个点,请重新绘制");
                            return true;
                        }
                        if (tmp.equals(password)) {
                            updateDesc(Color.GRAY, "设置手势密码成功");
                            // Saving stores the digit string, turns the gesture check on and turns
                            // the fingerprint check off.
                            SharedUtils.setGesturePaassword(GesturePasswordActivity.this, password);
                            SharedUtils.setCheckGesture(GesturePasswordActivity.this,true);
                            SharedUtils.setCheckFinger(GesturePasswordActivity.this,false);
                            finish();
                        } else {
                            updateDesc(Color.RED, "两次绘制不一致,请重新绘制");
                            tmp = "";
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Every hint change also clears the preview, so the next drawing starts from an empty linkage.
     */
    private void updateDesc(int color, String tip) {
        hintDescTv.setTextColor(color);
        hintDescTv.setText(tip);
        clearLinkage();
    }

    private void clearLinkage() {
        if (linkageParentView.getVisibility() == View.VISIBLE) {
            linkageParentView.clearLinkage();
        }
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed only when a gesture is stored; in setup mode the user can leave
        // without saving.
        if (keyCode == KeyEvent.KEYCODE_BACK && !passWord.isEmpty()){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back presses and outside touches cannot close this dialog, so confirm is the only exit.
     * Confirm resets the counter to 5, opens MainActivity with tag "login" and finishes this
     * screen.
     */
    private void dialogTip(String str){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_exit_tip, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(str);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedUtils.setInputPasswordCount(GesturePasswordActivity.this, 5);
                startActivity(new Intent(GesturePasswordActivity.this, MainActivity.class).putExtra("tag", "login"));
                finish();
            }
        });
    }
}
