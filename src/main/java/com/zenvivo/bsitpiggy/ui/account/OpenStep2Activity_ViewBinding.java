/*
 * Connects OpenStep2Activity's toolbar title, toolbar and two input fields, and routes taps on the
 * back icon and the next button to its onViewClicked. Lookups are required, so a missing or
 * mistyped view throws when the binding is built. The two clickable views are kept here so unbind
 * can remove their listeners.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class OpenStep2Activity_ViewBinding implements Unbinder {
  private OpenStep2Activity target;

  private View imgToolbarLeftView;

  private View btnNextView;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  @UiThread
  public OpenStep2Activity_ViewBinding(OpenStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenStep2Activity_ViewBinding(final OpenStep2Activity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", EditText.class);
    target.edtBankPhone = Utils.findRequiredViewAsType(source, R.id.edt_bank_phone, "field 'edtBankPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    // The debouncing listener lets a fast double tap on next start only one open request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    OpenStep2Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.edtCardNo = null;
    target.edtBankPhone = null;

    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
