/*
 * Connects a BankCardChangeActivity to its layout. The constructor looks up seven views under the
 * source view and assigns them to the activity's fields. Three views, the back icon, the card
 * clear icon and the confirm button, get click listeners that forward to onViewClicked. unbind
 * runs once; it nulls the fields and removes those three listeners, and a repeat call throws. The
 * one-argument constructor binds against the window's decor view.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;
import android.widget.CheckBox;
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

public class BankCardChangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private BankCardChangeActivity target;

  /**
   * This view and the two below it are kept only so that unbind can detach their click listeners.
   */
  private View imgToolbarLeftView;

  private View imgCardnoClearView;

  /**
   * The confirm button has no activity field, so this reference is the only handle unbind has on
   * it.
   */
  private View confrimChangeView;

  @UiThread
  public BankCardChangeActivity_ViewBinding(BankCardChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardChangeActivity_ViewBinding(final BankCardChangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The view is looked up once as a plain View, then used both for the typed field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "field 'img_toolbar_left' and method 'onViewClicked'");
    // castView fails with an error naming the field if the view is not an ImageView.
    target.img_toolbar_left = Utils.castView(view, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    imgToolbarLeftView = view;
    // Debounced, so quick repeat taps within one main-thread pass reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCardno = Utils.findRequiredViewAsType(source, R.id.edt_cardno, "field 'edtCardno'", EditText.class);
    // Same pattern as the back icon: one lookup feeds both the imgCardnoClear field and its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_cardno_clear, "field 'imgCardnoClear' and method 'onViewClicked'");
    target.imgCardnoClear = Utils.castView(view, R.id.img_cardno_clear, "field 'imgCardnoClear'", ImageView.class);
    imgCardnoClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'checkProtocol'", CheckBox.class);
    // The confirm view is bound for its click alone, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.confrim_change, "method 'onViewClicked'");
    confrimChangeView = view;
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
    BankCardChangeActivity target = this.target;
    // unbind is not idempotent; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.img_toolbar_left = null;
    target.edtCardno = null;
    target.imgCardnoClear = null;
    target.edt_phone = null;
    target.checkProtocol = null;

    // Listeners are removed before the saved views are dropped so the views no longer refer to the
    // target.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    imgCardnoClearView.setOnClickListener(null);
    imgCardnoClearView = null;
    confrimChangeView.setOnClickListener(null);
    confrimChangeView = null;
  }
}
