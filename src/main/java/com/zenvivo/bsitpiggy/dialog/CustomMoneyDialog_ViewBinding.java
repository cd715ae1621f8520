/*
 * Connects a CustomMoneyDialog's fields and click handling to views in its layout, and detaches
 * them again on unbind. Both constructors fill the two EditText fields and send clicks on the
 * confirm button and the close icon to the same target.onClick, which has to tell them apart by
 * view id. Only the first unbind call does anything; a second one throws.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class CustomMoneyDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here is how a repeated unbind is detected.
   */
  private CustomMoneyDialog target;

  /**
   * Kept so unbind can remove the listener that was set on this view.
   */
  private View btnConfirm;

  private View closeIv;

  @UiThread
  public CustomMoneyDialog_ViewBinding(CustomMoneyDialog target) {
    // Searches the whole dialog window, so the dialog's layout has to be on the window before this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomMoneyDialog_ViewBinding(final CustomMoneyDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText; the description string names the
    // field in that error.
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirm = view;
    // The debouncing listener ignores a click that arrives before the previous one is reset, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
    closeIv = view;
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
    CustomMoneyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state counts as unbound even if a later step throws.
    this.target = null;

    target.edtMoney = null;
    target.edtNote = null;

    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    closeIv.setOnClickListener(null);
    closeIv = null;
  }
}
