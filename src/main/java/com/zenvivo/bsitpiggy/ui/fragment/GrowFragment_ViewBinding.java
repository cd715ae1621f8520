/*
 * Binds views from an inflated layout into fields of a GrowFragment and sends clicks on seven of
 * those views to the fragment's single onClick method, using the Butter Knife Unbinder contract.
 * The constructor looks up each bound view in the source hierarchy by resource id and fails at
 * once if one is missing or has the wrong type. It also keeps its own references to the clickable
 * views. unbind must be called exactly once, after the views are no longer used: it nulls the
 * fragment's view fields, removes the click listeners and drops the held views.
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
import com.zenvivo.bsitpiggy.view.StarView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GrowFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already unbound" and throws.
     */
    private GrowFragment target;

    /**
     * Clickable views are held here apart from the fragment fields so unbind can detach their
     * listeners after the fragment fields are nulled. The last three have no fragment field at
     * all.
     */
    private View btnOpenAccountView;
    private View setNetBtView;
    private View currentDateTvView;
    private View btnBindDeviceView;
    private View btnFirstOpenView;
    private View goExchangeView;
    private View createTaskIbView;

    /**
     * Marked for the main thread because it reads and mutates views; the source is expected to be
     * the root of the fragment's inflated layout.
     */
    @UiThread
    public GrowFragment_ViewBinding(final GrowFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is absent from source or the view is not an instance of the
        // given class; the quoted text only names the binding in that error message.
        target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
        target.llOpenStep = Utils.findRequiredViewAsType(source, R.id.ll_open_step, "field 'llOpenStep'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once as a plain View, then
        // cast, so the same instance gets the field assignment and the listener.
        view = Utils.findRequiredView(source, R.id.btn_open_account, "field 'btnOpenAccount' and method 'onClick'");
        target.btnOpenAccount = Utils.castView(view,
                R.id.btn_open_account, "field 'btnOpenAccount'", Button.class);
        btnOpenAccountView = view;
        // DebouncingOnClickListener swallows further clicks until it re-enables itself on a later
        // main-thread pass, so a rapid double tap reaches onClick once.
        btnOpenAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same target.onClick(v), so the fragment must tell
                // the buttons apart by v's id. The call uses the constructor's final target
                // parameter, not this.target.
                target.onClick(v);
            }
        });

        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.plan_tips_tv = Utils.findRequiredViewAsType(source, R.id.plan_tips_tv, "field 'plan_tips_tv'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.clGrow = Utils.findRequiredViewAsType(source, R.id.cl_grow, "field 'clGrow'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.set_net_bt, "field 'set_net_bt' and method 'onClick'");
        target.set_net_bt = Utils.castView(view,
                R.id.set_net_bt, "field 'set_net_bt'", Button.class);
        setNetBtView = view;
        setNetBtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.current_date_tv, "field 'current_date_tv' and method 'onClick'");
        target.current_date_tv = Utils.castView(view,
                R.id.current_date_tv, "field 'current_date_tv'", TextView.class);
        currentDateTvView = view;
        currentDateTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.finish_task_num_tv = Utils.findRequiredViewAsType(source, R.id.finish_task_num_tv, "field 'finish_task_num_tv'", TextView.class);
        target.new_task_num_tv = Utils.findRequiredViewAsType(source, R.id.new_task_num_tv, "field 'new_task_num_tv'", TextView.class);
        target.star_num_tv = Utils.findRequiredViewAsType(source, R.id.star_num_tv, "field 'star_num_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bind_device, "field 'btn_bind_device' and method 'onClick'");
        target.btn_bind_device = Utils.castView(view,
                R.id.btn_bind_device, "field 'btn_bind_device'", Button.class);
        btnBindDeviceView = view;
        btnBindDeviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.planStatusRv = Utils.findRequiredViewAsType(source, R.id.plan_status_rv, "field 'planStatusRv'", RecyclerView.class);
        target.refreshGrowPlan = Utils.findRequiredViewAsType(source, R.id.refresh_grow_plan, "field 'refreshGrowPlan'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.starview = Utils.findRequiredViewAsType(source, R.id.starview, "field 'starview'", StarView.class);
        target.goldview = Utils.findRequiredViewAsType(source, R.id.goldview, "field 'goldview'", GoldCoinView.class);
        target.add_money_num_tv = Utils.findRequiredViewAsType(source, R.id.add_money_num_tv, "field 'add_money_num_tv'", TextView.class);
        // The description names only the method because this view is bound to onClick without
        // being stored in a fragment field.
        btnFirstOpenView = Utils.findRequiredView(source, R.id.btn_first_open, "method 'onClick'");
        btnFirstOpenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        goExchangeView = Utils.findRequiredView(source, R.id.go_exchange, "method 'onClick'");
        goExchangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        createTaskIbView = Utils.findRequiredView(source, R.id.create_task_ib, "method 'onClick'");
        createTaskIbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before clearing this.target, so the fields below can still be nulled
        // and a second unbind call hits the null check instead of a NullPointerException.
        GrowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops the fragment from keeping the old view hierarchy
        // reachable after its views are discarded.
        target.llOpen = null;
        target.llOpenStep = null;
        target.btnOpenAccount = null;
        target.imgHead = null;
        target.plan_tips_tv = null;
        target.tablayout = null;
        target.clGrow = null;
        target.set_net_bt = null;
        target.current_date_tv = null;
        target.finish_task_num_tv = null;
        target.new_task_num_tv = null;
        target.star_num_tv = null;
        target.btn_bind_device = null;
        target.planStatusRv = null;
        target.refreshGrowPlan = null;
        target.tvNoData = null;
        target.starview = null;
        target.goldview = null;
        target.add_money_num_tv = null;

        // Removing the listeners drops the anonymous objects that captured the fragment, so the
        // views no longer reference it. The held view is then cleared for the same reason.
        btnOpenAccountView.setOnClickListener(null);
        btnOpenAccountView = null;
        setNetBtView.setOnClickListener(null);
        setNetBtView = null;
        currentDateTvView.setOnClickListener(null);
        currentDateTvView = null;
        btnBindDeviceView.setOnClickListener(null);
        btnBindDeviceView = null;
        btnFirstOpenView.setOnClickListener(null);
        btnFirstOpenView = null;
        goExchangeView.setOnClickListener(null);
        goExchangeView = null;
        createTaskIbView.setOnClickListener(null);
        createTaskIbView = null;
    }
}
