/*
 * Connects ForgetPasswordSmsActivity's eight annotated fields to views in its layout. Clicks on
 * buttonSms go to sendSmsCode and clicks on buttonReg go to onClick, each through a debouncing
 * listener. Each field is looked up as a required view, so binding fails if the layout lacks any
 * of them. The two clickable views are also kept in this object's own fields so unbind can detach
 * their listeners. unbind sets every field on the activity to null, drops the target and can run
 * only once; a second call throws IllegalStateException.
 */
package com.albenix.maiterui.logistics.feature.login;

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

public class ForgetPasswordSmsActivity_ViewBinding implements Unbinder {
  private ForgetPasswordSmsActivity target;

  private View view2131230792;

  private View view2131230791;

  @UiThread
  public ForgetPasswordSmsActivity_ViewBinding(ForgetPasswordSmsActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordSmsActivity_ViewBinding(final ForgetPasswordSmsActivity target, View source) {
    this.target = target;

    View view;
    target.textView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'textView72'", TextView.class);
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editTextUserName'", EditText.class);
    target.linearLayoutDownLoad = Utils.findRequiredViewAsType(source, R.id.linearLayoutDownLoad, "field 'linearLayoutDownLoad'", LinearLayout.class);
    target.textView73 = Utils.findRequiredViewAsType(source, R.id.textView73, "field 'textView73'", TextView.class);
    target.editTextSmsCode = Utils.findRequiredViewAsType(source, R.id.editTextSmsCode, "field 'editTextSmsCode'", EditText.class);
    // One lookup serves both the buttonSms field and its sendSmsCode handler, then the view is
    // cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.buttonSms, "field 'buttonSms' and method 'sendSmsCode'");
    target.buttonSms = Utils.castView(view, R.id.buttonSms, "field 'buttonSms'", Button.class);
    // Kept so unbind can clear this button's listener without going through the activity.
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCode();
      }
    });
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    // Same pattern for buttonReg, whose clicks call the activity's no-argument onClick.
    view = Utils.findRequiredView(source, R.id.buttonReg, "field 'buttonReg' and method 'onClick'");
    target.buttonReg = Utils.castView(view, R.id.buttonReg, "field 'buttonReg'", Button.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordSmsActivity target = this.target;
    // A null target means the bindings were already released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView72 = null;
    target.editTextUserName = null;
    target.linearLayoutDownLoad = null;
    target.textView73 = null;
    target.editTextSmsCode = null;
    target.buttonSms = null;
    target.linearLayout2 = null;
    target.buttonReg = null;

    // Detaching both listeners stops the buttons from keeping the activity reachable after
    // unbinding.
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
