/*
 * Wires ElectricityOrderDetailActivity's view fields to the views of its layout, and later clears
 * them. The constructor looks up every field by id in a source view. When only the activity is
 * given, that source is the decor view of the activity's window. It also hangs one debouncing
 * listener each on textViewDeiver and buttonOK, and both forward to the activity's onClick.
 * unbind() undoes all of this once: it nulls the target's fields, detaches the two listeners and
 * drops its own references, so a second call throws.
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
 * Binds ElectricityOrderDetailActivity's views and routes clicks on textViewDeiver and buttonOK
 * to onClick.
 */
public class ElectricityOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind(), and that null is how a
   * second unbind is detected.
   */
  private ElectricityOrderDetailActivity target;

  /**
   * Kept only so that unbind() can detach the click listener the constructor set on this view.
   */
  private View textViewDeiverView;

  /**
   * Kept only so that unbind() can detach the click listener the constructor set on this view.
   */
  private View buttonOKView;

  @UiThread
  public ElectricityOrderDetailActivity_ViewBinding(ElectricityOrderDetailActivity target) {
    // Without an explicit source, the whole window's decor view is searched, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricityOrderDetailActivity_ViewBinding(final ElectricityOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error when the id is absent from the layout or the view has
    // another class; the quoted text names the field in that error.
    target.imageView48 = Utils.findRequiredViewAsType(source, R.id.imageView48, "field 'imageView48'", ImageView.class);
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textViewSend = Utils.findRequiredViewAsType(source, R.id.textViewSend, "field 'textViewSend'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewInvName = Utils.findRequiredViewAsType(source, R.id.textViewInvName, "field 'textViewInvName'", TextView.class);
    target.textView126 = Utils.findRequiredViewAsType(source, R.id.textView126, "field 'textView126'", TextView.class);
    target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.editTextSaleItems = Utils.findRequiredViewAsType(source, R.id.editTextSaleItems, "field 'editTextSaleItems'", EditText.class);
    target.textVIewNum = Utils.findRequiredViewAsType(source, R.id.textVIewNum, "field 'textVIewNum'", TextView.class);
    target.editTextSaleNW = Utils.findRequiredViewAsType(source, R.id.editTextSaleNW, "field 'editTextSaleNW'", EditText.class);
    target.textViewWeight = Utils.findRequiredViewAsType(source, R.id.textViewWeight, "field 'textViewWeight'", TextView.class);
    target.textViewSingleWeight = Utils.findRequiredViewAsType(source, R.id.textViewSingleWeight, "field 'textViewSingleWeight'", TextView.class);
    // The view is fetched as a plain View first because the same object is both cast into the
    // field and given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.textViewDeiver, "field 'textViewDeiver' and method 'onClick'");
    target.textViewDeiver = Utils.castView(view, R.id.textViewDeiver, "field 'textViewDeiver'", TextView.class);
    textViewDeiverView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view, which is the only thing onClick gets to tell
        // textViewDeiver from buttonOK.
        target.onClick(p0);
      }
    });
    target.remarkEditTextView = Utils.findRequiredViewAsType(source, R.id.remarkEditTextView, "field 'remarkEditTextView'", EditText.class);
    // Same pattern as textViewDeiver: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.buttonOK, "field 'buttonOK' and method 'onClick'");
    target.buttonOK = Utils.castView(view, R.id.buttonOK, "field 'buttonOK'", Button.class);
    buttonOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView43 = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'textView43'", TextView.class);
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textViewMoney, "field 'textViewMoney'", TextView.class);
    target.spinnerAddress = Utils.findRequiredViewAsType(source, R.id.spinnerAddress, "field 'spinnerAddress'", Spinner.class);
    target.linearLayoutAddress = Utils.findRequiredViewAsType(source, R.id.linearLayoutAddress, "field 'linearLayoutAddress'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.spinnerTranf = Utils.findRequiredViewAsType(source, R.id.spinnerTranf, "field 'spinnerTranf'", Spinner.class);
    target.etJsdw = Utils.findRequiredViewAsType(source, R.id.etJsdw, "field 'etJsdw'", EditText.class);
    target.etSjcy = Utils.findRequiredViewAsType(source, R.id.etSjcy, "field 'etSjcy'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvJsdw = Utils.findRequiredViewAsType(source, R.id.tvJsdw, "field 'tvJsdw'", TextView.class);
    target.llSjcy = Utils.findRequiredViewAsType(source, R.id.llSjcy, "field 'llSjcy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricityOrderDetailActivity target = this.target;
    // Guards against unbinding twice. The target reference is cleared before anything else, so the
    // check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.imageView48 = null;
    target.textViewOrderNo = null;
    target.textView3 = null;
    target.textViewSend = null;
    target.textViewPrice = null;
    target.textViewInvName = null;
    target.textView126 = null;
    target.textViewTotalPrice = null;
    target.textView = null;
    target.editTextSaleItems = null;
    target.textVIewNum = null;
    target.editTextSaleNW = null;
    target.textViewWeight = null;
    target.textViewSingleWeight = null;
    target.textViewDeiver = null;
    target.remarkEditTextView = null;
    target.buttonOK = null;
    target.textView43 = null;
    target.textViewMoney = null;
    target.spinnerAddress = null;
    target.linearLayoutAddress = null;
    target.spinner = null;
    target.spinnerTranf = null;
    target.etJsdw = null;
    target.etSjcy = null;
    target.scrollView = null;
    target.tvJsdw = null;
    target.llSjcy = null;

    // The listeners are detached through the saved views, because the activity's fields are
    // already null by this point.
    textViewDeiverView.setOnClickListener(null);
    textViewDeiverView = null;
    buttonOKView.setOnClickListener(null);
    buttonOKView = null;
  }
}
