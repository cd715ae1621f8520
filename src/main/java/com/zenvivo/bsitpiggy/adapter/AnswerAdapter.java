/*
 * Binds each answer option of a question to a row: its text goes into answer_name, a tap on
 * item_ll goes to the inherited item listener with the row position, and the option's check flag
 * picks a highlighted or a plain background and text colour. After every bind the check flag is
 * also reported to the OnCheckListener, which is called without a null check, so
 * setOnCheckListener has to be called before any row is bound.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.model.QuestionInfo;

import java.util.List;

public class AnswerAdapter extends CommonAdapter<QuestionInfo.OptionsBean> {
    public AnswerAdapter(Context context, int layoutResId, List<QuestionInfo.OptionsBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, int position, QuestionInfo.OptionsBean optionsBean) {
        // A null entry leaves the recycled row as it was, with no text or colour change and no
        // check report.
        if (optionsBean == null) {
            return;
        }
        TextView answerNameView = holder.getView(R.id.answer_name);
        holder.setText(R.id.answer_name, optionsBean.getOptionContent());
        holder.setOnClickListener(position, R.id.item_ll, onItemClickListener);

        if (optionsBean.isCheck()) {
            answerNameView.setBackgroundResource(R.drawable.color_1bc6da_button);
            answerNameView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        } else {
            answerNameView.setBackgroundResource(R.drawable.f6f4fa_button);
            answerNameView.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }
        // Runs on every bind of every row, so the listener gets one call per bound row, not just
        // one when a selection changes.
        onCheckListener.onCheck(optionsBean.isCheck());
    }

    private OnCheckListener onCheckListener;

    /**
     * 设置监听
     */
    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * 选中状态监听
     */
    public interface OnCheckListener {


        void onCheck(boolean isCheck);
    }

}
