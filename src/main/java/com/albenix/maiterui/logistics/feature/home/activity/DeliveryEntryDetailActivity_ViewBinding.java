/*
 * Wires DeliveryEntryDetailActivity to its layout: the constructor fills the activity's view
 * fields by id and gives the date, time, driver and OK views debounced listeners that call the
 * activity's onClick with the tapped view; unbind nulls every field and removes those listeners.
 * The activity can use its fields only after this constructor and before unbind, and unbind runs
 * at most once.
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

/**
 * Binds the views of DeliveryEntryDetailActivity's layout and routes the date, time, driver and
 * OK views to its onClick.
 */
public class DeliveryEntryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind and set to null there, which also marks the binding as cleared.
   */
  private DeliveryEntryDetailActivity target;
  /**
   * One field per clickable view, each held only so unbind can detach its listener.
   */
  private View textViewDateClickView;
  private View textViewTimeClickView;
  private View textViewDeiverClickView;
  private View buttonOKClickView;

  @UiThread
  public DeliveryEntryDetailActivity_ViewBinding(DeliveryEntryDetailActivity target) {
    // Binds against the decor view, so every id is searched in the whole window; the content view
    // must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryEntryDetailActivity_ViewBinding(final DeliveryEntryDetailActivity target, View source) {
    this.target = target;

    View view;
    // textViewDate, textViewTime, textViewDeiver and buttonOK are each found as a View, cast into
    // the field and kept, then given a listener; all other views are plain typed lookups.
    view = Utils.findRequiredView(source, R.id.textViewDate, "field 'textViewDate' and method 'onClick'");
    target.textViewDate = Utils.castView(view, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    textViewDateClickView = view;
    // A tap that arrives while an earlier one is still being debounced is ignored, so a quick
    // double tap on a view normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method and pass the tapped view, which is how onClick
        // can tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTime, "field 'textViewTime' and method 'onClick'");
    target.textViewTime = Utils.castView(view, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    textViewTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDeiver, "field 'textViewDeiver' and method 'onClick'");
    target.textViewDeiver = Utils.castView(view, R.id.textViewDeiver, "field 'textViewDeiver'", TextView.class);
    textViewDeiverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id or a wrong view type fails here at bind time, with the quoted field name in the
    // message, rather than at first use.
    target.editTextSaleNW = Utils.findRequiredViewAsType(source, R.id.editTextSaleNW, "field 'editTextSaleNW'", EditText.class);
    target.textViewWeight = Utils.findRequiredViewAsType(source, R.id.textViewWeight, "field 'textViewWeight'", TextView.class);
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
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.imageView48 = Utils.findRequiredViewAsType(source, R.id.imageView48, "field 'imageView48'", ImageView.class);
    target.spinnerYsdw = Utils.findRequiredViewAsType(source, R.id.spinner_ysdw, "field 'spinnerYsdw'", Spinner.class);
    target.spinnerPdfs = Utils.findRequiredViewAsType(source, R.id.spinner_pdfs, "field 'spinnerPdfs'", Spinner.class);
    target.spinnerGk = Utils.findRequiredViewAsType(source, R.id.spinner_gk, "field 'spinnerGk'", Spinner.class);
    target.etYfmz = Utils.findRequiredViewAsType(source, R.id.et_yfmz, "field 'etYfmz'", EditText.class);
    target.tvYfmz = Utils.findRequiredViewAsType(source, R.id.tv_yfmz, "field 'tvYfmz'", TextView.class);
    target.etYfpz = Utils.findRequiredViewAsType(source, R.id.et_yfpz, "field 'etYfpz'", EditText.class);
    target.tvYfpz = Utils.findRequiredViewAsType(source, R.id.tv_yfpz, "field 'tvYfpz'", TextView.class);
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    target.llPdfs = Utils.findRequiredViewAsType(source, R.id.ll_pdfs, "field 'llPdfs'", LinearLayout.class);
    target.editTextSaleItems = Utils.findRequiredViewAsType(source, R.id.editTextSaleItems, "field 'editTextSaleItems'", EditText.class);
    target.etCh = Utils.findRequiredViewAsType(source, R.id.et_ch, "field 'etCh'", EditText.class);
    target.llFhdd = Utils.findRequiredViewAsType(source, R.id.ll_fhdd, "field 'llFhdd'", LinearLayout.class);
    target.etFhdd = Utils.findRequiredViewAsType(source, R.id.et_fhdd, "field 'etFhdd'", EditText.class);
    target.textVIewNum = Utils.findRequiredViewAsType(source, R.id.textVIewNum, "field 'textVIewNum'", TextView.class);
    // Last lookup; a view added to this binding needs both a lookup in this constructor and a
    // clearing line in unbind.
    target.etPoundsNumber = Utils.findRequiredViewAsType(source, R.id.et_PoundsNumber, "field 'etPoundsNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryEntryDetailActivity target = this.target;
    // Calling unbind twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind meets the check above.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no views after unbind.
    target.textViewDate = null;
    target.textViewTime = null;
    target.textViewDeiver = null;
    target.editTextSaleNW = null;
    target.textViewWeight = null;
    target.buttonOK = null;
    target.editTextRemark = null;
    target.textViewOrderNo = null;
    target.spinner = null;
    target.scrollView = null;
    target.imageView48 = null;
    target.spinnerYsdw = null;
    target.spinnerPdfs = null;
    target.spinnerGk = null;
    target.etYfmz = null;
    target.tvYfmz = null;
    target.etYfpz = null;
    target.tvYfpz = null;
    target.llAddView = null;
    target.llPdfs = null;
    target.editTextSaleItems = null;
    target.etCh = null;
    target.llFhdd = null;
    target.etFhdd = null;
    target.textVIewNum = null;
    target.etPoundsNumber = null;

    // The listeners reference the activity, so they are removed before the view references are
    // dropped.
    textViewDateClickView.setOnClickListener(null);
    textViewDateClickView = null;
    textViewTimeClickView.setOnClickListener(null);
    textViewTimeClickView = null;
    textViewDeiverClickView.setOnClickListener(null);
    textViewDeiverClickView = null;
    buttonOKClickView.setOnClickListener(null);
    buttonOKClickView = null;
  }
}
