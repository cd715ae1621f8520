/*
 * Wires every annotated view field of GrowTaskDetialActivity to its layout, and hooks three views
 * (delete_btn, the toolbar back icon and finish_confrim) to the single onViewClicked handler,
 * which tells them apart by id. The constructor fills fields and listeners, and unbind reverses
 * both for the same set. After unbind the bound fields are null. The binding keeps its own
 * references to the clicked views so unbind can detach their listeners.
 */
package com.zenvivo.bsitpiggy.ui.growplan;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.view.RatingBar;

public class GrowTaskDetialActivity_ViewBinding implements Unbinder {
  private GrowTaskDetialActivity target;

  private View deleteBtnView;

  private View imgToolbarLeftView;

  private View finishConfrimView;

  @UiThread
  public GrowTaskDetialActivity_ViewBinding(GrowTaskDetialActivity target) {
    // Uses the window's decor view as root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowTaskDetialActivity_ViewBinding(final GrowTaskDetialActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different class, so a layout
    // change that drops or retypes one of these views fails at bind time rather than later.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.taskType = Utils.findRequiredViewAsType(source, R.id.task_type_tv, "field 'taskType'", TextView.class);
    target.taskDurationLL = Utils.findRequiredViewAsType(source, R.id.task_duration_ll, "field 'taskDurationLL'", LinearLayout.class);
    target.repeatFreqLL = Utils.findRequiredViewAsType(source, R.id.repeat_freq_ll, "field 'repeatFreqLL'", LinearLayout.class);
    target.taskFreqTv = Utils.findRequiredViewAsType(source, R.id.task_freq_tv, "field 'taskFreqTv'", TextView.class);
    target.awardType = Utils.findRequiredViewAsType(source, R.id.award_type_tv, "field 'awardType'", TextView.class);
    target.starType = Utils.findRequiredViewAsType(source, R.id.star_type, "field 'starType'", LinearLayout.class);
    target.moneyType = Utils.findRequiredViewAsType(source, R.id.money_type, "field 'moneyType'", LinearLayout.class);
    target.remindTimeLL = Utils.findRequiredViewAsType(source, R.id.remind_time_ll, "field 'remindTimeLL'", LinearLayout.class);
    target.taskRemindTime = Utils.findRequiredViewAsType(source, R.id.task_remind_time_tv, "field 'taskRemindTime'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTime'", TextView.class);
    target.taskDuration = Utils.findRequiredViewAsType(source, R.id.task_duration_tv, "field 'taskDuration'", TextView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskName'", TextView.class);
    target.awardMoney = Utils.findRequiredViewAsType(source, R.id.award_money_tv, "field 'awardMoney'", TextView.class);
    // starRb is cast to the app's own RatingBar class from the view package, so the layout must
    // use that class for the cast to succeed.
    target.starRb = Utils.findRequiredViewAsType(source, R.id.star_rb, "field 'starRb'", RatingBar.class);
    // delete_btn is both a field and a click source. The view is found once, cast to Button for
    // the field, and kept in deleteBtnView for unbinding.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'delete_btn' and method 'onViewClicked'");
    target.delete_btn = Utils.castView(view, R.id.delete_btn, "field 'delete_btn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // confrim_finish_ll is only a field. The clickable finish_confrim view is a separate id, bound
    // below without a field.
    target.confrim_finish_ll = Utils.findRequiredViewAsType(source, R.id.confrim_finish_ll, "field 'confrim_finish_ll'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.slInfo = Utils.findRequiredViewAsType(source, R.id.sl_info, "field 'slInfo'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // finish_confrim is listened to but not stored on the activity. Only the binding holds it, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.finish_confrim, "method 'onViewClicked'");
    finishConfrimView = view;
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
    GrowTaskDetialActivity target = this.target;
    // Calling unbind twice throws. Clearing target first makes every later call fail the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.taskType = null;
    target.taskDurationLL = null;
    target.repeatFreqLL = null;
    target.taskFreqTv = null;
    target.awardType = null;
    target.starType = null;
    target.moneyType = null;
    target.remindTimeLL = null;
    target.taskRemindTime = null;
    target.startTime = null;
    target.endTime = null;
    target.taskDuration = null;
    target.taskName = null;
    target.awardMoney = null;
    target.starRb = null;
    target.delete_btn = null;
    target.confrim_finish_ll = null;
    target.tvNoData = null;
    target.slInfo = null;

    // Removing the listeners drops the anonymous handlers that hold target, so these views stop
    // referencing the activity.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    finishConfrimView.setOnClickListener(null);
    finishConfrimView = null;
  }
}
