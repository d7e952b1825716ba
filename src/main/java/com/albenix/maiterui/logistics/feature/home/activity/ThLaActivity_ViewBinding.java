/*
 * Connects ThLaActivity's annotated fields to the views in its layout, and routes clicks on the
 * driver label and the OK button to its onClick. The constructor looks up each view in the given
 * source view and fails if one is missing or of the wrong type. It keeps the two clickable views
 * so unbind can detach their listeners. unbind clears every field and listener, and may run only
 * once.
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

public class ThLaActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ThLaActivity target;

  /**
   * Driver label view, kept so unbind can remove its click listener.
   */
  private View view2131231167;

  /**
   * OK button view, kept for the same reason.
   */
  private View view2131230789;

  @UiThread
  public ThLaActivity_ViewBinding(ThLaActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's content
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThLaActivity_ViewBinding(final ThLaActivity target, View source) {
    this.target = target;

    View view;
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    target.textViewWeight = Utils.findRequiredViewAsType(source, R.id.textViewWeight, "field 'textViewWeight'", TextView.class);
    target.editTextSaleNW = Utils.findRequiredViewAsType(source, R.id.editTextSaleNW, "field 'editTextSaleNW'", EditText.class);
    target.textVIewNum = Utils.findRequiredViewAsType(source, R.id.textVIewNum, "field 'textVIewNum'", TextView.class);
    target.editTextSaleItems = Utils.findRequiredViewAsType(source, R.id.editTextSaleItems, "field 'editTextSaleItems'", EditText.class);
    // Looked up as a plain View first because it also receives a click listener, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.textViewDeiver, "field 'textViewDeiver' and method 'onClick'");
    target.textViewDeiver = Utils.castView(view, R.id.textViewDeiver, "field 'textViewDeiver'", TextView.class);
    view2131231167 = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView48 = Utils.findRequiredViewAsType(source, R.id.imageView48, "field 'imageView48'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etRecordSingleNum = Utils.findRequiredViewAsType(source, R.id.et_record_single_num, "field 'etRecordSingleNum'", EditText.class);
    target.spinnerGk = Utils.findRequiredViewAsType(source, R.id.spinner_gk, "field 'spinnerGk'", Spinner.class);
    target.etCh = Utils.findRequiredViewAsType(source, R.id.et_ch, "field 'etCh'", EditText.class);
    target.editTextRemark = Utils.findRequiredViewAsType(source, R.id.editTextRemark, "field 'editTextRemark'", EditText.class);
    target.etYsgs = Utils.findRequiredViewAsType(source, R.id.et_ysgs, "field 'etYsgs'", EditText.class);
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
    ThLaActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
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
    target.etRecordSingleNum = null;
    target.spinnerGk = null;
    target.etCh = null;
    target.editTextRemark = null;
    target.etYsgs = null;
    target.buttonOK = null;

    // Detaching the listeners drops the references from these views back to the activity.
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
