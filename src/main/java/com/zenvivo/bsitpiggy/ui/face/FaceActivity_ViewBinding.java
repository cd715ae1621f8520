/*
 * Connects FaceActivity to its layout. The constructor looks up the toolbar title into
 * tvToolbarTitle and routes clicks on the back image and the confirm button to onViewClicked;
 * unbind reverses all of this. Every lookup is required, so a missing view id fails at bind time
 * with a message naming the field or method.
 */
package com.zenvivo.bsitpiggy.ui.face;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class FaceActivity_ViewBinding implements Unbinder {
  private FaceActivity target;

  /**
   * Kept only so that unbind can detach the back-image listener.
   */
  private View view7f09014b;

  /**
   * Kept only so that unbind can detach the confirm-button listener.
   */
  private View view7f090076;

  @UiThread
  public FaceActivity_ViewBinding(FaceActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceActivity_ViewBinding(final FaceActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    view7f09014b = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one already handled, so
    // a double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f090076 = view;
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
    FaceActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;

    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
