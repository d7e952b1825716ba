/*
 * Connects an OrderQueryItemView to the thirteen text views of its layout and disconnects them
 * again. The constructor resolves each id from the source view into the matching package-visible
 * field. unbind nulls the same fields and marks the binding as used. No listeners are set, so
 * unlike the other item bindings there is nothing else to release.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class OrderQueryItemView_ViewBinding implements Unbinder {

    private OrderQueryItemView target;

    @UiThread
    public OrderQueryItemView_ViewBinding(OrderQueryItemView target) {
        // The one-argument form uses the target as its own lookup root, so every id must be inside
        // the target's hierarchy.
        this(target, target);
    }

    @UiThread
    public OrderQueryItemView_ViewBinding(OrderQueryItemView target, View source) {
        this.target = target;

        // Each lookup throws at once if its id is missing or its view is not a TextView. A layout
        // that lacks one of these ids therefore fails at bind time rather than on a later setText.
        target.tvJhdh = Utils.findRequiredViewAsType(source, R.id.tv_jhdh, "field 'tvJhdh'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvKssj = Utils.findRequiredViewAsType(source, R.id.tv_kssj, "field 'tvKssj'", TextView.class);
        target.tvHtsl = Utils.findRequiredViewAsType(source, R.id.tv_htsl, "field 'tvHtsl'", TextView.class);
        target.tvGgxh = Utils.findRequiredViewAsType(source, R.id.tv_ggxh, "field 'tvGgxh'", TextView.class);
        target.tvSysl = Utils.findRequiredViewAsType(source, R.id.tv_sysl, "field 'tvSysl'", TextView.class);
        target.tvDdlx = Utils.findRequiredViewAsType(source, R.id.tv_ddlx, "field 'tvDdlx'", TextView.class);
        target.tvJssj = Utils.findRequiredViewAsType(source, R.id.tv_jssj, "field 'tvJssj'", TextView.class);
        target.tvWlmc = Utils.findRequiredViewAsType(source, R.id.tv_wlmc, "field 'tvWlmc'", TextView.class);
        target.tvFhdd = Utils.findRequiredViewAsType(source, R.id.tv_fhdd, "field 'tvFhdd'", TextView.class);
        target.tvShdd = Utils.findRequiredViewAsType(source, R.id.tv_shdd, "field 'tvShdd'", TextView.class);
        target.tvCkmc = Utils.findRequiredViewAsType(source, R.id.tv_ckmc, "field 'tvCkmc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderQueryItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind hit the check above and
        // throw instead of repeating the work.
        this.target = null;

        // Once these fields are null, a setData call on the target would fail on its first
        // setText, so setData is only usable while the view is bound.
        target.tvJhdh = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.tvKssj = null;
        target.tvHtsl = null;
        target.tvGgxh = null;
        target.tvSysl = null;
        target.tvDdlx = null;
        target.tvJssj = null;
        target.tvWlmc = null;
        target.tvFhdd = null;
        target.tvShdd = null;
        target.tvCkmc = null;
    }
}
