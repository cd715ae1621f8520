/*
 * Shows one question of a growth evaluation quiz and lets the user pick a single answer. The
 * question comes from the host GrowEvaluateionActivity, at the index passed through newInstance.
 * onCreateView binds the views, then initView reads the activity's shared question list, fills in
 * the header, picture and tip row, and builds the option list. A click marks the chosen option in
 * that shared list, but only while the activity's first-click flag is still set. It then clears
 * the flag and calls the bottom status listener.
 */
package com.zenvivo.bsitpiggy.ui.evaluation;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.adapter.AnswerAdapter;
import com.zenvivo.bsitpiggy.adapter.ViewHolder;
import com.zenvivo.bsitpiggy.model.QuestionField;
import com.zenvivo.bsitpiggy.model.QuestionInfo;

import java.util.List;

/**
 * Must be hosted by GrowEvaluateionActivity, because every lookup of the question list, the
 * current page and the click flag casts getActivity() to that class.
 */
public class GrowEvalutionFragment extends Fragment {

    @BindView(R.id.question_type_iv)
    ImageView question_type_iv;
    @BindView(R.id.question_title_tv)
    TextView question_title_tv;
    @BindView(R.id.question_pic_iv)
    ImageView question_pic_iv;
    @BindView(R.id.answer_rv)
    RecyclerView answer_rv;
    @BindView(R.id.answer_tips_ll)
    LinearLayout answer_tips_ll;
    @BindView(R.id.answer_tips_tv)
    TextView answer_tips_tv;

    @BindView(R.id.question_num_tv)
    TextView question_num_tv;

    private List<QuestionInfo.OptionsBean> answerList;
    private List<QuestionInfo> questionList;
    private AnswerAdapter adapter;

    /**
     * Bundle key under which newInstance stores the question index that initView reads back.
     */
    private static final String TAG_PARENT_POSITION="ParentPosition";

    public GrowEvalutionFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grow_evaluation, null);
        // Binding must run before initView, because initView writes straight into the bound view
        // fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Throws if the fragment was created without newInstance, since getArguments() is then
        // null.
        int parentPosition = getArguments().getInt(TAG_PARENT_POSITION);//得到父容器传入的Position
        questionList = ((GrowEvaluateionActivity) getActivity()).getQuestionList();
        // With no questions, the views stay as inflated and the recycler gets no adapter.
        if (questionList == null || questionList.isEmpty()) {
            return;
        } else {
            initQues(questionList.get(parentPosition).getLabel(),
                    questionList.get(parentPosition).getQuestion(),
                    questionList.get(parentPosition).getQuestion_picture(), parentPosition);
            initRecycler(parentPosition);
        }
    }

    private int getCurrentPosition() {
        // Read at click time instead of using the index from the arguments, so the answer is
        // stored on the activity's selected page.
        return ((GrowEvaluateionActivity) getActivity()).curSelPage;
    }

    private boolean getIsFrist() {
        return ((GrowEvaluateionActivity) getActivity()).isFrist();
    }

    private void setIsFrist() {
        ((GrowEvaluateionActivity) getActivity()).setFrist(false);
    }


    public static GrowEvalutionFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_PARENT_POSITION, position);
        GrowEvalutionFragment fragment = new GrowEvalutionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initQues(String label, String question, String questionPicture, int position) {
        // A label that matches none of the seven fields leaves the icon as the layout sets it.
        if (QuestionField.JIAN_KANG.content.equals(label)) {
            question_type_iv.setImageResource(R.mipmap.jiankang);
        } else if (QuestionField.YI_SHU.content.equals(label)) {
            question_type_iv.setImageResource(R.mipmap.yishu);
        } else if (QuestionField.YU_YAN.content.equals(label)) {
            question_type_iv.setImageResource(R.mipmap.yuyan);
        } else if (QuestionField.KE_XUE.content.equals(label)) {
            question_type_iv.setImageResource(R.mipmap.kexue);
        } else if (QuestionField.YUN_DONG.content.equals(label)) {
            question_type_iv.setImageResource(R.mipmap.yundong);
        } else if (QuestionField.REN_ZHI.content.equals(label)) {
            question_type_iv.setImageResource(R.mipmap.renzhi);
        } else if (QuestionField.SHE_HUI.content.equals(label)) {
            question_type_iv.setImageResource(R.mipmap.shehui);
        }

        // The number is shown one-based, so index 0 reads Q1.
        question_num_tv.setText("Q" + (position + 1));

        question_title_tv.setText(question);

        if (!TextUtils.isEmpty(questionPicture)) {
            question_pic_iv.setVisibility(View.VISIBLE);

                // Both the memory and disk caches are skipped, so the picture is fetched again
                // each time the view is built.
                Glide.with(getActivity())
                        .load(questionPicture)
                        .skipMemoryCache(true)          //跳过内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(question_pic_iv);

        } else {
            question_pic_iv.setVisibility(View.GONE);
        }

        // Tips appear at two indexes. For 10 questions the near-end tip is at index 10 - 2 = 8 and
        // the halfway tip at 10 / 2 = 5. For 4 questions, 4 - 0 = 4 is past the last index, so
        // only the halfway tip at 2 can show.
        answer_tips_ll.setVisibility(position == questionList.size() - questionList.size() / 5
                || position == questionList.size() / 2 ? View.VISIBLE : View.INVISIBLE);
        if (answer_tips_ll.getVisibility() == View.VISIBLE) {
            if (position == questionList.size() - questionList.size() / 5) {
                answer_tips_tv.setText("就剩下几道题了，别放弃哦~");
            } else if (position == questionList.size() / 2) {
                answer_tips_tv.setText("答完一半题目啦，加油！如果累了可以休息一下,回来继续哦~");
            }
        }
    }

    private void initRecycler(int position) {
        // Keeps this page's options for the adapter; the click handler later reassigns this field
        // to the current page's options.
        answerList = questionList.get(position).getOptions();
        answer_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AnswerAdapter(getActivity(), R.layout.answer_item, answerList);
        answer_rv.setAdapter(adapter);
        adapter.setOnCheckListener(new AnswerAdapter.OnCheckListener() {
            @Override
            public void onCheck(final boolean isSelect) {

            }
        });
        adapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Clicks are accepted only while the shared activity flag is true; it is cleared
                // here, so later clicks on any page do nothing while it stays false.
                if (getIsFrist()) {//只能点击一次！！！
                    setIsFrist();
                    Log.d("111111111", "onItemClick " + getCurrentPosition());
                    answerList = questionList.get(getCurrentPosition()).getOptions();
                    //设置状态
                    for (int i = 0; i < answerList.size(); i++) {
                        // Exactly one option ends up checked: clicking index 2 of four options
                        // gives false, false, true, false.
                        answerList.get(i).setCheck(i == position);
                    }
                    questionList.get(getCurrentPosition()).setOptions(answerList);
                    adapter.notifyDataSetChanged();
                    // Throws if no listener was set through setBottomStatusListener before the
                    // first accepted click.
                    bottomStatusListener.update();
                }
            }
        });
    }

    /**
     * Set by the host and called after each accepted answer so it can refresh its bottom controls.
     */
    private BottomStatusListener bottomStatusListener;

    public interface BottomStatusListener {
        void update();
    }

    public void setBottomStatusListener(BottomStatusListener bottomStatusListener) {
        this.bottomStatusListener = bottomStatusListener;
    }
}
