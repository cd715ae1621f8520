/*
 * Popup for choosing which bills to list: all, incoming or outgoing. It inflates its own layout
 * and binds clicks in the constructor instead of using setView, so it sizes to its content rather
 * than filling the screen. A click passes the type code to the listener, then dismisses.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;

public class BillTypeDialog extends BasePopupWindow {

    OnBillChooseListen listen;

    public BillTypeDialog(Context context, OnBillChooseListen listen) {
        super(context);
        this.listen = listen;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_bill_type, null);
        //绑定ButterKnife
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background set next is 0x00FFFFFF, whose alpha byte is zero, so it is fully
        // transparent.
        setFocusable(true);
        //设置背景色
        setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
    }

    @OnClick({R.id.tv_all_bill, R.id.tv_into_bill, R.id.tv_out_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_bill:
                // Type codes: tv_all_bill gives 0, tv_into_bill 1, tv_out_bill 2; the listener,
                // which must be non-null, is called before dismiss.
                listen.chooseType(0);
                dismiss();
                break;
            case R.id.tv_into_bill:
                listen.chooseType(1);
                dismiss();
                break;
            case R.id.tv_out_bill:
                listen.chooseType(2);
                dismiss();
                break;
        }
    }

    public interface OnBillChooseListen {
        void chooseType(int type);
    }
}
