/*
 * Connects the eight TextView fields of a TransactionQueryItemView to views found by id in a
 * source tree, and releases them in unbind. The constructors, the required lookups and the
 * single-use unbind work the same way as in the plan-row binding.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class TransactionQueryItemView_ViewBinding implements Unbinder {
  private TransactionQueryItemView target;

  @UiThread
  public TransactionQueryItemView_ViewBinding(TransactionQueryItemView target) {
    // Searches the target itself, matching init, which inflates the row layout into the view.
    this(target, target);
  }

  @UiThread
  public TransactionQueryItemView_ViewBinding(TransactionQueryItemView target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws, naming the field in the message. The
    // ids here must match the @BindView annotations in TransactionQueryItemView.
    target.tvJydh = Utils.findRequiredViewAsType(source, R.id.tv_jydh, "field 'tvJydh'", TextView.class);
    target.tvDwmc = Utils.findRequiredViewAsType(source, R.id.tv_dwmc, "field 'tvDwmc'", TextView.class);
    target.tvFkje = Utils.findRequiredViewAsType(source, R.id.tv_fkje, "field 'tvFkje'", TextView.class);
    target.tvJsry = Utils.findRequiredViewAsType(source, R.id.tv_jsry, "field 'tvJsry'", TextView.class);
    target.tvFklx = Utils.findRequiredViewAsType(source, R.id.tv_fklx, "field 'tvFklx'", TextView.class);
    target.tvYwbm = Utils.findRequiredViewAsType(source, R.id.tv_ywbm, "field 'tvYwbm'", TextView.class);
    target.tvJyrq = Utils.findRequiredViewAsType(source, R.id.tv_jyrq, "field 'tvJyrq'", TextView.class);
    target.tvFkfs = Utils.findRequiredViewAsType(source, R.id.tv_fkfs, "field 'tvFkfs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionQueryItemView target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, setData on this view throws a NullPointerException.
    target.tvJydh = null;
    target.tvDwmc = null;
    target.tvFkje = null;
    target.tvJsry = null;
    target.tvFklx = null;
    target.tvYwbm = null;
    target.tvJyrq = null;
    target.tvFkfs = null;
  }
}
