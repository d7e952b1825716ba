/*
 * Connects the activity's annotated view fields to the views in its layout and sends clicks on the
 * driver label and the confirm button to the activity's onClick. The constructor finds each view
 * by id and fails if a view is missing or has the wrong type. unbind reverses this by clearing the
 * fields and both click listeners, and it may be called only once.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class AllocationEntryDetailActivity_ViewBinding implements Unbinder {
  private AllocationEntryDetailActivity target;

  /**
   * Keeps the confirm button so that unbind can remove its listener.
   */
  private View view2131230789;

  /**
   * Keeps the driver label so that unbind can remove its listener.
   */
  private View view2131231167;

  @UiThread
  public AllocationEntryDetailActivity_ViewBinding(AllocationEntryDetailActivity target) {
    // Searches the window's decor view, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllocationEntryDetailActivity_ViewBinding(final AllocationEntryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.textVieiwOrderNo = Utils.findRequiredViewAsType(source, R.id.textVieiwOrderNo, "field 'textVieiwOrderNo'", TextView.class);
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    target.textViewWeight = Utils.findRequiredViewAsType(source, R.id.textViewWeight, "field 'textViewWeight'", TextView.class);
    target.editTextSaleNW = Utils.findRequiredViewAsType(source, R.id.editTextSaleNW, "field 'editTextSaleNW'", EditText.class);
    target.textVIewNum = Utils.findRequiredViewAsType(source, R.id.textVIewNum, "field 'textVIewNum'", TextView.class);
    target.editTextSaleItems = Utils.findRequiredViewAsType(source, R.id.editTextSaleItems, "field 'editTextSaleItems'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewDeiver, "field 'textViewDeiver' and method 'onClick'");
    target.textViewDeiver = Utils.castView(view, R.id.textViewDeiver, "field 'textViewDeiver'", TextView.class);
    view2131231167 = view;
    // Wraps the call to onClick in the library's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView48 = Utils.findRequiredViewAsType(source, R.id.imageView48, "field 'imageView48'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.editTextRemark = Utils.findRequiredViewAsType(source, R.id.editTextRemark, "field 'editTextRemark'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.buttonOK, "field 'buttonOK' and method 'onClick'");
    target.buttonOK = Utils.castView(view, R.id.buttonOK, "field 'buttonOK'", Button.class);
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerYsdw = Utils.findRequiredViewAsType(source, R.id.spinner_ysdw, "field 'spinnerYsdw'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationEntryDetailActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textVieiwOrderNo = null;
    target.llAddView = null;
    target.textViewWeight = null;
    target.editTextSaleNW = null;
    target.textVIewNum = null;
    target.editTextSaleItems = null;
    target.textViewDeiver = null;
    target.imageView48 = null;
    target.spinner = null;
    target.editTextRemark = null;
    target.scrollView = null;
    target.buttonOK = null;
    target.spinnerYsdw = null;

    // Removes the listeners from the kept views so that clicks no longer reach the activity.
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
