/*
 * Shows the entry screen for a growth evaluation. It reads an EvaluationModel from the launching
 * intent and sets the two buttons from that model's status flags. It then asks the server for
 * device info to fill in the child's nickname and sex/age line. Clicks close the screen, start the
 * evaluation with the current model, or open the last report. While the activity exists it is
 * registered on the default EventBus, and any posted EvaluationModel replaces the current one and
 * refreshes the buttons.
 */
package com.zenvivo.bsitpiggy.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.BabyDeviceInfo;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.EvaluationModel;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.TreeMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondGrowEvaluateionGuideActivity extends BaseActivity {

    /**
     * These views are set by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.second_btn)
    TextView second_btn;
    @BindView(R.id.first_btn)
    TextView first_btn;
    @BindView(R.id.bady_alias_tv)
    TextView bady_alias_tv;
    @BindView(R.id.sex_age_tv)
    TextView sex_age_tv;
    /**
     * Comes from the intent extra and may later be replaced by an EventBus event; the first button
     * passes it on to GrowEvaluateionActivity.
     */
    private EvaluationModel evaluationModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_grow_evaluation_guide);
        // Must follow setContentView so the bound views exist in the window.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so events reach onGetMessage only during the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        setLightMode();
        setFitSystemWindow(true);
        // updateData reads this right away, so the launching intent is expected to carry the
        // "evaluationModel" extra.
        evaluationModel = (EvaluationModel) getIntent().getSerializableExtra("evaluationModel");
        updateData();
        getDeviceInfo();
    }

    /**
     * Compares the string flags isAssessing/hasAssessed: "1"/"1" shows both buttons with the first
     * set to continue; "1"/"0" shows only the first (the second is INVISIBLE, so it keeps its
     * space); "0"/"1" shows both with the first set to re-evaluate. Any other pair, such as
     * "0"/"0" or null flags, changes nothing, so the layout's defaults or the state from an
     * earlier call remain.
     */
    private void updateData() {
        if ("1".equals(evaluationModel.getIsAssessing()) && "1".equals(evaluationModel.getHasAssessed())) {
            first_btn.setText("继续测评");
            second_btn.setVisibility(View.VISIBLE);
            first_btn.setVisibility(View.VISIBLE);
        } else if ("1".equals(evaluationModel.getIsAssessing()) && "0".equals(evaluationModel.getHasAssessed())) {
            first_btn.setText("继续测评");
            first_btn.setVisibility(View.VISIBLE);
            second_btn.setVisibility(View.INVISIBLE);
        } else if ("0".equals(evaluationModel.getIsAssessing()) && "1".equals(evaluationModel.getHasAssessed())) {
            first_btn.setText("重新测评");
            second_btn.setVisibility(View.VISIBLE);
            first_btn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.first_btn, R.id.img_toolbar_left,R.id.second_btn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.first_btn:
                // The evaluation screen is started only when there is a non-empty question list;
                // otherwise a toast is shown and nothing is started.
                if (evaluationModel != null && evaluationModel.getQuestionInfo() != null
                        && evaluationModel.getQuestionInfo().size() > 0) {
                    intent = new Intent(this, GrowEvaluateionActivity.class);
                    intent.putExtra("evaluationModel", evaluationModel);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(SecondGrowEvaluateionGuideActivity.this, "试题不存在");
                }
                break;
            case R.id.second_btn:
                // Passes the model's last-finished report info to the report screen under the key
                // "requestUrl".
                startActivity(new Intent(SecondGrowEvaluateionGuideActivity.this,EvaluationReportActivity.class)
                .putExtra("requestUrl",evaluationModel.getLastFinishReportInfo()));
                break;
        }
    }


    /**
     * Sends the stored bindId as the only parameter; the progress dialog opened here is hidden in
     * both the error and the response callbacks.
     */
    private void getDeviceInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", SharedUtils.getBindId(this));
        showProgressDialog("");
        OkHttpUtil.getInstance().get(this, IP.DEVICE_INFO, map, new OkHttpUtil.ResultCallback<CommonBackJson<BabyDeviceInfo>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(CommonBackJson<BabyDeviceInfo> result) {
                hideProgressDialog();
                // Only code "1" updates the views; on other codes and on error, the views keep
                // their layout text.
                if (result.getCode().equals("1")) {
                    BabyDeviceInfo babyDeviceInfo = result.getContent();
                    BindInfo bindInfo = babyDeviceInfo.getDeviceInfo();
                    if (bindInfo != null) {
                        if (!TextUtils.isEmpty(bindInfo.getNickname())) {
                            bady_alias_tv.setText(bindInfo.getNickname());
                        }
                        String sex = "";
                        // Sex "2" gives the female label, and any other value, including null,
                        // gives the male label.
                        if ("2".equals(bindInfo.getSex())) {
                            sex = "女";
                        } else {
                            sex = "男";
                        }
                        // Age is read from evaluationModel when the response arrives, so it
                        // reflects any model that onGetMessage delivered in the meantime.
                        sex_age_tv.setText(sex + " " + evaluationModel.getAge() + "岁");

                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected boolean isTranslucentStatusBar() {
        return true;
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so updateData can safely change views;
     * any EvaluationModel posted to the default bus arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EvaluationModel evaluationModel) {
        this.evaluationModel = evaluationModel;
        updateData();
    }
}
