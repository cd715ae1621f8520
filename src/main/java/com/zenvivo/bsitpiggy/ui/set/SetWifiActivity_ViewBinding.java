/*
 * Connects SetWifiActivity's annotated fields and its onViewClicked handler to views found under a
 * root view, and undoes this in unbind. The single-argument constructor uses the activity window's
 * decor view as that root. Four views forward clicks to onViewClicked through debouncing
 * listeners, and the four View fields keep those views only so unbind can detach their listeners.
 */
package com.zenvivo.bsitpiggy.ui.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class SetWifiActivity_ViewBinding implements Unbinder {
  private SetWifiActivity target;

  private View tvWifiSsidView;
  private View btnConfirmView;
  private View imgWifiEyeView;
  private View imgToolbarLeftView;

  @UiThread
  public SetWifiActivity_ViewBinding(SetWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWifiActivity_ViewBinding(final SetWifiActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups raise an error naming the quoted field or method when the id is missing or
    // the view has another type, so the layout must contain every listed view.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wifi_ssid, "field 'tvWifiSsid' and method 'onViewClicked'");
    target.tvWifiSsid = Utils.castView(view, R.id.tv_wifi_ssid, "field 'tvWifiSsid'", TextView.class);
    tvWifiSsidView = view;
    // The debouncing listener drops a tap that arrives before the previous accepted tap has
    // cleared, so rapid repeats reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtWifiPsw = Utils.findRequiredViewAsType(source, R.id.edt_wifi_psw, "field 'edtWifiPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWifiMsg = Utils.findRequiredViewAsType(source, R.id.tv_wifi_msg, "field 'tvWifiMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_wifi_eye, "field 'imgWifiEye' and method 'onViewClicked'");
    target.imgWifiEye = Utils.castView(view, R.id.img_wifi_eye, "field 'imgWifiEye'", ImageView.class);
    imgWifiEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field; only its listener is bound, and the view is kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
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
    SetWifiActivity target = this.target;
    // A second call throws because target is cleared first; after unbind the activity's view
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvWifiSsid = null;
    target.edtWifiPsw = null;
    target.btnConfirm = null;
    target.tvWifiMsg = null;
    target.imgWifiEye = null;

    // Removing the listeners stops the views from holding the activity through the listeners,
    // which refer to target, once the fields are cleared.
    tvWifiSsidView.setOnClickListener(null);
    tvWifiSsidView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    imgWifiEyeView.setOnClickListener(null);
    imgWifiEyeView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
