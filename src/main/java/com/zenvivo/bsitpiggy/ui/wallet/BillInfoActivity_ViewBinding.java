/*
 * Connects BillInfoActivity's fields to its layout and sends taps on the toolbar's left image to
 * onViewClicked. Each field's view is looked up by id and checked for type. The toolbar image has
 * no field and is kept here only so that unbind can detach its listener. unbind nulls every field,
 * removes that listener, and may run only once.
 */
package com.zenvivo.bsitpiggy.ui.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class BillInfoActivity_ViewBinding implements Unbinder {
  private BillInfoActivity target;

  private View imgToolbarLeftView;

  @UiThread
  public BillInfoActivity_ViewBinding(BillInfoActivity target) {
    // The decor view root lets ids be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillInfoActivity_ViewBinding(final BillInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another class, so a layout that drops one of
    // these views fails at bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvBillInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_info_title, "field 'tvBillInfoTitle'", TextView.class);
    target.tvBillInfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_info_money, "field 'tvBillInfoMoney'", TextView.class);
    target.tvBillInfoType = Utils.findRequiredViewAsType(source, R.id.tv_bill_info_type, "field 'tvBillInfoType'", TextView.class);
    target.tvBillInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_info_time, "field 'tvBillInfoTime'", TextView.class);
    target.tvBillInfoNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_info_no, "field 'tvBillInfoNo'", TextView.class);
    target.tvBillInfoNote = Utils.findRequiredViewAsType(source, R.id.tv_bill_info_note, "field 'tvBillInfoNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    // Debounced so that a quick second tap is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument onViewClicked to match its signature; the clicked view is not
        // passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillInfoActivity target = this.target;
    // A repeat unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvBillInfoTitle = null;
    target.tvBillInfoMoney = null;
    target.tvBillInfoType = null;
    target.tvBillInfoTime = null;
    target.tvBillInfoNo = null;
    target.tvBillInfoNote = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
