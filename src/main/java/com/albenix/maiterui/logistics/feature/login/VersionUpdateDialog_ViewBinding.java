/*
 * Binds VersionUpdateDialog's fields to views found under a root, the dialog itself by default,
 * and sends clicks on the update button to onViewClicked through a debouncing listener. unbind
 * nulls the fields, removes that listener and rejects a second call.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
  private VersionUpdateDialog target;

  private View btnLjgxView;

  @UiThread
  public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target) {
    // The view is its own root because init inflated the layout into it.
    this(target, target);
  }

  @UiThread
  public VersionUpdateDialog_ViewBinding(final VersionUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
    target.tvBbh = Utils.findRequiredViewAsType(source, R.id.tv_bbh, "field 'tvBbh'", TextView.class);
    target.tvGxnr = Utils.findRequiredViewAsType(source, R.id.tv_gxnr, "field 'tvGxnr'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
    target.llKsxz = Utils.findRequiredViewAsType(source, R.id.ll_ksxz, "field 'llKsxz'", LinearLayout.class);
    // findRequiredView throws if the button id is missing; the text names both the field and the
    // click method for that error.
    view = Utils.findRequiredView(source, R.id.btn_ljgx, "field 'btnLjgx' and method 'onViewClicked'");
    target.btnLjgx = Utils.castView(view, R.id.btn_ljgx, "field 'btnLjgx'", Button.class);
    // Kept so unbind can detach the click listener.
    btnLjgxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.ivImg = null;
    target.tvBt = null;
    target.tvBbh = null;
    target.tvGxnr = null;
    target.progressBar = null;
    target.tvJd = null;
    target.llKsxz = null;
    target.btnLjgx = null;

    btnLjgxView.setOnClickListener(null);
    btnLjgxView = null;
  }
}
