/*
 * Connects the views of SecondCreateGrowTaskActivity's layout to its fields and sends clicks on
 * seven views to the activity's single onViewClicked handler. The two-argument constructor looks
 * up each view by id under a root view, casts it to the field's type and stores it on the target.
 * For each clickable view it also keeps its own reference and installs a debounced listener.
 * unbind later clears the target's fields and removes those listeners, and it can succeed only
 * once for each binding. The one-argument constructor uses the activity's window decor view as the
 * root.
 */
package com.zenvivo.bsitpiggy.ui.evaluation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.view.RatingBar;

public class SecondCreateGrowTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private SecondCreateGrowTaskActivity target;

  /**
   * Each of these view fields holds one clickable view, so that unbind can detach its listener
   * without looking the view up again.
   */
  private View view7f0800c0;

  private View view7f0800c1;

  private View view7f080314;

  private View view7f0801e9;

  private View view7f08030d;

  private View view7f080124;

  private View view7f080107;

  @UiThread
  public SecondCreateGrowTaskActivity_ViewBinding(SecondCreateGrowTaskActivity target) {
    // Looks up ids anywhere in the activity's window, so it must run after setContentView;
    // otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondCreateGrowTaskActivity_ViewBinding(final SecondCreateGrowTaskActivity target,
      View source) {
    this.target = target;

    // Temporary used for views that need both a field and a click handler: the lookup and the cast
    // are split so the uncast View can be stored for unbind.
    View view;
    // The "Required" lookups throw instead of returning null when the id is absent, and the quoted
    // description is used in that error message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.taskTypeRg = Utils.findRequiredViewAsType(source, R.id.rg_task_type, "field 'taskTypeRg'", RadioGroup.class);
    target.taskDurationLL = Utils.findRequiredViewAsType(source, R.id.task_duration_ll, "field 'taskDurationLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.repeat_freq_ll, "field 'repeatFreqLL' and method 'onViewClicked'");
    target.repeatFreqLL = Utils.castView(view, R.id.repeat_freq_ll, "field 'repeatFreqLL'", LinearLayout.class);
    view7f0800c1 = view;
    // Debounced listener, so rapid repeat taps are suppressed; every handler passes the clicked
    // view, so onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.awardTypeRg = Utils.findRequiredViewAsType(source, R.id.award_type, "field 'awardTypeRg'", RadioGroup.class);
    target.starType = Utils.findRequiredViewAsType(source, R.id.star_type, "field 'starType'", LinearLayout.class);
    target.moneyType = Utils.findRequiredViewAsType(source, R.id.money_type, "field 'moneyType'", LinearLayout.class);
    target.cbRemind = Utils.findRequiredViewAsType(source, R.id.cb_remind, "field 'cbRemind'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.remind_time_ll, "field 'remindTimeLL' and method 'onViewClicked'");
    target.remindTimeLL = Utils.castView(view, R.id.remind_time_ll, "field 'remindTimeLL'", LinearLayout.class);
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names such as task_rv and selectTaksTv must match the activity's fields exactly, or
    // this assignment will not compile.
    target.task_rv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'task_rv'", RecyclerView.class);
    target.selectTaksTv = Utils.findRequiredViewAsType(source, R.id.select_taks_tv, "field 'selectTaksTv'", TextView.class);
    target.selectTaksIv = Utils.findRequiredViewAsType(source, R.id.select_taks_iv, "field 'selectTaksIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view7f080314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view7f0800c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.repeat_freq = Utils.findRequiredViewAsType(source, R.id.repeat_freq, "field 'repeat_freq'", TextView.class);
    target.remind_time = Utils.findRequiredViewAsType(source, R.id.remind_time, "field 'remind_time'", TextView.class);
    target.taskDuration = Utils.findRequiredViewAsType(source, R.id.task_duration, "field 'taskDuration'", TextView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.edt_task_name, "field 'taskName'", EditText.class);
    target.awardMoney = Utils.findRequiredViewAsType(source, R.id.award_money, "field 'awardMoney'", EditText.class);
    target.starRb = Utils.findRequiredViewAsType(source, R.id.star_rb, "field 'starRb'", RatingBar.class);
    // The toolbar back view has a handler but no field, so only this binding's own reference to it
    // is kept.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    view7f08030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern: select_taks_ll and finish_create are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.select_taks_ll, "method 'onViewClicked'");
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_create, "method 'onViewClicked'");
    view7f080107 = view;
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
    // Copies the target and nulls the field before any clearing, so a repeat call throws even if a
    // later step fails.
    SecondCreateGrowTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held by the activity; touching these fields after unbind gives
    // null.
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.taskTypeRg = null;
    target.taskDurationLL = null;
    target.repeatFreqLL = null;
    target.awardTypeRg = null;
    target.starType = null;
    target.moneyType = null;
    target.cbRemind = null;
    target.remindTimeLL = null;
    target.task_rv = null;
    target.selectTaksTv = null;
    target.selectTaksIv = null;
    target.startTime = null;
    target.endTime = null;
    target.repeat_freq = null;
    target.remind_time = null;
    target.taskDuration = null;
    target.taskName = null;
    target.awardMoney = null;
    target.starRb = null;

    // Each anonymous listener captures the target, so detaching it stops the views from keeping
    // the activity reachable; the reference is then dropped as well.
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f080314.setOnClickListener(null);
    view7f080314 = null;
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f08030d.setOnClickListener(null);
    view7f08030d = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
  }
}
