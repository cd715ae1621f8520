/*
 * Fills each message row with its title, body text and creation date, shows an unread marker
 * according to the read flag, and sends taps on the row to the inherited item listener.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;
import android.view.View;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.model.MessageInfo;

import java.util.List;

public class MessageAdapter extends CommonAdapter<MessageInfo> {

    public MessageAdapter(Context context, int layoutResId, List<MessageInfo> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, int position, MessageInfo messageInfo) {

        // INVISIBLE keeps the marker's space, so the text does not shift. Any flag other than "0"
        // or "1" leaves the marker as the recycled view had it.
        switch (messageInfo.getReadFlag()) {
            //0：未读1：已读
            case "0":
                holder.setVisible(R.id.message_flag_iv, View.VISIBLE);
                break;
            case "1":
                holder.setVisible(R.id.message_flag_iv, View.INVISIBLE);
                break;
        }
        holder.setText(R.id.message_title_tv, messageInfo.getTitle());
        holder.setText(R.id.message_content_tv, messageInfo.getText());
        holder.setText(R.id.message_time_tv, messageInfo.getCreateDate());
        holder.setOnClickListener(position, R.id.rl_message, onItemClickListener);
    }
}
