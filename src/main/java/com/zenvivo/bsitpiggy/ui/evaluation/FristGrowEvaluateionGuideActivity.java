/*
 * First-time evaluation guide. It reads an EvaluationModel from the "evaluationModel" extra and
 * shows its age. On start it passes the same model on to GrowEvaluateionActivity and closes
 * itself, so going back from the questions does not return here. Starting is refused with a toast
 * when the model is missing or has no questions.
 */
package com.zenvivo.bsitpiggy.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.model.EvaluationModel;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

/**
 * 首次测评向导页：从未测评过且没有进行中的测评时进入，开始测评后关闭
 */
public class FristGrowEvaluateionGuideActivity extends BaseActivity {

    @BindView(R.id.tv_evaluation_age)
    TextView tv_evaluation_age;
    private EvaluationModel evaluationModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frist_grow_evaluation_guide);
        ButterKnife.bind(this);
        setLightMode();
        setFitSystemWindow(true);
        evaluationModel = (EvaluationModel) getIntent().getSerializableExtra("evaluationModel");
        // Without a model the age text keeps its layout default.
        if (evaluationModel != null) {
            tv_evaluation_age.setText("本次测评适用年龄：" + evaluationModel.getAge() + "岁");
        }
    }

    @OnClick({R.id.img_toolbar_left, R.id.btn_start_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.btn_start_evaluation:
                // All three conditions are checked because GrowEvaluateionActivity reads the
                // question list straight from the model. For example, a model with an empty list
                // stops here instead of opening an empty pager.
                if (evaluationModel != null && evaluationModel.getQuestionInfo() != null
                        && evaluationModel.getQuestionInfo().size() > 0) {
                    Intent intent = new Intent(this, GrowEvaluateionActivity.class);
                    intent.putExtra("evaluationModel", evaluationModel);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(FristGrowEvaluateionGuideActivity.this, "试题不存在");
                }
                break;
        }
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return true;
    }
}
