/*
 * Connects ChooseActivity's annotated fields and click handler. The constructor looks up three
 * required views into the activity's fields and gives the add and switch-account views debounced
 * listeners that both call onViewClicked. unbind reverses this by nulling the fields and
 * listeners, and it may run only once.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.gangwantechlibrary.component.bannderview.BannerView;
import com.albenix.maiterui.logistics.R;

public class ChooseActivity_ViewBinding implements Unbinder {
  private ChooseActivity target;

  private View tvAddView;
  private View tvSwitchAccountView;

  @UiThread
  public ChooseActivity_ViewBinding(ChooseActivity target) {
    // The activity form uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseActivity_ViewBinding(final ChooseActivity target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_account, "method 'onViewClicked'");
    tvSwitchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.gridView = null;
    target.swipeRefreshLayout = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSwitchAccountView.setOnClickListener(null);
    tvSwitchAccountView = null;
  }
}
