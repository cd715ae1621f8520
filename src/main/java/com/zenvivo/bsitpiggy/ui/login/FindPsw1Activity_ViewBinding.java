/*
 * Connects FindPsw1Activity's annotated fields to its layout and routes the back icon, get-code
 * and next views to the shared onViewClicked handler through debouncing listeners. Three of the
 * views are both fields and click sources, so each is looked up once, cast for the field and kept
 * for unbinding. unbind nulls all seven fields and removes the three listeners.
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

public class FindPsw1Activity_ViewBinding implements Unbinder {
  private FindPsw1Activity target;

  private View imgToolbarLeftView;

  private View tvGetCodeView;

  private View tvNextView;

  @UiThread
  public FindPsw1Activity_ViewBinding(FindPsw1Activity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPsw1Activity_ViewBinding(final FindPsw1Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, which is why the view is cast
    // separately on the next line.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "field 'img_toolbar_left' and method 'onViewClicked'");
    target.img_toolbar_left = Utils.castView(view, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // These lookups throw if the id is missing or the view is of another class, so the activity
    // never sees these fields null while bound.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    // Debouncing drops rapid repeat taps, which helps keep one tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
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
    FindPsw1Activity target = this.target;
    // A second unbind throws here. target is cleared first so every later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.img_toolbar_left = null;
    target.tvToolbarTitle = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tv_get_code = null;
    target.tv_next = null;

    // Listeners are cleared so these views stop holding the handlers that reference the activity.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
