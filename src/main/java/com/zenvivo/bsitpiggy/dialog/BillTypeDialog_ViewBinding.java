/*
 * Attaches BillTypeDialog's three bill-type options to its onViewClicked handler and removes those
 * listeners in unbind. Only the two-argument constructor exists, fed by ButterKnife.bind with the
 * popup's inflated view, and only clicks are bound, no fields. Each lookup throws if its id is
 * missing from the layout.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class BillTypeDialog_ViewBinding implements Unbinder {
  private BillTypeDialog target;

  private View allBillView;

  private View intoBillView;

  private View outBillView;

  @UiThread
  public BillTypeDialog_ViewBinding(final BillTypeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_all_bill, "method 'onViewClicked'");
    allBillView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables them, so one
    // tap yields one chooseType call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into_bill, "method 'onViewClicked'");
    intoBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_bill, "method 'onViewClicked'");
    outBillView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    allBillView.setOnClickListener(null);
    allBillView = null;
    intoBillView.setOnClickListener(null);
    intoBillView = null;
    outBillView.setOnClickListener(null);
    outBillView = null;
  }
}
