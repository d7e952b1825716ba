/*
 * Wires PlanView's viewPullList to its view. The constructor finds the view in the source and
 * stores it on the target, and unbind nulls it again. A second unbind throws.
 */
package com.albenix.maiterui.logistics.feature.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albenix.gangwantechlibrary.component.PullListView;
import com.albenix.maiterui.logistics.R;

public class PlanView_ViewBinding implements Unbinder {
  private PlanView target;

  @UiThread
  public PlanView_ViewBinding(PlanView target) {
    // With one argument, the PlanView itself is searched for the view.
    this(target, target);
  }

  @UiThread
  public PlanView_ViewBinding(PlanView target, View source) {
    this.target = target;

    target.viewPullList = Utils.findRequiredViewAsType(source, R.id.viewPullList, "field 'viewPullList'", PullListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPullList = null;
  }
}
