/*
 * Connects SettingFragment to its layout. The constructor fills the three view fields and attaches
 * a listener to each of the four rows, keeping those rows in fields so unbind can detach them.
 * unbind clears the target reference first and then nulls the fragment's fields and removes every
 * listener. The order in which listeners are attached does not matter, since each one only
 * forwards its own view.
 */
package com.sylario.she.ceight.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylario.she.ceight.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the settings views and sends all four clickable ids to viewClick, which branches on the
 * clicked view's id.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Held only so unbind can remove the listener; unbind nulls it afterwards.
   */
  private View feedbackView;

  private View policyView;

  private View layoutPrivacyView;

  private View aboutView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Every id must resolve to a view in the same layout, or the lookup throws.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    target.tvRecordNumber = Utils.findRequiredViewAsType(source, R.id.tvRecordNumber, "field 'tvRecordNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    feedbackView = view;
    // Each listener passes the tapped view itself, so viewClick reads its id to choose the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    layoutPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'viewClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Guards against a double unbind: the first call nulls target, so the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.fl = null;
    target.tvRecordNumber = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the fragment.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    layoutPrivacyView.setOnClickListener(null);
    layoutPrivacyView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
