/*
 * Connects ThWxdActivity's annotated fields to views found under a source view and routes clicks
 * on the driver label and the OK button to target.onClick. unbind reverses all of this. The two
 * click views are kept in fields so their listeners can be detached later. A binding is meant to
 * be created once and unbound once.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class ThWxdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats null as "already cleared".
   */
  private ThWxdActivity target;

  private View view2131231167;

  private View view2131230789;

  @UiThread
  public ThWxdActivity_ViewBinding(ThWxdActivity target) {
    // Searches the whole window decor view, so the layout must already be set, which is why
    // ButterKnife.bind follows setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThWxdActivity_ViewBinding(final ThWxdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is missing or the
    // view has another type.
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    target.textViewWeight = Utils.findRequiredViewAsType(source, R.id.textViewWeight, "field 'textViewWeight'", TextView.class);
    target.editTextSaleNW = Utils.findRequiredViewAsType(source, R.id.editTextSaleNW, "field 'editTextSaleNW'", EditText.class);
    target.textVIewNum = Utils.findRequiredViewAsType(source, R.id.textVIewNum, "field 'textVIewNum'", TextView.class);
    target.editTextSaleItems = Utils.findRequiredViewAsType(source, R.id.editTextSaleItems, "field 'editTextSaleItems'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewDeiver, "field 'textViewDeiver' and method 'onClick'");
    target.textViewDeiver = Utils.castView(view, R.id.textViewDeiver, "field 'textViewDeiver'", TextView.class);
    view2131231167 = view;
    // The debouncing listener drops a click that follows too soon after another. Both listeners
    // call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView48 = Utils.findRequiredViewAsType(source, R.id.imageView48, "field 'imageView48'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.spinnerFhdd = Utils.findRequiredViewAsType(source, R.id.spinner_fhdd, "field 'spinnerFhdd'", Spinner.class);
    target.etRecordSingleNum = Utils.findRequiredViewAsType(source, R.id.et_record_single_num, "field 'etRecordSingleNum'", EditText.class);
    target.spinnerGk = Utils.findRequiredViewAsType(source, R.id.spinner_gk, "field 'spinnerGk'", Spinner.class);
    target.etCh = Utils.findRequiredViewAsType(source, R.id.et_ch, "field 'etCh'", EditText.class);
    target.editTextRemark = Utils.findRequiredViewAsType(source, R.id.editTextRemark, "field 'editTextRemark'", EditText.class);
    target.spinnerYsdw = Utils.findRequiredViewAsType(source, R.id.spinner_ysdw, "field 'spinnerYsdw'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.buttonOK, "field 'buttonOK' and method 'onClick'");
    target.buttonOK = Utils.castView(view, R.id.buttonOK, "field 'buttonOK'", Button.class);
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThWxdActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOrderNo = null;
    target.llAddView = null;
    target.textViewWeight = null;
    target.editTextSaleNW = null;
    target.textVIewNum = null;
    target.editTextSaleItems = null;
    target.textViewDeiver = null;
    target.imageView48 = null;
    target.spinner = null;
    target.spinnerFhdd = null;
    target.etRecordSingleNum = null;
    target.spinnerGk = null;
    target.etCh = null;
    target.editTextRemark = null;
    target.spinnerYsdw = null;
    target.buttonOK = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
