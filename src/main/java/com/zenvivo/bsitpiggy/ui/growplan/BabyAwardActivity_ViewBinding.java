/*
 * Connects BabyAwardActivity's annotated view fields to views found under a given root and routes
 * clicks on three views to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. The three clickable views are kept in fields so that unbind
 * can later remove their listeners after clearing the target's view fields.
 */
package com.zenvivo.bsitpiggy.ui.growplan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BabyAwardActivity_ViewBinding implements Unbinder {
  private BabyAwardActivity target;

  private View view7f0900c1;

  private View view7f09014b;

  private View view7f09004a;

  @UiThread
  public BabyAwardActivity_ViewBinding(BabyAwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyAwardActivity_ViewBinding(final BabyAwardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the id is missing under source or the
    // view has another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.star_total_tv = Utils.findRequiredViewAsType(source, R.id.star_total_tv, "field 'star_total_tv'", TextView.class);
    target.exchangeRecordRv = Utils.findRequiredViewAsType(source, R.id.exchange_record_rv, "field 'exchangeRecordRv'", RecyclerView.class);
    target.refreshExchangeRecord = Utils.findRequiredViewAsType(source, R.id.refresh_exchange_record, "field 'refreshExchangeRecord'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // current_date_tv is looked up once, then cast into its field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.current_date_tv, "field 'current_date_tv' and method 'onViewClicked'");
    target.current_date_tv = Utils.castView(view, R.id.current_date_tv, "field 'current_date_tv'", TextView.class);
    view7f0900c1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_toolbar_left and add_baby_wish_rl have no field on the target; only their click
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_baby_wish_rl, "method 'onViewClicked'");
    view7f09004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyAwardActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.star_total_tv = null;
    target.exchangeRecordRv = null;
    target.refreshExchangeRecord = null;
    target.tvNoData = null;
    target.tablayout = null;
    target.current_date_tv = null;

    // Removing the listeners stops these views from keeping a reference to the target after
    // unbind.
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f09004a.setOnClickListener(null);
    view7f09004a = null;
  }
}
