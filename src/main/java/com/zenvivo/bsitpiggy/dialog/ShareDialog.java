/*
 * Shows a share popup whose four target rows each forward a tap to the matching callback of
 * OnMyClickListener, while the cancel text closes the popup. The constructor stores the context
 * and listener, then inflates the layout, binds click handling and calls setView. The share rows
 * leave the popup open; of the five click cases, only cancel dismisses it.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;

public class ShareDialog extends BasePopupWindow {

    private Context context;


    private OnMyClickListener onMyClickListener;

    public ShareDialog(Context context, OnMyClickListener onMyClickListener) {
        super(context);
        this.context = context;
        this.onMyClickListener = onMyClickListener;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_share, null);
        view.setMinimumWidth( WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, view);

        setView();
    }



    /**
     * The share cases only call the listener, so closing the popup after a share is left to the
     * caller.
     */
    @OnClick({R.id.wx_ll, R.id.wx_circle_ll, R.id.qq_ll, R.id.qq_zone_ll, R.id.cancle_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_ll:
                onMyClickListener.onWxShare();
                break;
            case R.id.wx_circle_ll:
                onMyClickListener.onWxCircleShare();
                break;
            case R.id.qq_ll:
                onMyClickListener.onQqShare();
                break;
            case R.id.qq_zone_ll:
                onMyClickListener.onQqZoneShare();
                break;
            case R.id.cancle_tv:
                dismiss();
                break;
        }
    }


    /**
     * Callback set for the four share rows; each method matches exactly one row id in
     * onViewClicked.
     */
    public interface OnMyClickListener{

        void onWxShare();

        void onWxCircleShare();

        void onQqShare();

        void onQqZoneShare();

    }

}
