/*
 * Binds the views of the BdhzSsActivity layout to the activity's fields and sends clicks on three
 * text views and the confirm button to the activity's single onViewClicked handler. The
 * constructor looks up each view by id under a root view and stops with an error if a view is
 * missing or has the wrong type. It keeps the four clickable views so that unbind can detach their
 * listeners, and unbind works only once.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class BdhzSsActivity_ViewBinding implements Unbinder {
  private BdhzSsActivity target;

  /**
   * Each clickable view is kept only so that unbind can clear its listener.
   */
  private View wlmcView;

  private View ksrqView;

  private View jsrqView;

  private View confirmView;

  @UiThread
  public BdhzSsActivity_ViewBinding(BdhzSsActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BdhzSsActivity_ViewBinding(final BdhzSsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised if the lookup fails.
    target.etGgxh = Utils.findRequiredViewAsType(source, R.id.et_ggxh, "field 'etGgxh'", EditText.class);
    target.llGgxh = Utils.findRequiredViewAsType(source, R.id.llGgxh, "field 'llGgxh'", LinearLayout.class);
    // One lookup serves both the field and the listener, and castView then checks the type
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_wlmc, "field 'tvWlmc' and method 'onViewClicked'");
    target.tvWlmc = Utils.castView(view, R.id.tv_wlmc, "field 'tvWlmc'", TextView.class);
    wlmcView = view;
    // All four listeners call the same handler, so onViewClicked must tell the views apart by the
    // one it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWlmc = Utils.findRequiredViewAsType(source, R.id.llWlmc, "field 'llWlmc'", LinearLayout.class);
    target.etCphm = Utils.findRequiredViewAsType(source, R.id.et_cphm, "field 'etCphm'", EditText.class);
    target.llCphm = Utils.findRequiredViewAsType(source, R.id.llCphm, "field 'llCphm'", LinearLayout.class);
    target.spDdlx = Utils.findRequiredViewAsType(source, R.id.sp_ddlx, "field 'spDdlx'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_ksrq, "field 'tvKsrq' and method 'onViewClicked'");
    target.tvKsrq = Utils.castView(view, R.id.tv_ksrq, "field 'tvKsrq'", TextView.class);
    ksrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jsrq, "field 'tvJsrq' and method 'onViewClicked'");
    target.tvJsrq = Utils.castView(view, R.id.tv_jsrq, "field 'tvJsrq'", TextView.class);
    jsrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is bound only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BdhzSsActivity target = this.target;
    // Clearing target first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGgxh = null;
    target.llGgxh = null;
    target.tvWlmc = null;
    target.llWlmc = null;
    target.etCphm = null;
    target.llCphm = null;
    target.spDdlx = null;
    target.tvKsrq = null;
    target.tvJsrq = null;

    // Detaching each listener releases its captured reference to the activity.
    wlmcView.setOnClickListener(null);
    wlmcView = null;
    ksrqView.setOnClickListener(null);
    ksrqView = null;
    jsrqView.setOnClickListener(null);
    jsrqView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
