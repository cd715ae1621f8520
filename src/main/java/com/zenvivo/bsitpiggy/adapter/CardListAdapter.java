/*
 * Lists citizen cards, each with a name and a picture. A card with a local picture resource shows
 * that picture and no trailing arrow. Any other card has its title image loaded from a URL by
 * Glide and gets an arrow icon on the right of its name. A tap on the row goes to the inherited
 * item listener.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.model.CitizenCardInfo;
import com.zenvivo.bsitpiggy.utils.DisplayUtil;

import java.util.List;

public class CardListAdapter extends CommonAdapter<CitizenCardInfo> {

    private Context context;

    public CardListAdapter(Context context, int layoutResId, List<CitizenCardInfo> datas) {
        super(context, layoutResId, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, int position, CitizenCardInfo citizenCardInfo) {
        ImageView cardImageView = holder.getView(R.id.card_image);
        TextView cardNameView = holder.getView(R.id.card_name);
        cardNameView.setText(citizenCardInfo.getCitizenName());
        // Zero stands for no local resource; both branches set the compound drawables, so a
        // recycled row never keeps the arrow from another card.
        if (citizenCardInfo.getPicResId() != 0) {
            cardImageView.setImageResource(citizenCardInfo.getPicResId());
            cardNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Glide.with(context).load(citizenCardInfo.getTitleImagePathUrl()).into(cardImageView);
            Drawable rightDrawable = context.getResources().getDrawable(R.mipmap.ic_next_white_image);
            cardNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            // Space between the name and the arrow, given as 5dp and turned into pixels by
            // DisplayUtil.
            cardNameView.setCompoundDrawablePadding(DisplayUtil.dip2px(context, 5));
        }
        holder.setOnClickListener(position, R.id.rl_card, onItemClickListener);
    }
}
