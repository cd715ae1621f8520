/*
 * Connects CheckPasswordActivity to its layout. The constructor looks up each required view by id
 * and stores it in the matching activity field. It also gives the eye icon, the confirm button and
 * the back arrow click listeners that all forward to onViewClicked. unbind reverses this by
 * nulling those fields and removing the listeners, and it may run only once.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;
import android.widget.Button;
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

public class CheckPasswordActivity_ViewBinding implements Unbinder {
  private CheckPasswordActivity target;

  /**
   * Views kept only so that unbind can detach their listeners; the back arrow has no activity
   * field.
   */
  private View imgPswEyeView;

  private View btnConfirmView;

  private View imgToolbarLeftView;

  @UiThread
  public CheckPasswordActivity_ViewBinding(CheckPasswordActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPasswordActivity_ViewBinding(final CheckPasswordActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.checkPasswordEt = Utils.findRequiredViewAsType(source, R.id.check_password_et, "field 'checkPasswordEt'", EditText.class);
    View view;
    // Each required lookup fails with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_psw_eye, "field 'imgPswEye' and method 'onViewClicked'");
    target.imgPswEye = Utils.castView(view, R.id.img_psw_eye, "field 'imgPswEye'", ImageView.class);
    imgPswEyeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on confirm does
    // not send two checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    CheckPasswordActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.checkPasswordEt = null;
    target.imgPswEye = null;
    target.btnConfirm = null;

    imgPswEyeView.setOnClickListener(null);
    imgPswEyeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
