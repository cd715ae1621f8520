/*
 * Connects AddBabyWishActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id and routes the back icon and
 * confirm button to onViewClicked through debouncing listeners. unbind nulls the same fields and
 * listeners so the views no longer point back at the activity.
 */
package com.zenvivo.bsitpiggy.ui.growplan;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class AddBabyWishActivity_ViewBinding implements Unbinder {
  private AddBabyWishActivity target;

  private View imgToolbarLeftView;

  private View btnConfirmView;

  @UiThread
  public AddBabyWishActivity_ViewBinding(AddBabyWishActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBabyWishActivity_ViewBinding(final AddBabyWishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // class, instead of leaving the field null.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvWishStarNum = Utils.findRequiredViewAsType(source, R.id.tv_wish_star_num, "field 'tvWishStarNum'", TextView.class);
    target.edtWishName = Utils.findRequiredViewAsType(source, R.id.edt_wish_name, "field 'edtWishName'", EditText.class);
    target.edtWishStar = Utils.findRequiredViewAsType(source, R.id.edt_wish_star, "field 'edtWishStar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which helps keep a
    // double tap on confirm from sending two exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    AddBabyWishActivity target = this.target;
    // A second unbind fails here. target is cleared first so the check holds for every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvWishStarNum = null;
    target.edtWishName = null;
    target.edtWishStar = null;

    // The listener hold the activity through target, so removing it lets the view stop referencing
    // the activity.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
