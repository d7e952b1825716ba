/*
 * Connects an ShWxdActivity to its layout. The constructor looks up each required view by resource
 * id and stores it in the matching field of the activity. Four of those views (driver, date, time
 * and OK) also get click listeners, and all of them call the activity's single onClick(View). The
 * four clickable views are kept in this object so that unbind() can later detach their listeners.
 * unbind() may run only once, after the constructor; it clears the activity's fields and the
 * listeners and leaves this object unusable.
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

public class ShWxdActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private ShWxdActivity target;

  /**
   * Clickable views are held here only so unbind() can remove the listeners set on them; the other
   * bound views need no such handle.
   */
  private View textViewDeiverClickView;

  private View textViewDateClickView;

  private View textViewTimeClickView;

  private View buttonOKClickView;

  @UiThread
  public ShWxdActivity_ViewBinding(ShWxdActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShWxdActivity_ViewBinding(final ShWxdActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class. The quoted text names the field in that error.
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    target.tvYfmz = Utils.findRequiredViewAsType(source, R.id.tv_yfmz, "field 'tvYfmz'", TextView.class);
    target.etYfmz = Utils.findRequiredViewAsType(source, R.id.et_yfmz, "field 'etYfmz'", EditText.class);
    target.tvYfpz = Utils.findRequiredViewAsType(source, R.id.tv_yfpz, "field 'tvYfpz'", TextView.class);
    target.etYfpz = Utils.findRequiredViewAsType(source, R.id.et_yfpz, "field 'etYfpz'", EditText.class);
    target.textViewWeight = Utils.findRequiredViewAsType(source, R.id.textViewWeight, "field 'textViewWeight'", TextView.class);
    target.editTextSaleNW = Utils.findRequiredViewAsType(source, R.id.editTextSaleNW, "field 'editTextSaleNW'", EditText.class);
    target.textVIewNum = Utils.findRequiredViewAsType(source, R.id.textVIewNum, "field 'textVIewNum'", TextView.class);
    target.editTextSaleItems = Utils.findRequiredViewAsType(source, R.id.editTextSaleItems, "field 'editTextSaleItems'", EditText.class);
    // For a clickable field the view is fetched once, cast for the field and then reused for the
    // listener, so the field and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.textViewDeiver, "field 'textViewDeiver' and method 'onClick'");
    target.textViewDeiver = Utils.castView(view, R.id.textViewDeiver, "field 'textViewDeiver'", TextView.class);
    textViewDeiverClickView = view;
    // The debouncing listener drops clicks that come in rapid succession. It hands the clicked
    // view to the activity's onClick, where all four clickable views arrive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView48 = Utils.findRequiredViewAsType(source, R.id.imageView48, "field 'imageView48'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.spinnerYsdw = Utils.findRequiredViewAsType(source, R.id.spinner_ysdw, "field 'spinnerYsdw'", Spinner.class);
    target.spinnerFhdd = Utils.findRequiredViewAsType(source, R.id.spinner_fhdd, "field 'spinnerFhdd'", Spinner.class);
    target.etPoundsNumber = Utils.findRequiredViewAsType(source, R.id.et_PoundsNumber, "field 'etPoundsNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewDate, "field 'textViewDate' and method 'onClick'");
    target.textViewDate = Utils.castView(view, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    textViewDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.spinnerGk = Utils.findRequiredViewAsType(source, R.id.spinner_gk, "field 'spinnerGk'", Spinner.class);
    target.etCh = Utils.findRequiredViewAsType(source, R.id.et_ch, "field 'etCh'", EditText.class);
    target.editTextRemark = Utils.findRequiredViewAsType(source, R.id.editTextRemark, "field 'editTextRemark'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.buttonOK, "field 'buttonOK' and method 'onClick'");
    target.buttonOK = Utils.castView(view, R.id.buttonOK, "field 'buttonOK'", Button.class);
    buttonOKClickView = view;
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
    ShWxdActivity target = this.target;
    // A second call finds target already null and fails instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the activity even if a later step
    // throws.
    this.target = null;

    target.textViewOrderNo = null;
    target.llAddView = null;
    target.tvYfmz = null;
    target.etYfmz = null;
    target.tvYfpz = null;
    target.etYfpz = null;
    target.textViewWeight = null;
    target.editTextSaleNW = null;
    target.textVIewNum = null;
    target.editTextSaleItems = null;
    target.textViewDeiver = null;
    target.imageView48 = null;
    target.spinner = null;
    target.spinnerYsdw = null;
    target.spinnerFhdd = null;
    target.etPoundsNumber = null;
    target.textViewDate = null;
    target.textViewTime = null;
    target.spinnerGk = null;
    target.etCh = null;
    target.editTextRemark = null;
    target.scrollView = null;
    target.buttonOK = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes, which capture target.
    textViewDeiverClickView.setOnClickListener(null);
    textViewDeiverClickView = null;
    textViewDateClickView.setOnClickListener(null);
    textViewDateClickView = null;
    textViewTimeClickView.setOnClickListener(null);
    textViewTimeClickView = null;
    buttonOKClickView.setOnClickListener(null);
    buttonOKClickView = null;
  }
}
