/*
 * Connects the share dialog's five tappable views to ShareDialog.onViewClicked and removes those
 * connections again in unbind. The constructor finds each view by resource id inside the inflated
 * source view and gives it a debouncing click listener that calls the one shared handler. It keeps
 * a reference to every view it wired, because unbind needs them later to clear the listeners.
 * unbind may run only once. A second call throws, because target is already null.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private ShareDialog target;

  /**
   * Each of these view fields is kept only so that unbind can detach the listener set on it.
   */
  private View view2131296494;

  private View view2131296652;

  private View view2131296519;

  private View view2131296500;

  private View view2131296288;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the method in this string if the layout
    // lacks the id. A layout change that drops one of these views therefore breaks at bind time,
    // not at click time.
    view = Utils.findRequiredView(source, R.id.wx_circle_ll, "method 'onViewClicked'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same method, so ShareDialog must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_ll, "method 'onViewClicked'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone_ll, "method 'onViewClicked'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_ll, "method 'onViewClicked'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_tv, "method 'onViewClicked'");
    view2131296288 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture the constructor's target parameter, not the field. Nulling
    // the field alone would leave the dialog reachable, so each listener must also be removed.
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296288.setOnClickListener(null);
    view2131296288 = null;
  }
}
