/*
 * Connects the views in MainFragment's layout to the fragment's fields and sends clicks on eight
 * views to the fragment's single onViewClicked handler. The constructor finds each view in source
 * and casts it when a typed field needs it. It also keeps every clickable view in its own field,
 * so unbind can later remove the listener without looking the view up again. unbind nulls the
 * target, clears every bound field and detaches every listener, so it must follow the constructor
 * and may run only once.
 */
package com.zenvivo.bsitpiggy.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.view.GoldCoinView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null also marks the binding as
     * already cleared.
     */
    private MainFragment target;

    /**
     * Each of these fields holds one clickable view found in the constructor, so unbind can remove
     * its click listener directly.
     */
    private View view7f09007f;
    private View view7f090228;
    private View view7f090072;
    private View view7f09014d;
    private View view7f0902f6;
    private View view7f09007a;
    private View view7f09018e;

    /**
     * Must run on the UI thread after source is inflated. Each findRequired call fails if the id
     * is absent or has a different type, and the error quotes the given description so the field
     * or method is named.
     */
    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        // Reused holder: each clickable view is first found untyped, then cast if a field needs
        // it, then stored and given a listener.
        View view;
        target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
        target.llOpenStep = Utils.findRequiredViewAsType(source, R.id.ll_open_step, "field 'llOpenStep'", LinearLayout.class);
        // This button is both a field and a click source, so it is found untyped for the listener
        // and then cast to Button for the field.
        view = Utils.findRequiredView(source, R.id.btn_open_account, "field 'btnOpenAccount' and method 'onViewClicked'");
        target.btnOpenAccount = Utils.castView(view, R.id.btn_open_account, "field 'btnOpenAccount'", Button.class);
        view7f09007f = view;
        // A debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener passes the clicked view through, so onViewClicked must tell the
                // views apart by their id.
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source,R.id.set_net_bt, "field 'set_net_bt' and method 'onViewClicked'");
        target.set_net_bt = Utils.castView(view,R.id.set_net_bt,"field 'set_net_bt'",Button.class);
        view7f090228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_bind_device, "field 'btn_bind_device' and method 'onViewClicked'");
        target.btn_bind_device = Utils.castView(view,R.id.btn_bind_device, "field 'btn_bind_device'", Button.class);
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.clWallet = Utils.findRequiredViewAsType(source, R.id.cl_wallet, "field 'clWallet'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.img_wallet_photo, "field 'imgWalletPhoto' and method 'onViewClicked'");
        target.imgWalletPhoto = Utils.castView(view, R.id.img_wallet_photo, "field 'imgWalletPhoto'", ImageView.class);
        view7f09014d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvWalletDays = Utils.findRequiredViewAsType(source, R.id.tv_wallet_days, "field 'tvWalletDays'", TextView.class);
        target.tv_wifi_status = Utils.findRequiredViewAsType(source, R.id.tv_wifi_status, "field 'tv_wifi_status'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.rvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rvWallet'", RecyclerView.class);
        target.refreshBindWallet = Utils.findRequiredViewAsType(source, R.id.refresh_bind_wallet, "field 'refreshBindWallet'", SmartRefreshLayout.class);
        target.tvWalletNoData = Utils.findRequiredViewAsType(source, R.id.tv_wallet_no_data, "field 'tvWalletNoData'", TextView.class);
        target.goldview = Utils.findRequiredViewAsType(source, R.id.goldview, "field 'goldview'", GoldCoinView.class);
        target.add_money_num_tv = Utils.findRequiredViewAsType(source, R.id.add_money_num_tv, "field 'add_money_num_tv'", TextView.class);
        // These four views have no field in the fragment, only a click handler. They are not cast
        // and are kept only so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.btn_first_open, "method 'onViewClicked'");
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_bill, "method 'onViewClicked'");
        view7f0902f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_money, "method 'onViewClicked'");
        view7f09018e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wallet_withdraw, "method 'onViewClicked'");

        // The field is declared below the constructor. Java field order does not matter, and it is
        // set here before unbind reads it.
        view7f090191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    private View view7f090191;

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is already null.
        MainFragment target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llOpen = null;
        target.llOpenStep = null;
        target.btnOpenAccount = null;
        target.set_net_bt = null;
        target.btn_bind_device = null;
        target.clWallet = null;
        target.imgWalletPhoto = null;
        target.tvWalletDays = null;
        target.tv_wifi_status = null;
        target.tvBalance = null;
        target.rvWallet = null;
        target.refreshBindWallet = null;
        target.tvWalletNoData = null;
        target.goldview = null;
        target.add_money_num_tv = null;
        // Listeners are removed through the stored views, not through target, because the target
        // fields were nulled above.
        view7f09007f.setOnClickListener(null);
        view7f09007f = null;
        view7f090228.setOnClickListener(null);
        view7f090228 = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f09014d.setOnClickListener(null);
        view7f09014d = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
        view7f0902f6.setOnClickListener(null);
        view7f0902f6 = null;
        view7f09018e.setOnClickListener(null);
        view7f09018e = null;
        view7f090191.setOnClickListener(null);
        view7f090191 = null;
    }
}
