/*
 * Binds the item view's fields by view id and wires the competition button to its onClick, then
 * undoes both on unbind.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class AllocationEntryItemView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private AllocationEntryItemView target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View buttonCompetitionView;

  @UiThread
  public AllocationEntryItemView_ViewBinding(AllocationEntryItemView target) {
    // The view is its own source, so every id is looked up inside it.
    this(target, target);
  }

  @UiThread
  public AllocationEntryItemView_ViewBinding(final AllocationEntryItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all six ids.
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.textViewStart = Utils.findRequiredViewAsType(source, R.id.textViewStart, "field 'textViewStart'", TextView.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.textViewEnd = Utils.findRequiredViewAsType(source, R.id.textViewEnd, "field 'textViewEnd'", TextView.class);
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    // The button is found as a plain View first so the same reference can be stored and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.buttonCompetition, "field 'buttonCompetition' and method 'onClick'");
    target.buttonCompetition = Utils.castView(view, R.id.buttonCompetition, "field 'buttonCompetition'", Button.class);
    buttonCompetitionView = view;
    // The debouncing listener drops a repeat click that lands before the previous one has been
    // handled.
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
    AllocationEntryItemView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOrderNo = null;
    target.textViewStart = null;
    target.imageView9 = null;
    target.textViewEnd = null;
    target.llAddView = null;
    target.buttonCompetition = null;

    buttonCompetitionView.setOnClickListener(null);
    buttonCompetitionView = null;
  }
}
