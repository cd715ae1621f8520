/*
 * Connects a BankCardGetCodeActivity to its layout. The constructor finds seven required views
 * under the source view and stores them in the activity's fields. The back icon, the get-code view
 * and the confirm button get click listeners that forward to onViewClicked. unbind nulls the
 * fields and detaches those listeners, and it throws if run a second time. The one-argument
 * constructor uses the window's decor view as the source.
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

public class BankCardGetCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is caught.
   */
  private BankCardGetCodeActivity target;

  /**
   * These three views are kept so that unbind can remove the listeners placed on them.
   */
  private View imgToolbarLeftView;

  private View tvGetCodeView;

  private View confrimChangeView;

  @UiThread
  public BankCardGetCodeActivity_ViewBinding(BankCardGetCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardGetCodeActivity_ViewBinding(final BankCardGetCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // One lookup serves both the typed img_toolbar_left field and the click listener.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "field 'img_toolbar_left' and method 'onViewClicked'");
    target.img_toolbar_left = Utils.castView(view, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    imgToolbarLeftView = view;
    // Debounced, so one tap calls onViewClicked once even if repeated quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indetify_code_desc_tv = Utils.findRequiredViewAsType(source, R.id.indetify_code_desc_tv, "field 'indetify_code_desc_tv'", TextView.class);
    // The get-code view is both a field, which the activity's countdown uses, and a click target.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView fails if the confirm view is not a Button, since the activity relies on setEnabled
    // and background changes on it.
    view = Utils.findRequiredView(source, R.id.confrim_change, "field 'confrim_change' and method 'onViewClicked'");
    target.confrim_change = Utils.castView(view, R.id.confrim_change, "field 'confrim_change'", Button.class);
    confrimChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code input is bound last and has no listener here; the activity attaches its own
    // TextWatcher.
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardGetCodeActivity target = this.target;
    // Unbinding twice raises an error rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.img_toolbar_left = null;
    target.indetify_code_desc_tv = null;
    target.tv_get_code = null;
    target.confrim_change = null;
    target.code_et = null;

    // Each listener is removed before its saved view reference is cleared.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    confrimChangeView.setOnClickListener(null);
    confrimChangeView = null;
  }
}
