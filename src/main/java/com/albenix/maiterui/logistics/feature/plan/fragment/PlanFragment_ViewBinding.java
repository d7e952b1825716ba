/*
 * Binds PlanFragment's radio group, underline layout and pager from its root view, and sends taps
 * on the floating button to onClick. A missing view or a view of the wrong type makes the lookup
 * fail at once. unbind clears those fields and the button's listener, and may be called only once.
 */
package com.albenix.maiterui.logistics.feature.plan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.gangwantechlibrary.component.easyjazzyviewpager.EasyJazzyViewPager;
import com.albenix.maiterui.logistics.R;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  /**
   * The floating button, kept only so unbind can remove its listener.
   */
  private View view2131231288;

  @UiThread
  public PlanFragment_ViewBinding(final PlanFragment target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.linearLayoutTag = Utils.findRequiredViewAsType(source, R.id.linearLayoutTag, "field 'linearLayoutTag'", LinearLayout.class);
    target.jazzyPager = Utils.findRequiredViewAsType(source, R.id.jazzy_pager, "field 'jazzyPager'", EasyJazzyViewPager.class);
    // The fragment keeps no field for this button; only its click is bound.
    view = Utils.findRequiredView(source, R.id.viewFloatButton, "method 'onClick'");
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanFragment target = this.target;
    // target is nulled on the first call, so a second call throws here rather than touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.linearLayoutTag = null;
    target.jazzyPager = null;

    // The listener is detached first, so the button no longer calls into the fragment after its
    // view is destroyed.
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
  }
}
