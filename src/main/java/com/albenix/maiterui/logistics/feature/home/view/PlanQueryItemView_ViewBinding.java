/*
 * Connects each TextView field of a PlanQueryItemView to the view with the matching id in a source
 * tree, and later releases them. The one-argument constructor searches the target view itself; the
 * two-argument form searches any given root. unbind clears the stored target and nulls all
 * eighteen fields, and a second call throws, so each instance can be released only once. The
 * fields are package-private, which is why this class must share the package of PlanQueryItemView.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class PlanQueryItemView_ViewBinding implements Unbinder {
  /**
   * Holds a value from construction until unbind; its null value is what marks the binding as
   * already released.
   */
  private PlanQueryItemView target;

  @UiThread
  public PlanQueryItemView_ViewBinding(PlanQueryItemView target) {
    // Uses the target as its own source, which fits init, where the layout is inflated directly
    // into the view.
    this(target, target);
  }

  @UiThread
  public PlanQueryItemView_ViewBinding(PlanQueryItemView target, View source) {
    this.target = target;

    // Each lookup needs the id present in the source and the view to be a TextView, otherwise
    // Utils.findRequiredViewAsType throws with the quoted field name in its message. This list
    // must stay in step with the @BindView fields.
    target.tvJhdh = Utils.findRequiredViewAsType(source, R.id.tv_jhdh, "field 'tvJhdh'", TextView.class);
    target.tvCphm = Utils.findRequiredViewAsType(source, R.id.tv_cphm, "field 'tvCphm'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvKssj = Utils.findRequiredViewAsType(source, R.id.tv_kssj, "field 'tvKssj'", TextView.class);
    target.tvWlmc = Utils.findRequiredViewAsType(source, R.id.tv_wlmc, "field 'tvWlmc'", TextView.class);
    target.tvGgxh = Utils.findRequiredViewAsType(source, R.id.tv_ggxh, "field 'tvGgxh'", TextView.class);
    target.tvSjxm = Utils.findRequiredViewAsType(source, R.id.tv_sjxm, "field 'tvSjxm'", TextView.class);
    target.tvCydw = Utils.findRequiredViewAsType(source, R.id.tv_cydw, "field 'tvCydw'", TextView.class);
    target.tvJhlx = Utils.findRequiredViewAsType(source, R.id.tv_jhlx, "field 'tvJhlx'", TextView.class);
    target.tvJssj = Utils.findRequiredViewAsType(source, R.id.tv_jssj, "field 'tvJssj'", TextView.class);
    target.tvYzsl = Utils.findRequiredViewAsType(source, R.id.tv_yzsl, "field 'tvYzsl'", TextView.class);
    target.tvYzjs = Utils.findRequiredViewAsType(source, R.id.tv_yzjs, "field 'tvYzjs'", TextView.class);
    target.tvSfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tvSfzh'", TextView.class);
    target.tvDdzt = Utils.findRequiredViewAsType(source, R.id.tv_ddzt, "field 'tvDdzt'", TextView.class);
    target.tvPcr = Utils.findRequiredViewAsType(source, R.id.tv_pcr, "field 'tvPcr'", TextView.class);
    target.tvCllx = Utils.findRequiredViewAsType(source, R.id.tv_cllx, "field 'tvCllx'", TextView.class);
    target.tvBldh = Utils.findRequiredViewAsType(source, R.id.tv_bldh, "field 'tvBldh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the views can still be nulled after the field is cleared.
    PlanQueryItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, a later setData on the same view throws a NullPointerException at its
    // first setText.
    target.tvJhdh = null;
    target.tvCphm = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvKssj = null;
    target.tvWlmc = null;
    target.tvGgxh = null;
    target.tvSjxm = null;
    target.tvCydw = null;
    target.tvJhlx = null;
    target.tvJssj = null;
    target.tvYzsl = null;
    target.tvYzjs = null;
    target.tvSfzh = null;
    target.tvDdzt = null;
    target.tvPcr = null;
    target.tvCllx = null;
    target.tvBldh = null;
  }
}
