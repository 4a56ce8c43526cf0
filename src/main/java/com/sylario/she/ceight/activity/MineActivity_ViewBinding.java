/*
 * Binds MineActivity's views. The constructor looks up the back ImageView and the policy, feedback
 * and layoutPrivacy rows in the source view, and sends each row's debounced click to
 * target.viewClick with the tapped view. The rows are kept in fields so unbind can remove their
 * listeners and drop every reference. unbind works once per binding.
 */
package com.sylario.she.ceight.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylario.she.ceight.R;

/**
 * Binds MineActivity's back view and sends the three row clicks to viewClick.
 */
public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  private View policyView;

  private View feedbackView;

  private View layoutPrivacyView;

  public MineActivity_ViewBinding(MineActivity target) {
    // With no view given, lookups start at the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    feedbackView = view;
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
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;

    // Clearing the listeners stops the rows from holding the activity after unbinding.
    policyView.setOnClickListener(null);
    policyView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    layoutPrivacyView.setOnClickListener(null);
    layoutPrivacyView = null;
  }
}
