/*
 * Binds GoWifiPagerActivity's four view fields, and routes clicks on the Next button and the
 * toolbar back icon to onViewClicked through debouncing listeners. The Next button is both a field
 * and a click source, so it is looked up once and then cast. The back icon has no field, so the
 * binding keeps it to clear its listener later. unbind clears fields and listeners and throws if
 * called a second time.
 */
package com.zenvivo.bsitpiggy.ui.set;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class GoWifiPagerActivity_ViewBinding implements Unbinder {
  private GoWifiPagerActivity target;

  private View btnNextView;

  private View imgToolbarLeftView;

  @UiThread
  public GoWifiPagerActivity_ViewBinding(GoWifiPagerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoWifiPagerActivity_ViewBinding(final GoWifiPagerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.vpWifi = Utils.findRequiredViewAsType(source, R.id.vp_wifi, "field 'vpWifi'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    // castView throws if the view with this id is not a Button, and the message names the btnNext
    // field.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    GoWifiPagerActivity target = this.target;
    // The target is nulled right after this check, so any repeat unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.vpWifi = null;
    target.btnNext = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
