/*
 * Connects BabyInfoActivity's fields and click handler to its layout. The constructor looks up
 * each required view by id, stores it in the matching activity field, and attaches a debouncing
 * listener to five views. All five forward to onViewClicked, which switches on the view id. Views
 * that carry a listener are also kept in this object so that unbind can detach them. unbind clears
 * every field and listener and may run only once.
 */
package com.zenvivo.bsitpiggy.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

public class BabyInfoActivity_ViewBinding implements Unbinder {
  private BabyInfoActivity target;

  private View imgBabyHeadView;
  private View tvBabyBirthdayView;
  private View btnConfirmView;
  private View imgToolbarLeftView;
  private View tvChangeHeadView;

  @UiThread
  public BabyInfoActivity_ViewBinding(BabyInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, so the
    // layout and the field type must agree.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The description names both the field and the method, and it appears in the error if the view
    // is absent.
    view = Utils.findRequiredView(source, R.id.img_baby_head, "field 'imgBabyHead' and method 'onViewClicked'");
    target.imgBabyHead = Utils.castView(view, R.id.img_baby_head, "field 'imgBabyHead'", ImageView.class);
    imgBabyHeadView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on confirm does not send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtBabyName = Utils.findRequiredViewAsType(source, R.id.edt_baby_name, "field 'edtBabyName'", EditText.class);
    target.rbSexMan = Utils.findRequiredViewAsType(source, R.id.rb_sex_man, "field 'rbSexMan'", RadioButton.class);
    target.rbSexWoman = Utils.findRequiredViewAsType(source, R.id.rb_sex_woman, "field 'rbSexWoman'", RadioButton.class);
    target.rgBabySex = Utils.findRequiredViewAsType(source, R.id.rg_baby_sex, "field 'rgBabySex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_baby_birthday, "field 'tvBabyBirthday' and method 'onViewClicked'");
    target.tvBabyBirthday = Utils.castView(view, R.id.tv_baby_birthday, "field 'tvBabyBirthday'", TextView.class);
    tvBabyBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvBabyRelationship = Utils.findRequiredViewAsType(source, R.id.rv_baby_relationship, "field 'rvBabyRelationship'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No field is set for this view; it is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_head, "method 'onViewClicked'");
    tvChangeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyInfoActivity target = this.target;
    // A second unbind call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any repeat call.
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.imgBabyHead = null;
    target.edtBabyName = null;
    target.rbSexMan = null;
    target.rbSexWoman = null;
    target.rgBabySex = null;
    target.tvBabyBirthday = null;
    target.rvBabyRelationship = null;
    target.btnConfirm = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    imgBabyHeadView.setOnClickListener(null);
    imgBabyHeadView = null;
    tvBabyBirthdayView.setOnClickListener(null);
    tvBabyBirthdayView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    tvChangeHeadView.setOnClickListener(null);
    tvChangeHeadView = null;
  }
}
