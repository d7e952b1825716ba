/*
 * Looks up the fourteen text views of the query item by id and stores them in its fields; unbind
 * clears them again. No listeners are set here, because the item's click handler is attached in
 * its own constructor.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class BDQueryItemView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private BDQueryItemView target;

  @UiThread
  public BDQueryItemView_ViewBinding(BDQueryItemView target) {
    // Uses the view itself as the search root.
    this(target, target);
  }

  @UiThread
  public BDQueryItemView_ViewBinding(BDQueryItemView target, View source) {
    this.target = target;

    // Each call throws if the id is absent from the layout or names a view that is not a TextView,
    // so a layout change that drops one of these ids fails here rather than later in setData.
    target.tvBddh = Utils.findRequiredViewAsType(source, R.id.tv_bddh, "field 'tvBddh'", TextView.class);
    target.tvCphm = Utils.findRequiredViewAsType(source, R.id.tv_cphm, "field 'tvCphm'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvRcsj = Utils.findRequiredViewAsType(source, R.id.tv_rcsj, "field 'tvRcsj'", TextView.class);
    target.tvWlmc = Utils.findRequiredViewAsType(source, R.id.tv_wlmc, "field 'tvWlmc'", TextView.class);
    target.tvGgxh = Utils.findRequiredViewAsType(source, R.id.tv_ggxh, "field 'tvGgxh'", TextView.class);
    target.tvSjxm = Utils.findRequiredViewAsType(source, R.id.tv_sjxm, "field 'tvSjxm'", TextView.class);
    target.tvCydw = Utils.findRequiredViewAsType(source, R.id.tv_cydw, "field 'tvCydw'", TextView.class);
    target.tvBdlx = Utils.findRequiredViewAsType(source, R.id.tv_bdlx, "field 'tvBdlx'", TextView.class);
    target.tvJssj = Utils.findRequiredViewAsType(source, R.id.tv_jssj, "field 'tvJssj'", TextView.class);
    target.tvJssl = Utils.findRequiredViewAsType(source, R.id.tv_jssl, "field 'tvJssl'", TextView.class);
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    target.tvSfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tvSfzh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BDQueryItemView target = this.target;
    // Calling unbind twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, setData on the same item would throw NullPointerException, so the item
    // must not be filled after unbind.
    target.tvBddh = null;
    target.tvCphm = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvRcsj = null;
    target.tvWlmc = null;
    target.tvGgxh = null;
    target.tvSjxm = null;
    target.tvCydw = null;
    target.tvBdlx = null;
    target.tvJssj = null;
    target.tvJssl = null;
    target.tvSjh = null;
    target.tvSfzh = null;
  }
}
