/*
 * Runs the evaluation questions, with the EvaluationModel from the "evaluationModel" extra
 * supplying the list. A ViewPager shows one GrowEvalutionFragment per question. A fragment reports
 * a chosen answer through its BottomStatusListener, and the activity then posts the checked option
 * of page curSelPage to the server. On success the result model is posted on EventBus and the
 * pager moves on; when no question is left, the report page opens with the result's report URL and
 * this activity finishes. The fragments read and change question state through getQuestionList,
 * curSelPage and the isFrist flag.
 */
package com.zenvivo.bsitpiggy.ui.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.EvaluationModel;
import com.zenvivo.bsitpiggy.model.QuestionInfo;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * 成长测评答题页：每页一道题（GrowEvalutionFragment），选中答案即提交，
 * 全部答完后进入测评报告页
 */
public class GrowEvaluateionActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.evaluation_vp)
    ViewPager evaluation_vp;
    @BindView(R.id.evaluation_progress_tv)
    TextView evaluation_progress_tv;

    private EvaluationModel evaluationModel;
    private List<QuestionInfo> questionList;
    /**
     * 当前显示的题目页，答题页据此修改对应题目的选项
     */
    public int curSelPage;
    /**
     * 当前题目是否还可以点击作答，提交结束前只能点一次
     */
    private boolean isFrist = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grow_evaluation);
        ButterKnife.bind(this);
        evaluationModel = (EvaluationModel) getIntent().getSerializableExtra("evaluationModel");
        // The model extra must be present; without it this line throws a NullPointerException.
        questionList = evaluationModel.getQuestionInfo();
        initView();
    }

    private void initView() {
        tvToolbarTitle.setText("成长测评");
        evaluation_vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                GrowEvalutionFragment fragment = GrowEvalutionFragment.newInstance(position);
                fragment.setBottomStatusListener(new GrowEvalutionFragment.BottomStatusListener() {
                    @Override
                    public void update() {
                        // Submits curSelPage, the visible page, not this fragment's own position.
                        // The two match as long as only the visible fragment reports answers.
                        submitAnswer(curSelPage);
                    }
                });
                return fragment;
            }

            @Override
            public int getCount() {
                // Page count follows the list size; a null list gives an empty pager.
                return questionList == null ? 0 : questionList.size();
            }
        });
        evaluation_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // curSelPage is updated before the progress text, so the text reads the new page.
                curSelPage = position;
                updateProgress();
            }
        });
        //继续测评时从第一道未作答的题开始
        int start = firstUnanswered();
        // When every question is answered, firstUnanswered returns -1 and the pager opens at page
        // 0. For example, with questions 0 and 1 answered out of 5, start is 2 and the pager opens
        // on the third question without animation.
        curSelPage = start == -1 ? 0 : start;
        evaluation_vp.setCurrentItem(curSelPage, false);
        updateProgress();
    }

    public List<QuestionInfo> getQuestionList() {
        return questionList;
    }

    public boolean isFrist() {
        return isFrist;
    }

    public void setFrist(boolean frist) {
        isFrist = frist;
    }

    private void updateProgress() {
        // Shows a one-based position, so page index 2 of 10 reads "3/10".
        evaluation_progress_tv.setText((curSelPage + 1) + "/" + questionList.size());
    }

    /**
     * 选中的选项下标，未作答为-1
     */
    private int checkedOption(QuestionInfo questionInfo) {
        List<QuestionInfo.OptionsBean> options = questionInfo.getOptions();
        if (options != null) {
            // Returns the first checked option, so if several are checked only the lowest index
            // counts.
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isCheck()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 第一道未作答的题，全部答完为-1
     */
    private int firstUnanswered() {
        for (int i = 0; i < questionList.size(); i++) {
            if (checkedOption(questionList.get(i)) == -1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 提交当前题目的答案
     */
    private void submitAnswer(final int position) {
        // TreeMap keeps the request parameters in key order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", SharedUtils.getBindId(this));
        map.put("reportId", evaluationModel.getReportId());
        map.put("questionIndex", position + "");
        // Sends -1 when the question has no checked option.
        map.put("optionIndex", checkedOption(questionList.get(position)) + "");
        showProgressDialog("");
        OkHttpUtil.getInstance().post(this, IP.ANSWER, map, new OkHttpUtil.ResultCallback<CommonBackJson<EvaluationModel>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                // The flag goes back to true after both error and success, so the next question
                // can be answered.
                setFrist(true);
                ToastUtils.showToast(GrowEvaluateionActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<EvaluationModel> response) {
                hideProgressDialog();
                setFrist(true);
                if ("1".equals(response.getCode())) {
                    //测评状态已变：通知测评首页刷新
                    EvaluationModel result = response.getContent();
                    EventBus.getDefault().post(result);
                    // The remaining questions are found from the local options, not from the
                    // server response.
                    int next = firstUnanswered();
                    if (next == -1) {
                        //全部答完：进入报告页
                        startActivity(new Intent(GrowEvaluateionActivity.this, EvaluationReportActivity.class)
                                .putExtra("requestUrl", result.getLastFinishReportInfo()));
                        finish();
                    } else if (position + 1 < questionList.size()) {
                        evaluation_vp.setCurrentItem(position + 1);
                    } else {
                        evaluation_vp.setCurrentItem(next);
                    }
                } else {
                    ToastUtils.showToast(GrowEvaluateionActivity.this, response.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
