/*
 * Connects ForgetPasswordActivity's seven annotated fields to views in its layout and sends clicks
 * on buttonFinish to submitNewPassword through a debouncing listener. Every field is looked up as
 * a required view, so lookup fails if the layout lacks any of them. The finish button view is also
 * kept here so unbind can remove its listener. unbind sets every bound field on the activity back
 * to null and can run only once; a second call throws IllegalStateException because the target
 * reference has already been cleared.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131230786;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.textView73 = Utils.findRequiredViewAsType(source, R.id.textView73, "field 'textView73'", TextView.class);
    target.editTextComfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextComfirmPassword, "field 'editTextComfirmPassword'", EditText.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    // One lookup serves both the buttonFinish field and the click handler, so the view is cast
    // separately on the next line.
    view = Utils.findRequiredView(source, R.id.buttonFinish, "field 'buttonFinish' and method 'submitNewPassword'");
    target.buttonFinish = Utils.castView(view, R.id.buttonFinish, "field 'buttonFinish'", Button.class);
    // Kept only so unbind can detach the listener from this button.
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitNewPassword();
      }
    });
    target.textView72 = Utils.findRequiredViewAsType(source, R.id.textView72, "field 'textView72'", TextView.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.linearLayoutDownLoad = Utils.findRequiredViewAsType(source, R.id.linearLayoutDownLoad, "field 'linearLayoutDownLoad'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer points at views from its layout after
    // unbinding.
    target.textView73 = null;
    target.editTextComfirmPassword = null;
    target.linearLayout2 = null;
    target.buttonFinish = null;
    target.textView72 = null;
    target.editTextPassword = null;
    target.linearLayoutDownLoad = null;

    // Removes the click listener, which would otherwise keep the activity reachable from the
    // button.
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
