/*
 * Connects a BankCardActivity to its layout. The constructor looks up five views under the source
 * view and stores them in the activity's fields. It then puts click listeners on the back icon and
 * the change-bank view, and both forward to the activity's onViewClicked. unbind reverses this
 * only once by clearing the fields and removing the listeners. The one-argument constructor uses
 * the window's decor view as the source.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; that null is how a second unbind call is
   * detected.
   */
  private BankCardActivity target;

  /**
   * The activity has no field for this view, so it is kept here so that unbind can remove its
   * listener.
   */
  private View imgToolbarLeftView;

  /**
   * Kept for the same reason as the back icon: unbind needs it to clear its click listener.
   */
  private View changeBankView;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type; the
    // quoted text is used only in that error message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.bank_card_no = Utils.findRequiredViewAsType(source, R.id.bank_card_no, "field 'bank_card_no'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_icon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bank_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    // The debouncing listener lets one tap through and drops further clicks until the main thread
    // has moved on, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_bank, "method 'onViewClicked'");
    changeBankView = view;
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
    BankCardActivity target = this.target;
    // Calling unbind a second time is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.bank_card_no = null;
    target.bank_name = null;
    target.bank_icon = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // target.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    changeBankView.setOnClickListener(null);
    changeBankView = null;
  }
}
