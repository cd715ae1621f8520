/*
 * Shows each points exchange record with its purpose, its creation date and a signed count in 枚:
 * type "1" shows as a gain and any other type as a spend.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.model.ExchangeRecord;

import java.util.List;

public class ExchangRecordAdapter extends CommonAdapter<ExchangeRecord> {
    public ExchangRecordAdapter(Context context, int layoutResId, List<ExchangeRecord> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, int position, ExchangeRecord record) {
        holder.setText(R.id.tv_record_name, record.getPurpose());
        holder.setText(R.id.tv_record_time, record.getCreatDate());
        // Every type other than "1" gets the minus sign, e.g. amount 20 of type "2" shows "-20枚".
        if (record.getIntegralType().equals("1")) {
            holder.setText(R.id.tv_record_star_num, "+" + record.getIntegralAmt() + "枚");
        } else {
            holder.setText(R.id.tv_record_star_num, "-" + record.getIntegralAmt() + "枚");
        }
    }
}
