/*
 * Connects the views of the task-creation screen's layout to the matching fields of
 * CreateGrowTaskActivity, and sends clicks on seven of those views to the activity's onViewClicked
 * method. The constructor looks up each view by id, stores it in the activity field, and for
 * clickable views attaches a debouncing listener and keeps the view in a private field here.
 * unbind reverses this: it clears every activity field, then removes each stored listener. It must
 * run at most once; a second call throws.
 */
package com.zenvivo.bsitpiggy.ui.growplan;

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

public class CreateGrowTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null here means the bindings are already cleared, and
   * that is the guard unbind checks.
   */
  private CreateGrowTaskActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The same applies to the other six
   * private view fields.
   */
  private View repeatFreqLLView;

  private View remindTimeLLView;

  private View startTimeView;

  private View endTimeView;

  private View imgToolbarLeftView;

  private View selectTaksLlView;

  private View finishCreateView;

  @UiThread
  public CreateGrowTaskActivity_ViewBinding(CreateGrowTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGrowTaskActivity_ViewBinding(final CreateGrowTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the source tree or the view is not of
    // the given class; the quoted string is used only to name the binding in that failure.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.taskTypeRg = Utils.findRequiredViewAsType(source, R.id.rg_task_type, "field 'taskTypeRg'", RadioGroup.class);
    target.taskDurationLL = Utils.findRequiredViewAsType(source, R.id.task_duration_ll, "field 'taskDurationLL'", LinearLayout.class);
    // Looked up once with the untyped call because the same view both fills the field and receives
    // a listener; castView then checks the type against LinearLayout.
    view = Utils.findRequiredView(source, R.id.repeat_freq_ll, "field 'repeatFreqLL' and method 'onViewClicked'");
    target.repeatFreqLL = Utils.castView(view, R.id.repeat_freq_ll, "field 'repeatFreqLL'", LinearLayout.class);
    repeatFreqLLView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has processed it, so a quick double tap sends onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call this same activity method, so the activity must tell them
        // apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.awardTypeRg = Utils.findRequiredViewAsType(source, R.id.award_type, "field 'awardTypeRg'", RadioGroup.class);
    target.starType = Utils.findRequiredViewAsType(source, R.id.star_type, "field 'starType'", LinearLayout.class);
    target.moneyType = Utils.findRequiredViewAsType(source, R.id.money_type, "field 'moneyType'", LinearLayout.class);
    target.cbRemind = Utils.findRequiredViewAsType(source, R.id.cb_remind, "field 'cbRemind'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.remind_time_ll, "field 'remindTimeLL' and method 'onViewClicked'");
    target.remindTimeLL = Utils.castView(view, R.id.remind_time_ll, "field 'remindTimeLL'", LinearLayout.class);
    remindTimeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.task_rv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'task_rv'", RecyclerView.class);
    target.selectTaksTv = Utils.findRequiredViewAsType(source, R.id.select_taks_tv, "field 'selectTaksTv'", TextView.class);
    target.selectTaksIv = Utils.findRequiredViewAsType(source, R.id.select_taks_iv, "field 'selectTaksIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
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
    // The toolbar's left image has no field in the activity, only a click binding, so it is kept
    // just for unbinding.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_taks_ll, "method 'onViewClicked'");
    selectTaksLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding in the constructor; all lookups run in sequence, so one missing id stops the
    // remaining ones from being bound.
    view = Utils.findRequiredView(source, R.id.finish_create, "method 'onViewClicked'");
    finishCreateView = view;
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
    CreateGrowTaskActivity target = this.target;
    // Guards against double unbinding; because target is cleared on the next line, any later call
    // reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after unbinding.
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

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from referencing it. The view fields are non-null here because the constructor either set
    // all seven or threw.
    repeatFreqLLView.setOnClickListener(null);
    repeatFreqLLView = null;
    remindTimeLLView.setOnClickListener(null);
    remindTimeLLView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    selectTaksLlView.setOnClickListener(null);
    selectTaksLlView = null;
    finishCreateView.setOnClickListener(null);
    finishCreateView = null;
  }
}
