/*
 * Connects a ThJpsnActivity to its layout. It looks up six views by id into the activity's fields
 * and routes clicks on the driver label and the OK button to the activity's onClick(View). The two
 * clickable views are kept here so that unbind() can remove their listeners after clearing the
 * activity's fields. unbind() may run only once.
 */
package com.albenix.maiterui.logistics.feature.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class ThJpsnActivity_ViewBinding implements Unbinder {
  private ThJpsnActivity target;

  private View textViewDeiverClickView;

  private View buttonOKClickView;

  @UiThread
  public ThJpsnActivity_ViewBinding(ThJpsnActivity target) {
    // The decor view is the search root, so each id must be present in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThJpsnActivity_ViewBinding(final ThJpsnActivity target, View source) {
    this.target = target;

    View view;
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    target.editTextSaleNW = Utils.findRequiredViewAsType(source, R.id.editTextSaleNW, "field 'editTextSaleNW'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewDeiver, "field 'textViewDeiver' and method 'onClick'");
    target.textViewDeiver = Utils.castView(view, R.id.textViewDeiver, "field 'textViewDeiver'", TextView.class);
    textViewDeiverClickView = view;
    // Clicks in quick succession are dropped before they reach onClick, and that includes taps on
    // the OK submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextRemark = Utils.findRequiredViewAsType(source, R.id.editTextRemark, "field 'editTextRemark'", EditText.class);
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
    ThJpsnActivity target = this.target;
    // A repeated unbind() fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOrderNo = null;
    target.llAddView = null;
    target.editTextSaleNW = null;
    target.textViewDeiver = null;
    target.editTextRemark = null;
    target.buttonOK = null;

    // Detaching the listeners releases the activity that the anonymous listeners captured.
    textViewDeiverClickView.setOnClickListener(null);
    textViewDeiverClickView = null;
    buttonOKClickView.setOnClickListener(null);
    buttonOKClickView = null;
  }
}
