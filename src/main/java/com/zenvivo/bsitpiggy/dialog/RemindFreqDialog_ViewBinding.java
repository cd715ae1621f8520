/*
 * Wires RemindFreqDialog to its inflated layout by finding the RecyclerView and the cancel and
 * confirm views by id. It stores the list in the dialog's bill_rv field and routes both buttons'
 * clicks to the dialog's onClick. unbind reverses this once by clearing the field and the
 * listeners, and throws if called again.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class RemindFreqDialog_ViewBinding implements Unbinder {
  private RemindFreqDialog target;

  private View tvCancelView;
  private View confrimBtView;

  @UiThread
  public RemindFreqDialog_ViewBinding(final RemindFreqDialog target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming bill_rv if the layout has no view with that id of RecyclerView
    // type.
    target.bill_rv = Utils.findRequiredViewAsType(source, R.id.bill_rv, "field 'bill_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // Debounced listener, so a quick burst of taps is not delivered to onClick as repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_bt, "method 'onClick'");
    confrimBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindFreqDialog target = this.target;
    // target is set to null just below, so a second unbind call always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bill_rv = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    confrimBtView.setOnClickListener(null);
    confrimBtView = null;
  }
}
