/*
 * Binds the title, ViewPager and progress text of GrowEvaluateionActivity and sends debounced taps
 * on the toolbar back icon to onViewClicked(). unbind nulls the three fields, detaches the back
 * listener, and throws if run a second time. The activity's progress and pager calls use these
 * fields, so unbind must come after the activity stops making them.
 */
package com.zenvivo.bsitpiggy.ui.evaluation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class GrowEvaluateionActivity_ViewBinding implements Unbinder {
  private GrowEvaluateionActivity target;

  private View imgToolbarLeftView;

  @UiThread
  public GrowEvaluateionActivity_ViewBinding(GrowEvaluateionActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowEvaluateionActivity_ViewBinding(final GrowEvaluateionActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The layout must hold an androidx ViewPager under this id, or the type check throws.
    target.evaluation_vp = Utils.findRequiredViewAsType(source, R.id.evaluation_vp, "field 'evaluation_vp'", ViewPager.class);
    target.evaluation_progress_tv = Utils.findRequiredViewAsType(source, R.id.evaluation_progress_tv, "field 'evaluation_progress_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowEvaluateionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.evaluation_vp = null;
    target.evaluation_progress_tv = null;

    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
