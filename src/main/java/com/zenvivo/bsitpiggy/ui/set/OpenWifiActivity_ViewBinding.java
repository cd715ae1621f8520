/*
 * Binds OpenWifiActivity's five view fields, and sends clicks on the open-Wi-Fi button, the Next
 * button and the toolbar back icon to onViewClicked through debouncing listeners. Both buttons are
 * fields and click sources at once, so each is looked up once and then cast. The binding keeps its
 * own references to the three clickable views so unbind can remove their listeners. unbind works
 * once; a second call throws.
 */
package com.zenvivo.bsitpiggy.ui.set;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class OpenWifiActivity_ViewBinding implements Unbinder {
  private OpenWifiActivity target;

  private View btnOpenWifiView;

  private View btnNextView;

  private View imgToolbarLeftView;

  @UiThread
  public OpenWifiActivity_ViewBinding(OpenWifiActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenWifiActivity_ViewBinding(final OpenWifiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The quoted field name is what the error shows if this id is missing or is not a TextView.
    target.tv_wifi_state = Utils.findRequiredViewAsType(source, R.id.tv_wifi_state, "field 'tv_wifi_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_wifi, "field 'btnOpenWifi' and method 'onViewClicked'");
    // castView throws if the view is not a Button.
    target.btnOpenWifi = Utils.castView(view, R.id.btn_open_wifi, "field 'btnOpenWifi'", Button.class);
    btnOpenWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field on the activity; this binding keeps the only reference, which
    // unbind needs.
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
    OpenWifiActivity target = this.target;
    // target is nulled right after this check, so only the first unbind clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tv_wifi_state = null;
    target.btnOpenWifi = null;
    target.btnNext = null;

    // Listeners are removed before the references are dropped, breaking the link from each view
    // back to the activity.
    btnOpenWifiView.setOnClickListener(null);
    btnOpenWifiView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
