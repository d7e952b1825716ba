/*
 * Fills the summary item's nine text view fields from the layout by id and clears them on unbind;
 * no listeners are involved.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class BdhzItemView_ViewBinding implements Unbinder {
  private BdhzItemView target;

  @UiThread
  public BdhzItemView_ViewBinding(BdhzItemView target) {
    // The view serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public BdhzItemView_ViewBinding(BdhzItemView target, View source) {
    this.target = target;

    // Every listed id must exist in the inflated layout as a TextView, tv_lx included, or the
    // constructor throws.
    target.tvWlmc = Utils.findRequiredViewAsType(source, R.id.tv_wlmc, "field 'tvWlmc'", TextView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BdhzItemView target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the item's fields are null, so setData must not be called on an unbound item.
    target.tvWlmc = null;
    target.tvLx = null;
    target.tv1 = null;
    target.tv3 = null;
    target.tv5 = null;
    target.tv7 = null;
    target.tv2 = null;
    target.tv4 = null;
    target.tv6 = null;
  }
}
