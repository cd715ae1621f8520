/*
 * Lists reminder frequency choices, each a RemindFreq holding an int flag, a label and a selection
 * state. A bind writes the label, copies the selection into the row's check box, and shows the
 * label dark when selected and grey when not. Taps go to the inherited item listener with the
 * position, and nothing here changes the selection, so the tap handler has to update the item and
 * refresh the list.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.zenvivo.bsitpiggy.R;

import java.util.List;

public class RemindFreqAdapter extends CommonAdapter<RemindFreqAdapter.RemindFreq> {
    public RemindFreqAdapter(Context context, int layoutResId, List<RemindFreq> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * Mutable item; calling setSelected changes nothing on screen until the adapter binds the row
     * again.
     */
    public static class RemindFreq {
        /**
         * 频率标识
         */
        private int freqFlag;
        /**
         * 频率描述
         */
        private String freqDesc;
        /**
         * 是否选择
         */
        private boolean isSelected;

        public RemindFreq(int freqFlag, String freqDesc, boolean isSelected) {
            this.freqFlag = freqFlag;
            this.freqDesc = freqDesc;
            this.isSelected = isSelected;
        }

        public int getFreqFlag() {
            return freqFlag;
        }

        public void setFreqFlag(int freqFlag) {
            this.freqFlag = freqFlag;
        }

        public String getFreqDesc() {
            return freqDesc;
        }

        public void setFreqDesc(String freqDesc) {
            this.freqDesc = freqDesc;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    @Override
    public void convert(ViewHolder holder, int position, RemindFreq freq) {
        // A null entry is skipped, so the recycled row keeps its old label and check state.
        if (freq == null) {
            return;
        }
        holder.setText(R.id.remind_name, freq.getFreqDesc());
        holder.setOnClickListener(position, R.id.item_ll, onItemClickListener);
        CheckBox checkBox = holder.getView(R.id.remind_cb);
        checkBox.setChecked(freq.isSelected());

        // Both branches set a colour, so a recycled row never keeps the colour from another item's
        // state.
        if (freq.isSelected()) {
            holder.setTextColorRes(R.id.remind_name, R.color.black_txt);
        } else {
            holder.setTextColorRes(R.id.remind_name, R.color.color_999999);
        }
    }
}
