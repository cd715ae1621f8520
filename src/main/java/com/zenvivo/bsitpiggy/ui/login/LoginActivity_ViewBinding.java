/*
 * Connects LoginActivity's fields and its click handler to the views of its layout, and later
 * disconnects them. The constructor finds each required view under the source view and stores it
 * in the activity's field. For clickable views it also keeps the view in a private field and
 * attaches a debouncing listener that forwards to onViewClicked. unbind() nulls the activity's
 * fields, removes every listener and drops the kept views; a second call throws
 * IllegalStateException.
 */
package com.zenvivo.bsitpiggy.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null marks the bindings as cleared.
   */
  private LoginActivity target;

  private View view7f090144;

  private View view7f090146;

  private View view7f090148;

  private View view7f0902de;

  private View view7f0902c4;

  private View view7f0902ea;

  private View view7f0902bd;

  private View view7f0902bc;

  private View view7f0901d7;

  private View view7f0900b0;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity, the window's decor view is the search root, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the binding in that error.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind(), then given its listener.
    view = Utils.findRequiredView(source, R.id.img_phone_clear, "field 'imgPhoneClear' and method 'onViewClicked'");
    target.imgPhoneClear = Utils.castView(view, R.id.img_phone_clear, "field 'imgPhoneClear'", ImageView.class);
    view7f090144 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'edtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_psw_clear, "field 'imgPswClear' and method 'onViewClicked'");
    target.imgPswClear = Utils.castView(view, R.id.img_psw_clear, "field 'imgPswClear'", ImageView.class);
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_psw_eye, "field 'imgPswEye' and method 'onViewClicked'");
    target.imgPswEye = Utils.castView(view, R.id.img_psw_eye, "field 'imgPswEye'", ImageView.class);
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPsw = Utils.findRequiredViewAsType(source, R.id.ll_psw, "field 'llPsw'", LinearLayout.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'tv_forget_psw' and method 'onViewClicked'");
    target.tv_forget_psw = Utils.castView(view, R.id.tv_forget_psw, "field 'tv_forget_psw'", TextView.class);
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paste_code, "field 'tvPasteCode' and method 'onViewClicked'");
    target.tvPasteCode = Utils.castView(view, R.id.tv_paste_code, "field 'tvPasteCode'", TextView.class);
    view7f0902de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psw_login_tv = Utils.findRequiredViewAsType(source, R.id.psw_login_tv, "field 'psw_login_tv'", TextView.class);
    // The underline views are bound as plain View, so no type check is made for them.
    target.psw_login_view = Utils.findRequiredView(source, R.id.psw_login_view, "field 'psw_login_view'");
    target.code_login_tv = Utils.findRequiredViewAsType(source, R.id.code_login_tv, "field 'code_login_tv'", TextView.class);
    target.code_login_view = Utils.findRequiredView(source, R.id.code_login_view, "field 'code_login_view'");
    // tv_register and the two tab containers have no field in the activity; only their views are
    // kept, for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psw_login_ll, "method 'onViewClicked'");
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login_ll, "method 'onViewClicked'");
    view7f0900b0 = view;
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
    LoginActivity target = this.target;
    // Calling unbind() a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later use of them fails.
    target.edtPhone = null;
    target.imgPhoneClear = null;
    target.edtPsw = null;
    target.imgPswClear = null;
    target.imgPswEye = null;
    target.tv_login = null;
    target.llPsw = null;
    target.edtCode = null;
    target.tv_get_code = null;
    target.llCode = null;
    target.tv_forget_psw = null;
    target.tvPasteCode = null;
    target.psw_login_tv = null;
    target.psw_login_view = null;
    target.code_login_tv = null;
    target.code_login_view = null;

    // The listeners are removed too, because each one holds the target captured at bind time.
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
