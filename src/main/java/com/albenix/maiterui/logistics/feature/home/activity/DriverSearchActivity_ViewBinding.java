/*
 * Wires DriverSearchActivity to its layout: the constructor stores each looked-up view in the
 * activity's fields and gives the view with id button a debounced listener that calls the
 * activity's onClick; unbind nulls those fields and removes that listener. The fields can be used
 * only between construction and unbind, and unbind may run once.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

/**
 * Binds DriverSearchActivity's views and sends clicks on the confirm button to its onClick.
 */
public class DriverSearchActivity_ViewBinding implements Unbinder {
  /**
   * Needed only by unbind, which sets it back to null.
   */
  private DriverSearchActivity target;

  /**
   * button is the only view with a click handler, so this one reference is enough for unbind.
   */
  private View buttonClickView;

  @UiThread
  public DriverSearchActivity_ViewBinding(DriverSearchActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverSearchActivity_ViewBinding(final DriverSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type; the quoted field
    // name appears in that error.
    target.editTextTruckNo = Utils.findRequiredViewAsType(source, R.id.editTextTruckNo, "field 'editTextTruckNo'", EditText.class);
    target.editTextDriverName = Utils.findRequiredViewAsType(source, R.id.editTextDriverName, "field 'editTextDriverName'", EditText.class);
    target.editTextCapacity = Utils.findRequiredViewAsType(source, R.id.editTextCapacity, "field 'editTextCapacity'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextCreNo = Utils.findRequiredViewAsType(source, R.id.editTextCreNo, "field 'editTextCreNo'", EditText.class);
    target.spinnerBillType = Utils.findRequiredViewAsType(source, R.id.spinnerBillType, "field 'spinnerBillType'", Spinner.class);
    // Found first as a plain View so the same object can be cast into the field and remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClickView = view;
    // Taps that arrive while an earlier one is still being debounced are ignored, so a quick
    // double tap on the button normally triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through to the activity's handler.
        target.onClick(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.spinnerXhfs = Utils.findRequiredViewAsType(source, R.id.spinner_xhfs, "field 'spinnerXhfs'", Spinner.class);
    target.etCllx = Utils.findRequiredViewAsType(source, R.id.et_cllx, "field 'etCllx'", EditText.class);
    target.etYszh = Utils.findRequiredViewAsType(source, R.id.et_yszh, "field 'etYszh'", EditText.class);
    target.etCyzh = Utils.findRequiredViewAsType(source, R.id.et_cyzh, "field 'etCyzh'", EditText.class);
    target.etXszh = Utils.findRequiredViewAsType(source, R.id.et_xszh, "field 'etXszh'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.llXhfs = Utils.findRequiredViewAsType(source, R.id.ll_xhfs, "field 'llXhfs'", LinearLayout.class);
    target.spinnerClfl = Utils.findRequiredViewAsType(source, R.id.spinnerClfl, "field 'spinnerClfl'", Spinner.class);
    target.etCtcd = Utils.findRequiredViewAsType(source, R.id.et_ctcd, "field 'etCtcd'", EditText.class);
    target.etCxcd = Utils.findRequiredViewAsType(source, R.id.et_cxcd, "field 'etCxcd'", EditText.class);
    target.etCxkd = Utils.findRequiredViewAsType(source, R.id.et_cxkd, "field 'etCxkd'", EditText.class);
    target.etDpgd = Utils.findRequiredViewAsType(source, R.id.et_dpgd, "field 'etDpgd'", EditText.class);
    target.etLjwz = Utils.findRequiredViewAsType(source, R.id.et_ljwz, "field 'etLjwz'", EditText.class);
    // Last lookup; unbind clears the same fields in the same order, so keep both lists matched
    // when a view is added.
    target.llXx = Utils.findRequiredViewAsType(source, R.id.llXx, "field 'llXx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverSearchActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so no view stays referenced by the activity after
    // unbinding.
    target.editTextTruckNo = null;
    target.editTextDriverName = null;
    target.editTextCapacity = null;
    target.editTextPhone = null;
    target.editTextCreNo = null;
    target.spinnerBillType = null;
    target.button = null;
    target.llRoot = null;
    target.scrollView = null;
    target.spinnerXhfs = null;
    target.etCllx = null;
    target.etYszh = null;
    target.etCyzh = null;
    target.etXszh = null;
    target.cardView = null;
    target.listView = null;
    target.llXhfs = null;
    target.spinnerClfl = null;
    target.etCtcd = null;
    target.etCxcd = null;
    target.etCxkd = null;
    target.etDpgd = null;
    target.etLjwz = null;
    target.llXx = null;

    // The listener holds the activity, so it is detached before the reference is dropped.
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
  }
}
