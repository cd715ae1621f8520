/*
 * Lists reminder time choices, each a RemindTime holding an int miniutes value, its label and a
 * selection state. A bind shows the label, copies the selection into the check box, and colours
 * the label dark when selected and grey when not. Taps go to the inherited item listener with the
 * position; nothing here changes the selection, so the tap handler has to update the item and
 * refresh the list for the change to show.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.zenvivo.bsitpiggy.R;

import java.util.List;

public class RemindTimeAdapter extends CommonAdapter<RemindTimeAdapter.RemindTime> {
    public RemindTimeAdapter(Context context, int layoutResId, List<RemindTime> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * Mutable item; a change to its selection shows only after the adapter binds the row again.
     */
    public static class RemindTime {
        /**
         * 时间
         */
        private int miniutes;
        /**
         * 时间描述
         */
        private String miniuteDesc;
        /**
         * 是否选择
         */
        private boolean isSelected;

        public RemindTime(int miniutes, String miniuteDesc, boolean isSelected) {
            this.miniutes = miniutes;
            this.miniuteDesc = miniuteDesc;
            this.isSelected = isSelected;
        }

        public String getMiniuteDesc() {
            return miniuteDesc;
        }

        public void setMiniuteDesc(String miniuteDesc) {
            this.miniuteDesc = miniuteDesc;
        }

        public int getMiniutes() {
            return miniutes;
        }

        public void setMiniutes(int miniutes) {
            this.miniutes = miniutes;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    @Override
    public void convert(ViewHolder holder, int position, RemindTime time) {
        // A null entry is skipped, so the recycled row keeps its old label and check state.
        if (time == null) {
            return;
        }
        holder.setText(R.id.remind_name, time.getMiniuteDesc());
        holder.setOnClickListener(position, R.id.item_ll, onItemClickListener);
        CheckBox checkBox = holder.getView(R.id.remind_cb);
        checkBox.setChecked(time.isSelected());

        // Colour is set in both branches, so a recycled row never keeps the colour from the other
        // state.
        if (time.isSelected()) {
            holder.setTextColorRes(R.id.remind_name, R.color.black_txt);
        } else {
            holder.setTextColorRes(R.id.remind_name, R.color.color_999999);
        }
    }
}
