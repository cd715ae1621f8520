/*
 * Connects SetActivity's annotated fields and its click handler to the views of the inflated
 * layout, and later undoes that. The constructor looks up each required id, stores four views on
 * the activity's fields, and gives six clickable views a debouncing listener that forwards to
 * onViewClicked. It keeps its own references to those six views so unbind can remove their
 * listeners. The binding must be built after the content view is set, and unbind can run
 * successfully once only.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as already released.
   */
  private SetActivity target;

  private View imgToolbarLeftView;

  private View tvSetMyInfoView;

  private View llSetGestureView;

  private View llSetFingerView;

  private View tvSetAboutView;

  private View tvSetProtocolView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // expected type. The quoted description names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.swSetGesture = Utils.findRequiredViewAsType(source, R.id.sw_set_gesture, "field 'swSetGesture'", SwitchCompat.class);
    target.swSetFinger = Utils.findRequiredViewAsType(source, R.id.sw_set_finger, "field 'swSetFinger'", SwitchCompat.class);
    // Looked up only as a click source. The activity has no field for it, so the binding holds the
    // only reference, needed again in unbind.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    // The debouncing listener ignores a click that comes in while another is still being handled,
    // so a fast double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_my_info, "method 'onViewClicked'");
    tvSetMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_gesture, "method 'onViewClicked'");
    llSetGestureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_finger, "method 'onViewClicked'");
    llSetFingerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_about, "method 'onViewClicked'");
    tvSetAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_protocol, "method 'onViewClicked'");
    tvSetProtocolView = view;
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
    SetActivity target = this.target;
    // A second unbind throws. target is nulled right after this check, so the check catches every
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the released layout.
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.swSetGesture = null;
    target.swSetFinger = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener that captured target.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    tvSetMyInfoView.setOnClickListener(null);
    tvSetMyInfoView = null;
    llSetGestureView.setOnClickListener(null);
    llSetGestureView = null;
    llSetFingerView.setOnClickListener(null);
    llSetFingerView = null;
    tvSetAboutView.setOnClickListener(null);
    tvSetAboutView = null;
    tvSetProtocolView.setOnClickListener(null);
    tvSetProtocolView = null;
  }
}
