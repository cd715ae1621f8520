/*
 * Binds MineFragment's header image, phone text and message red-dot image from the fragment's root
 * view. It wires ten click targets (scan, header area, messages, bus card, service, settings, bank
 * card, baby files, device, growth evaluation) to one onViewClicked(View), which tells them apart
 * by the view passed. There is no decor-view constructor, so the caller supplies the inflated
 * root. unbind detaches every listener and clears the three fragment fields, and a second call
 * throws.
 */
package com.zenvivo.bsitpiggy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * None of these ten views has a field on the fragment; these references are what unbind uses to
   * detach their listeners.
   */
  private View imgMyScanView;

  private View llMineHeaderView;

  private View imgMyMessageView;

  private View tvMyBusCardView;

  private View tvMyServiceView;

  private View tvMySetView;

  private View tvMyBankCardView;

  private View tvBabyFilesView;

  private View tvMyDeviceView;

  private View tvBabyGrowEvaluationView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mine_header_iv = Utils.findRequiredViewAsType(source, R.id.mine_header_iv, "field 'mine_header_iv'", ImageView.class);
    target.tvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tvMyPhone'", TextView.class);
    target.message_red_iv = Utils.findRequiredViewAsType(source, R.id.message_red_iv, "field 'message_red_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_my_scan, "method 'onViewClicked'");
    imgMyScanView = view;
    // All ten listeners are debounced, so a rapid double tap on any entry calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_header, "method 'onViewClicked'");
    llMineHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_message, "method 'onViewClicked'");
    imgMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_bus_card, "method 'onViewClicked'");
    tvMyBusCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_service, "method 'onViewClicked'");
    tvMyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_set, "method 'onViewClicked'");
    tvMySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_bank_card, "method 'onViewClicked'");
    tvMyBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby_files, "method 'onViewClicked'");
    tvBabyFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_device, "method 'onViewClicked'");
    tvMyDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby_grow_evaluation, "method 'onViewClicked'");
    tvBabyGrowEvaluationView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running on view fields that
    // are already null.
    this.target = null;

    target.mine_header_iv = null;
    target.tvMyPhone = null;
    target.message_red_iv = null;

    // Removing each listener drops that anonymous listener's reference to the fragment, so the
    // views no longer keep the fragment reachable.
    imgMyScanView.setOnClickListener(null);
    imgMyScanView = null;
    llMineHeaderView.setOnClickListener(null);
    llMineHeaderView = null;
    imgMyMessageView.setOnClickListener(null);
    imgMyMessageView = null;
    tvMyBusCardView.setOnClickListener(null);
    tvMyBusCardView = null;
    tvMyServiceView.setOnClickListener(null);
    tvMyServiceView = null;
    tvMySetView.setOnClickListener(null);
    tvMySetView = null;
    tvMyBankCardView.setOnClickListener(null);
    tvMyBankCardView = null;
    tvBabyFilesView.setOnClickListener(null);
    tvBabyFilesView = null;
    tvMyDeviceView.setOnClickListener(null);
    tvMyDeviceView = null;
    tvBabyGrowEvaluationView.setOnClickListener(null);
    tvBabyGrowEvaluationView = null;
  }
}
