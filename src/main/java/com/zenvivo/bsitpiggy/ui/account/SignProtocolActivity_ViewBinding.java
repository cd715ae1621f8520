/*
 * Binds the views of SignProtocolActivity's layout to its fields and sends taps on the get-code
 * text, the confirm button and the toolbar back icon to one onViewClicked(View). That method tells
 * the three taps apart by the view passed in. The constructor looks up every view from the given
 * root at once. unbind later clears the fields and the three listeners, so the views no longer
 * hold the activity.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class SignProtocolActivity_ViewBinding implements Unbinder {
  private SignProtocolActivity target;

  /**
   * The click targets are kept here so unbind can detach their listeners. The back icon has no
   * field on the activity, so this is its only reference.
   */
  private View tvGetCodeView;

  private View btnConfirmView;

  private View imgToolbarLeftView;

  @UiThread
  public SignProtocolActivity_ViewBinding(SignProtocolActivity target) {
    // With no root given, lookups start from the window's decor view, so this constructor must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignProtocolActivity_ViewBinding(final SignProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tv_sign_phone = Utils.findRequiredViewAsType(source, R.id.tv_sign_phone, "field 'tv_sign_phone'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // One lookup serves both the field and the click wiring. The description string only appears
    // in the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so a double
    // tap on get-code fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'checkProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SignProtocolActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tv_sign_phone = null;
    target.edtCode = null;
    target.tv_get_code = null;
    target.checkProtocol = null;
    target.btnConfirm = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
