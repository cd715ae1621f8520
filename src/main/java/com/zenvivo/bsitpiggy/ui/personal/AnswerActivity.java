/*
 * Displays a single question and its answer supplied by the caller. The toolbar title comes from
 * the "title" string extra, and both texts come from a QaInfo passed as the "info" serializable
 * extra.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.model.QaInfo;

public class AnswerActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Lets a long answer scroll within its own TextView.
        tvAnswer.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvToolbarTitle.setText(getIntent().getStringExtra("title"));
        // getQ and getA are called on this object unconditionally, so the caller must supply
        // "info".
        QaInfo qaInfo = (QaInfo) getIntent().getSerializableExtra("info");
        tvQuestion.setText(qaInfo.getQ());
        tvAnswer.setText(qaInfo.getA());
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        // The back image only closes this screen.
        finish();
    }
}
