/*
 * Connects SecondGrowEvaluateionGuideActivity's layout to its four TextView fields and sends
 * clicks on both buttons and the toolbar back view to the activity's onViewClicked through
 * debounced listeners. ButterKnife.bind(this) in the activity's onCreate builds this binding with
 * the activity as target. unbind clears the fields and detaches the three listeners, and it can
 * run only once.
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

public class SecondGrowEvaluateionGuideActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null makes a repeat call throw.
   */
  private SecondGrowEvaluateionGuideActivity target;

  /**
   * These three fields keep the clicked views so unbind can remove their listeners.
   */
  private View view7f08005b;

  private View view7f08005c;

  private View view7f08030d;

  @UiThread
  public SecondGrowEvaluateionGuideActivity_ViewBinding(SecondGrowEvaluateionGuideActivity target) {
    // The decor-view root means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondGrowEvaluateionGuideActivity_ViewBinding(
      final SecondGrowEvaluateionGuideActivity target, View source) {
    this.target = target;

    View view;
    // first_btn and second_btn are both fields and click targets, so the view is looked up first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.first_btn, "field 'first_btn' and method 'onViewClicked'");
    target.first_btn = Utils.castView(view, R.id.first_btn, "field 'first_btn'", TextView.class);
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_btn, "field 'second_btn' and method 'onViewClicked'");
    target.second_btn = Utils.castView(view, R.id.second_btn, "field 'second_btn'", TextView.class);
    view7f08005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bady_alias_tv = Utils.findRequiredViewAsType(source, R.id.bady_alias_tv, "field 'bady_alias_tv'", TextView.class);
    target.sex_age_tv = Utils.findRequiredViewAsType(source, R.id.sex_age_tv, "field 'sex_age_tv'", TextView.class);
    // The back view is bound for clicks only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    view7f08030d = view;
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
    // The target is cleared before anything else, so a repeat call fails at the check.
    SecondGrowEvaluateionGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_btn = null;
    target.second_btn = null;
    target.bady_alias_tv = null;
    target.sex_age_tv = null;

    // Removing the listeners releases their captured reference to the activity.
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
    view7f08030d.setOnClickListener(null);
    view7f08030d = null;
  }
}
