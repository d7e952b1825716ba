/*
 * Wires CarryEntryDetailActivity to its layout: the constructor looks up each view by id into the
 * activity's fields and attaches debounced listeners that forward taps on textViewDeiver and
 * buttonOK to the activity's onClick; unbind reverses all of it. The fields are valid only between
 * construction and unbind, and unbind may run just once.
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

/**
 * Binds the views of CarryEntryDetailActivity's layout and routes the driver and OK views to its
 * onClick.
 */
public class CarryEntryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; null once unbound.
   */
  private CarryEntryDetailActivity target;

  /**
   * Kept so unbind can detach the listener set on this view.
   */
  private View textViewDeiverClickView;

  private View buttonOKClickView;

  @UiThread
  public CarryEntryDetailActivity_ViewBinding(CarryEntryDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity; the
    // layout must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarryEntryDetailActivity_ViewBinding(final CarryEntryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.textViewWeight = Utils.findRequiredViewAsType(source, R.id.textViewWeight, "field 'textViewWeight'", TextView.class);
    // A view with a click handler is found as a plain View first, so the same reference can be
    // cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.textViewDeiver, "field 'textViewDeiver' and method 'onClick'");
    target.textViewDeiver = Utils.castView(view, R.id.textViewDeiver, "field 'textViewDeiver'", TextView.class);
    textViewDeiverClickView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // debounced, so a quick double tap on OK normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share this single entry point and pass the tapped view along.
        target.onClick(p0);
      }
    });
    target.editTextSaleNW = Utils.findRequiredViewAsType(source, R.id.editTextSaleNW, "field 'editTextSaleNW'", EditText.class);
    target.editTextSaleItems = Utils.findRequiredViewAsType(source, R.id.editTextSaleItems, "field 'editTextSaleItems'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonOK, "field 'buttonOK' and method 'onClick'");
    target.buttonOK = Utils.castView(view, R.id.buttonOK, "field 'buttonOK'", Button.class);
    buttonOKClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextRemark = Utils.findRequiredViewAsType(source, R.id.editTextRemark, "field 'editTextRemark'", EditText.class);
    target.textVIewNum = Utils.findRequiredViewAsType(source, R.id.textVIewNum, "field 'textVIewNum'", TextView.class);
    target.imageView48 = Utils.findRequiredViewAsType(source, R.id.imageView48, "field 'imageView48'", ImageView.class);
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    target.spinnerGk = Utils.findRequiredViewAsType(source, R.id.spinner_gk, "field 'spinnerGk'", Spinner.class);
    target.etCh = Utils.findRequiredViewAsType(source, R.id.et_ch, "field 'etCh'", EditText.class);
    target.etRecordSingleNum = Utils.findRequiredViewAsType(source, R.id.et_record_single_num, "field 'etRecordSingleNum'", EditText.class);
    target.spinnerYsdw = Utils.findRequiredViewAsType(source, R.id.spinner_ysdw, "field 'spinnerYsdw'", Spinner.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarryEntryDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOrderNo = null;
    target.textViewWeight = null;
    target.textViewDeiver = null;
    target.editTextSaleNW = null;
    target.editTextSaleItems = null;
    target.buttonOK = null;
    target.editTextRemark = null;
    target.textVIewNum = null;
    target.imageView48 = null;
    target.llAddView = null;
    target.spinnerGk = null;
    target.etCh = null;
    target.etRecordSingleNum = null;
    target.spinnerYsdw = null;
    target.spinner = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // them.
    textViewDeiverClickView.setOnClickListener(null);
    textViewDeiverClickView = null;
    buttonOKClickView.setOnClickListener(null);
    buttonOKClickView = null;
  }
}
