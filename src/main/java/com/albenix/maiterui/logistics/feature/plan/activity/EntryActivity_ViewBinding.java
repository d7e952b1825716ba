/*
 * Connects EntryActivity's fields to their views and routes clicks. The constructor looks up each
 * required view in the source and stores it on the activity. For the date text, the time text and
 * the confirm button, it also keeps the view and installs a click listener that forwards to
 * onViewClicked. unbind reverses all of this: it nulls every field, clears the three listeners and
 * drops the kept views.
 */
package com.albenix.maiterui.logistics.feature.plan.activity;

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

public class EntryActivity_ViewBinding implements Unbinder {
  private EntryActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners it attached.
   */
  private View view2131231166;

  private View view2131231186;

  private View view2131230777;

  @UiThread
  public EntryActivity_ViewBinding(EntryActivity target) {
    // By default the window's decor view is the source, so lookups search the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryActivity_ViewBinding(final EntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view is of another
    // type, and the description string names the field in that error.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'editText2'", EditText.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.editText4 = Utils.findRequiredViewAsType(source, R.id.editText4, "field 'editText4'", EditText.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.editText5 = Utils.findRequiredViewAsType(source, R.id.editText5, "field 'editText5'", EditText.class);
    // The lookup and the cast are split here so the same view can be both stored on the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.textViewDate1, "field 'textViewDate1' and method 'onViewClicked'");
    target.textViewDate1 = Utils.castView(view, R.id.textViewDate1, "field 'textViewDate1'", TextView.class);
    view2131231166 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick, which
    // forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTime1, "field 'textViewTime1' and method 'onViewClicked'");
    target.textViewTime1 = Utils.castView(view, R.id.textViewTime1, "field 'textViewTime1'", TextView.class);
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMz = Utils.findRequiredViewAsType(source, R.id.tvMz, "field 'tvMz'", TextView.class);
    target.etMz = Utils.findRequiredViewAsType(source, R.id.etMz, "field 'etMz'", EditText.class);
    target.tvPz = Utils.findRequiredViewAsType(source, R.id.tvPz, "field 'tvPz'", TextView.class);
    target.etPz = Utils.findRequiredViewAsType(source, R.id.etPz, "field 'etPz'", EditText.class);
    target.llZhongTie = Utils.findRequiredViewAsType(source, R.id.llZhongTie, "field 'llZhongTie'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryActivity target = this.target;
    // Guards against a second unbind, whose earlier call would already have nulled target and the
    // kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.editText1 = null;
    target.textView2 = null;
    target.editText2 = null;
    target.textViewDate = null;
    target.textViewTime = null;
    target.textView4 = null;
    target.editText4 = null;
    target.textView5 = null;
    target.editText5 = null;
    target.textViewDate1 = null;
    target.textViewTime1 = null;
    target.tvMz = null;
    target.etMz = null;
    target.tvPz = null;
    target.etPz = null;
    target.llZhongTie = null;
    target.btnConfirm = null;

    // Removes each listener before dropping the reference, so the views no longer call into the
    // activity.
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}
