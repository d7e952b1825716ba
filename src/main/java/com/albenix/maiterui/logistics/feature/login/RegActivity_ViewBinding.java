/*
 * Connects RegActivity to its layout: the constructors look up each view by id under a root (the
 * window's decor view by default), store it in the activity's field and route clicks on the SMS
 * and register buttons to RegActivity.onClick through a debouncing listener. unbind clears those
 * fields and listeners and may run only once.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  private View buttonSmsView;

  private View buttonRegView;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // Searches the whole window, so setContentView must already have run, as it does in onCreate
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type; the text names the field in that error.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editTextUserName'", EditText.class);
    target.editTextSmsCode = Utils.findRequiredViewAsType(source, R.id.editTextSmsCode, "field 'editTextSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonSms, "field 'buttonSms' and method 'onClick'");
    target.buttonSms = Utils.castView(view, R.id.buttonSms, "field 'buttonSms'", Button.class);
    // Kept so unbind can remove the listener after the activity's field is nulled.
    buttonSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.editTextComfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextComfirmPassword, "field 'editTextComfirmPassword'", EditText.class);
    target.editTextCreNo = Utils.findRequiredViewAsType(source, R.id.editTextCreNo, "field 'editTextCreNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonReg, "field 'buttonReg' and method 'onClick'");
    target.buttonReg = Utils.castView(view, R.id.buttonReg, "field 'buttonReg'", Button.class);
    buttonRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.editTextUserName = null;
    target.editTextSmsCode = null;
    target.buttonSms = null;
    target.editTextPassword = null;
    target.editTextComfirmPassword = null;
    target.editTextCreNo = null;
    target.buttonReg = null;

    buttonSmsView.setOnClickListener(null);
    buttonSmsView = null;
    buttonRegView.setOnClickListener(null);
    buttonRegView = null;
  }
}
