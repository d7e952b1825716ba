/*
 * Attaches an ElectricityItemView to its layout's widgets and routes taps on both the product
 * image and the buy button to the view's onViewClicked. The constructor fills the four widget
 * fields and keeps its own references to the two clickable views. unbind clears the fields and
 * both listeners, and a second unbind call throws.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.gangwantechlibrary.component.SquareImageView;
import com.albenix.maiterui.logistics.R;

public class ElectricityItemView_ViewBinding implements Unbinder {

    private ElectricityItemView target;

    private View imageViewInvView;
    private View buttonBuyView;

    @UiThread
    public ElectricityItemView_ViewBinding(ElectricityItemView target) {
        this(target, target);
    }

    @UiThread
    public ElectricityItemView_ViewBinding(final ElectricityItemView target, View source) {
        this.target = target;

        View view;
        // The image is looked up once as a plain View and then cast, so the same object is both
        // the imageViewInv field and a click source. castView fails if the view is not a
        // SquareImageView.
        target.imageViewInv = Utils.castView(view = Utils.findRequiredView(source, R.id.imageViewInv, "field 'imageViewInv' and method 'onViewClicked'"), R.id.imageViewInv, "field 'imageViewInv'", SquareImageView.class);
        // The binding keeps its own reference so unbind can still detach the listener after the
        // target's field has been nulled.
        imageViewInvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.textViewInvName = Utils.findRequiredViewAsType(source, R.id.textViewInvName, "field 'textViewInvName'", TextView.class);
        target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
        target.cInvStdTextView = Utils.findRequiredViewAsType(source, R.id.cInvStdTextView, "field 'cInvStdTextView'", TextView.class);
        // buttonBuy is only a click source and has no field on the target, so this binding holds
        // its only reference to it.
        view = Utils.findRequiredView(source, R.id.buttonBuy, "method 'onViewClicked'");
        buttonBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ElectricityItemView target = this.target;
        // A repeated unbind throws rather than running against a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewInv = null;
        target.textViewInvName = null;
        target.textViewPrice = null;
        target.cInvStdTextView = null;

        // Both listeners captured the target; detaching them ends the references from these views
        // back to the item view.
        imageViewInvView.setOnClickListener(null);
        imageViewInvView = null;
        buttonBuyView.setOnClickListener(null);
        buttonBuyView = null;
    }
}
