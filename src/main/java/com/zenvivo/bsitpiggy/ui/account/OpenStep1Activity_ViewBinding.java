/*
 * Connects the views of the first account-opening form to the fields of an OpenStep1Activity and
 * routes their clicks to its onViewClicked method. The two-argument constructor looks up each view
 * by id under a root view and stores it in the activity. It wraps every clickable view in a
 * debouncing listener and keeps a reference to each of those views here. unbind must run at most
 * once and later: it clears the activity's view fields, then detaches and forgets each stored
 * listener view.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class OpenStep1Activity_ViewBinding implements Unbinder {
  private OpenStep1Activity target;

  /**
   * These twelve fields hold only the views that received click listeners, so unbind can detach
   * those listeners even after the activity's own view fields are nulled.
   */
  private View tvSexView;

  private View tvStartDateView;

  private View tvEndDateView;

  private View tvJobClassificationView;

  private View tvJobView;

  private View tvIdentityView;

  private View idPositiveIvView;

  private View idNegativeIvView;

  private View tvChooseBankView;

  private View imgToolbarLeftView;

  private View tvLookExampleView;

  private View btnNextView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content layout
   * can be found; the window must already have its content set.
   */
  @UiThread
  public OpenStep1Activity_ViewBinding(OpenStep1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, so the
   * layout and the activity's field types must stay in step.
   */
  @UiThread
  public OpenStep1Activity_ViewBinding(final OpenStep1Activity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the error message raised when the lookup fails, to
    // name the field or method that needed the view.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    // Views that are both a field and a click target are found once as a plain View, cast for the
    // field, and kept uncast in tvSexView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onViewClicked'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    tvSexView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked once; the activity tells the
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_adress = Utils.findRequiredViewAsType(source, R.id.edt_adress, "field 'edt_adress'", EditText.class);
    target.edt_id_num = Utils.findRequiredViewAsType(source, R.id.edt_id_num, "field 'edt_id_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date' and method 'onViewClicked'");
    target.tv_start_date = Utils.castView(view, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onViewClicked'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_classification, "field 'tvJobClassification' and method 'onViewClicked'");
    target.tvJobClassification = Utils.castView(view, R.id.tv_job_classification, "field 'tvJobClassification'", TextView.class);
    tvJobClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
    target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'onViewClicked'");
    target.tvIdentity = Utils.castView(view, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    tvIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two image views follow the same find, cast, store and listen pattern as the text views,
    // with ImageView as the cast type.
    view = Utils.findRequiredView(source, R.id.id_positive_iv, "field 'id_positive_iv' and method 'onViewClicked'");
    target.id_positive_iv = Utils.castView(view, R.id.id_positive_iv, "field 'id_positive_iv'", ImageView.class);
    idPositiveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_negative_iv, "field 'id_negative_iv' and method 'onViewClicked'");
    target.id_negative_iv = Utils.castView(view, R.id.id_negative_iv, "field 'id_negative_iv'", ImageView.class);
    idNegativeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get no listener, so nothing for them is kept here and unbind only nulls the
    // activity's fields.
    target.id_positive_tv = Utils.findRequiredViewAsType(source, R.id.id_positive_tv, "field 'id_positive_tv'", TextView.class);
    target.id_negative_tv = Utils.findRequiredViewAsType(source, R.id.id_negative_tv, "field 'id_negative_tv'", TextView.class);
    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'checkProtocol'", CheckBox.class);
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    target.parent_cl = Utils.findRequiredViewAsType(source, R.id.parent_cl, "field 'parent_cl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_bank, "field 'tvChooseBank' and method 'onViewClicked'");
    target.tvChooseBank = Utils.castView(view, R.id.tv_choose_bank, "field 'tvChooseBank'", TextView.class);
    tvChooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only: the activity has no field for this view, so it is stored only here
    // for later detaching.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_example, "method 'onViewClicked'");
    tvLookExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because the first call clears target before doing
   * anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenStep1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field the constructor filled, so the activity no longer holds views after
    // unbinding.
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.edtName = null;
    target.tv_sex = null;
    target.edt_adress = null;
    target.edt_id_num = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tvJobClassification = null;
    target.tvJob = null;
    target.tvIdentity = null;
    target.id_positive_iv = null;
    target.id_negative_iv = null;
    target.id_positive_tv = null;
    target.id_negative_tv = null;
    target.checkProtocol = null;
    target.tv_protocol = null;
    target.parent_cl = null;
    target.tvChooseBank = null;

    // Clears each click listener before dropping the view reference; otherwise a view outliving
    // the binding would still call back into the activity.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvJobClassificationView.setOnClickListener(null);
    tvJobClassificationView = null;
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    tvIdentityView.setOnClickListener(null);
    tvIdentityView = null;
    idPositiveIvView.setOnClickListener(null);
    idPositiveIvView = null;
    idNegativeIvView.setOnClickListener(null);
    idNegativeIvView = null;
    tvChooseBankView.setOnClickListener(null);
    tvChooseBankView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    tvLookExampleView.setOnClickListener(null);
    tvLookExampleView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
