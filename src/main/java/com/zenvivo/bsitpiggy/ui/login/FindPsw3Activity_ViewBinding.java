/*
 * Wires FindPsw3Activity's annotated fields and click handler to its layout. The constructor finds
 * each view by id under a root view, casts it to the field's type and assigns it. For the six
 * clickable views it also installs a debouncing listener that forwards to onViewClicked and keeps
 * its own reference to the view. unbind undoes this by nulling the activity's fields and detaching
 * those listeners, and it can succeed only once.
 */
package com.zenvivo.bsitpiggy.ui.login;

import android.view.View;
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

public class FindPsw3Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already released.
   */
  private FindPsw3Activity target;

  /**
   * Held apart from the activity's fields so unbind can still detach the listeners after nulling
   * those fields.
   */
  private View imgToolbarLeftView;
  private View imgPswClearView;
  private View imgPswEyeView;
  private View imgPswClear2View;
  private View imgPswEye2View;
  private View tvFinishView;

  @UiThread
  public FindPsw3Activity_ViewBinding(FindPsw3Activity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPsw3Activity_ViewBinding(final FindPsw3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // description string goes into the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "field 'img_toolbar_left' and method 'onViewClicked'");
    target.img_toolbar_left = Utils.castView(view, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    imgToolbarLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'edtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_psw_clear, "field 'imgPswClear' and method 'onViewClicked'");
    target.imgPswClear = Utils.castView(view, R.id.img_psw_clear, "field 'imgPswClear'", ImageView.class);
    imgPswClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_psw_eye, "field 'imgPswEye' and method 'onViewClicked'");
    target.imgPswEye = Utils.castView(view, R.id.img_psw_eye, "field 'imgPswEye'", ImageView.class);
    imgPswEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPsw2 = Utils.findRequiredViewAsType(source, R.id.edt_psw2, "field 'edtPsw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_psw_clear2, "field 'imgPswClear2' and method 'onViewClicked'");
    target.imgPswClear2 = Utils.castView(view, R.id.img_psw_clear2, "field 'imgPswClear2'", ImageView.class);
    imgPswClear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_psw_eye2, "field 'imgPswEye2' and method 'onViewClicked'");
    target.imgPswEye2 = Utils.castView(view, R.id.img_psw_eye2, "field 'imgPswEye2'", ImageView.class);
    imgPswEye2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click listener is attached.
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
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
    FindPsw3Activity target = this.target;
    // A second unbind call fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.img_toolbar_left = null;
    target.tvToolbarTitle = null;
    target.edtPsw = null;
    target.imgPswClear = null;
    target.imgPswEye = null;
    target.edtPsw2 = null;
    target.imgPswClear2 = null;
    target.imgPswEye2 = null;
    target.ll2 = null;
    target.tv_finish = null;

    // Detaching the listeners stops these views from forwarding clicks to an activity whose fields
    // are now null.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    imgPswClearView.setOnClickListener(null);
    imgPswClearView = null;
    imgPswEyeView.setOnClickListener(null);
    imgPswEyeView = null;
    imgPswClear2View.setOnClickListener(null);
    imgPswClear2View = null;
    imgPswEye2View.setOnClickListener(null);
    imgPswEye2View = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
