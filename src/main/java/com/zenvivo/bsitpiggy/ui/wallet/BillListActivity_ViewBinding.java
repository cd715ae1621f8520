/*
 * Connects BillListActivity's view fields to views looked up by id under a root view, and sends
 * clicks on the month text, the type text and the back image to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root. The clickable views are kept so
 * that unbind can detach their listeners, and unbind also nulls every bound field on the activity.
 */
package com.zenvivo.bsitpiggy.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BillListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private BillListActivity target;

  /**
   * These are held only so unbind can remove the click listeners set on them.
   */
  private View tvBillTimeView;
  private View tvBillTypeView;
  private View imgToolbarLeftView;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description when the id is absent from the layout,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_bill_time, "field 'tvBillTime' and method 'onViewClicked'");
    target.tvBillTime = Utils.castView(view, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    tvBillTimeView = view;
    // The listener is debounced and passes the clicked view through, so onViewClicked can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_type, "field 'tvBillType' and method 'onViewClicked'");
    target.tvBillType = Utils.castView(view, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    tvBillTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handling, so each one is looked up and cast in a single step.
    target.tvBillDeposit = Utils.findRequiredViewAsType(source, R.id.tv_bill_deposit, "field 'tvBillDeposit'", TextView.class);
    target.tvBillWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_bill_withdraw, "field 'tvBillWithdraw'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvBill = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'rvBill'", RecyclerView.class);
    target.refreshBill = Utils.findRequiredViewAsType(source, R.id.refresh_bill, "field 'refreshBill'", SmartRefreshLayout.class);
    // The back image gets only a listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillTime = null;
    target.tvBillType = null;
    target.tvBillDeposit = null;
    target.tvBillWithdraw = null;
    target.tvNoData = null;
    target.rvBill = null;
    target.refreshBill = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    tvBillTimeView.setOnClickListener(null);
    tvBillTimeView = null;
    tvBillTypeView.setOnClickListener(null);
    tvBillTypeView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
