/*
 * Wires AccountInfoDialog's four text views and two buttons to the inflated layout, and undoes
 * that wiring in unbind. BaseDialog.onCreate reaches the two-argument constructor through
 * ButterKnife.bind with the inflated view, and each required lookup throws if its id is missing.
 * Both buttons route to the dialog's single onClick, which tells them apart by view id.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class AccountInfoDialog_ViewBinding implements Unbinder {
  private AccountInfoDialog target;

  private View tvConfirmView;

  private View tvCancelView;

  @UiThread
  public AccountInfoDialog_ViewBinding(AccountInfoDialog target) {
    // Searches the dialog window's decor view, so the window must already exist when this form is
    // used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoDialog_ViewBinding(final AccountInfoDialog target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.account_name_tv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'account_name_tv'", TextView.class);
    target.account_num_tv = Utils.findRequiredViewAsType(source, R.id.account_num_tv, "field 'account_num_tv'", TextView.class);
    target.account_bank_tv = Utils.findRequiredViewAsType(source, R.id.account_bank_tv, "field 'account_bank_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    AccountInfoDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.account_name_tv = null;
    target.account_num_tv = null;
    target.account_bank_tv = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // dialog through the anonymous handlers.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
