/*
 * Connects PlanSearchActivity's annotated fields and its search method to views found under a root
 * view, and can later undo that. The constructor looks up each view by id and fails at once if a
 * view is missing or has the wrong type. It attaches a debouncing click listener to the two date
 * views and the OK button, and each listener calls target.search. The three clickable views are
 * kept so that unbind can detach their listeners. unbind works only once: it nulls the activity's
 * fields and the kept views.
 */
package com.albenix.maiterui.logistics.feature.plan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class PlanSearchActivity_ViewBinding implements Unbinder {
  private PlanSearchActivity target;

  /**
   * These three fields hold, in order, the start-time view, the end-time view and the OK button.
   * They are kept only so unbind can remove their listeners.
   */
  private View view2131231115;

  private View view2131230866;

  private View view2131230789;

  @UiThread
  public PlanSearchActivity_ViewBinding(PlanSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set. That is why setContentView comes before ButterKnife.bind in PlanSearchActivity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanSearchActivity_ViewBinding(final PlanSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editTextInvName = Utils.findRequiredViewAsType(source, R.id.editTextInvName, "field 'editTextInvName'", EditText.class);
    target.editTextVenName = Utils.findRequiredViewAsType(source, R.id.editTextVenName, "field 'editTextVenName'", EditText.class);
    target.editTextCusName = Utils.findRequiredViewAsType(source, R.id.editTextCusName, "field 'editTextCusName'", EditText.class);
    target.spinnerBillFlag = Utils.findRequiredViewAsType(source, R.id.spinnerBillFlag, "field 'spinnerBillFlag'", Spinner.class);
    target.editTextCTruckName = Utils.findRequiredViewAsType(source, R.id.editTextCTruckName, "field 'editTextCTruckName'", EditText.class);
    // The start-time view is both a bound field and a click target. It is therefore found once,
    // cast to TextView for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.startTimeTextView, "field 'startTimeTextView' and method 'search'");
    target.startTimeTextView = Utils.castView(view, R.id.startTimeTextView, "field 'startTimeTextView'", TextView.class);
    view2131231115 = view;
    // The debouncing listener drops clicks that arrive before an earlier click has been handled,
    // so a quick double tap does not reach search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeTextView, "field 'endTimeTextView' and method 'search'");
    target.endTimeTextView = Utils.castView(view, R.id.endTimeTextView, "field 'endTimeTextView'", TextView.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    // The OK button gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.buttonOK, "method 'search'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanSearchActivity target = this.target;
    // target is nulled on the first call, so a second call throws instead of quietly clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextInvName = null;
    target.editTextVenName = null;
    target.editTextCusName = null;
    target.spinnerBillFlag = null;
    target.editTextCTruckName = null;
    target.startTimeTextView = null;
    target.endTimeTextView = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the released activity.
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
