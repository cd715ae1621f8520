/*
 * Binds the age TextView of FristGrowEvaluateionGuideActivity and wires its two click targets, the
 * toolbar back icon and the start button, to one onViewClicked(View). That method switches on the
 * view id. Neither click target is an activity field, so their views are held here only so unbind
 * can detach the listeners. unbind then clears the age field, and a second call throws.
 */
package com.zenvivo.bsitpiggy.ui.evaluation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class FristGrowEvaluateionGuideActivity_ViewBinding implements Unbinder {
  private FristGrowEvaluateionGuideActivity target;

  private View imgToolbarLeftView;

  private View btnStartEvaluationView;

  @UiThread
  public FristGrowEvaluateionGuideActivity_ViewBinding(FristGrowEvaluateionGuideActivity target) {
    // Using the decor view as root means setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FristGrowEvaluateionGuideActivity_ViewBinding(final FristGrowEvaluateionGuideActivity target, View source) {
    this.target = target;

    View view;
    target.tv_evaluation_age = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_age, "field 'tv_evaluation_age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_evaluation, "method 'onViewClicked'");
    btnStartEvaluationView = view;
    // Debounced, so a quick double tap on start does not open the question page twice.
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
    FristGrowEvaluateionGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_evaluation_age = null;

    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    btnStartEvaluationView.setOnClickListener(null);
    btnStartEvaluationView = null;
  }
}
