/*
 * Draws one bill row per transaction. The transaction code chooses the icon, the title and the
 * sign in front of the amount, and the amount follows the currency mark with two decimals. The
 * time is cut back to its first two colon-separated fields, an empty remark shows a fixed
 * placeholder, and taps on the row go to the inherited item listener.
 */
package com.zenvivo.bsitpiggy.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.model.BillInfo;

import java.text.DecimalFormat;
import java.util.List;

public class BillAdapter extends CommonAdapter<BillInfo> {
    /**
     * "0.00" always prints two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat format = new DecimalFormat("0.00");

    public BillAdapter(Context context, int layoutResId, List<BillInfo> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolder holder, int position, final BillInfo billInfo) {
        // Any code other than these two leaves the icon, amount and title untouched, so a recycled
        // row keeps the values from its previous bind.
        switch (billInfo.getTransId()) {
            case "DZCZ":
                holder.setImageResource(R.id.img_bill_type, R.mipmap.ic_bill_deposit);
                holder.setText(R.id.tv_bill_money, "+" + mContext.getResources().getString(R.string.money_falg)
                        + format.format(billInfo.getOrgTransAmount()));
                holder.setText(R.id.tv_bill_title, "转入");
                break;
            case "DZTX":
                holder.setImageResource(R.id.img_bill_type, R.mipmap.ic_bill_withdraw);
                holder.setText(R.id.tv_bill_money, "-" + mContext.getResources().getString(R.string.money_falg)
                        + format.format(billInfo.getOrgTransAmount()));
                holder.setText(R.id.tv_bill_title, "提现");
                break;
        }
        // Keeps the text up to the second colon, e.g. "10:30:59" shows as "10:30"; a value with no
        // colon leaves the recycled row's old time.
        if (billInfo.getTransMerDateTime().contains(":")) {
            String[] data = billInfo.getTransMerDateTime().split(":");
            holder.setText(R.id.tv_bill_time, data[0] + ":" + data[1]);
        }
        holder.setText(R.id.tv_bill_remark, TextUtils.isEmpty(billInfo.getRemark()) ? "暂无备注" : billInfo.getRemark());
        holder.setOnClickListener(position, R.id.cl_bill, onItemClickListener);
    }
}
