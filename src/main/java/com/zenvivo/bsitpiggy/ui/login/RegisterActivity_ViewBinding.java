/*
 * Connects RegisterActivity's layout views to the activity's fields and sends clicks on four of
 * those views to its onViewClicked(View). The constructor looks up each view by id under a root
 * view and assigns it to the matching activity field. For each clickable view it also keeps the
 * view in a private field and attaches a debouncing click listener. unbind() later clears those
 * fields and listeners in one pass. The activity is held in target between the two calls, and
 * unbind() may run only once.
 */
package com.zenvivo.bsitpiggy.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); the null check there relies on
   * this to detect a second unbind.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept here only so unbind() can detach their listeners.
   */
  private View tvGetCodeView;

  private View imgPswEyeView;

  private View tvRegisterView;

  /**
   * img_toolbar_left has no field on the activity, so this is the only reference to it.
   */
  private View imgToolbarLeftView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so it must be called after the activity's content
    // view is set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The one lookup serves both the field and the click handler; the description string only
    // appears in the exception thrown when the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'edtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_psw_eye, "field 'imgPswEye' and method 'onViewClicked'");
    target.imgPswEye = Utils.castView(view, R.id.img_psw_eye, "field 'imgPswEye'", ImageView.class);
    imgPswEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here, with no activity field, so unbind() releases this view through
    // imgToolbarLeftView.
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
    RegisterActivity target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tv_get_code = null;
    target.edtPsw = null;
    target.imgPswEye = null;
    target.tv_register = null;

    // Removing the listeners drops the anonymous instances, and with them their captured reference
    // to the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    imgPswEyeView.setOnClickListener(null);
    imgPswEyeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
