/*
 * Binds YYYYMMddDialog's title and its three wheel fields, and routes taps on the close and
 * confirm views to onViewClicked. All views are looked up by id inside the inflated source view.
 * unbind nulls those four fields and removes both click listeners. It can run only once, because a
 * second call finds target cleared and throws. The dialog's initView reads the wheel fields right
 * after binding, so every id here must exist in the dialog layout.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.wheelview.WheelView;

public class YYYYMMddDialog_ViewBinding implements Unbinder {
  private YYYYMMddDialog target;

  private View view2131296372;

  private View view2131296566;

  @UiThread
  public YYYYMMddDialog_ViewBinding(final YYYYMMddDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails at bind time with a message naming the field.
    target.tvCommonTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_time_title, "field 'tvCommonTimeTitle'", TextView.class);
    target.wheelCommon1 = Utils.findRequiredViewAsType(source, R.id.wheel_common1, "field 'wheelCommon1'", WheelView.class);
    target.wheelCommon2 = Utils.findRequiredViewAsType(source, R.id.wheel_common2, "field 'wheelCommon2'", WheelView.class);
    target.wheelCommon3 = Utils.findRequiredViewAsType(source, R.id.wheel_common3, "field 'wheelCommon3'", WheelView.class);
    // Both views share onViewClicked, which switches on the clicked view's id. Adding a button
    // here needs a matching case there.
    view = Utils.findRequiredView(source, R.id.img_common_time_close, "method 'onViewClicked'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_confirm, "method 'onViewClicked'");
    view2131296566 = view;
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
    // A local copy is kept so the fields can be nulled after the binding's reference is cleared.
    YYYYMMddDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTimeTitle = null;
    target.wheelCommon1 = null;
    target.wheelCommon2 = null;
    target.wheelCommon3 = null;

    // Removing the listeners releases the final target they captured.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
  }
}
