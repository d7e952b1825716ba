/*
 * Connects ChooseTransActivity's annotated fields and its onClick method to views in the layout,
 * and undoes that on unbind. The constructor looks up each required view, assigns it to the
 * target, and sends clicks from imageButton and viewFloatButton to target.onClick through
 * debouncing listeners. It keeps both clickable views in its own fields so unbind can detach their
 * listeners. unbind works once; a second call throws.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class ChooseTransActivity_ViewBinding implements Unbinder {
  private ChooseTransActivity target;

  private View view2131230920;

  private View view2131231288;

  @UiThread
  public ChooseTransActivity_ViewBinding(ChooseTransActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTransActivity_ViewBinding(final ChooseTransActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // A single lookup serves both the imageButton field and its click handler.
    view = Utils.findRequiredView(source, R.id.imageButton, "field 'imageButton' and method 'onClick'");
    target.imageButton = Utils.castView(view, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // viewFloatButton has no field on the target, so this binding holds the only reference needed
    // to clear its listener later.
    view = Utils.findRequiredView(source, R.id.viewFloatButton, "method 'onClick'");
    view2131231288 = view;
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
    ChooseTransActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.imageButton = null;
    target.listView = null;

    // Clearing the listeners stops both views from holding the activity through the click
    // callbacks.
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
  }
}
