/*
 * Connects a CarryEntryItemView to the widgets of its inflated layout and later releases them. The
 * constructor looks up each required view by id and stores it in the target's package-visible
 * fields. It also attaches a listener to the competition button that forwards clicks to the
 * target's onClick. unbind reverses all of this and may be called once per binding object.
 */
package com.albenix.maiterui.logistics.feature.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class CarryEntryItemView_ViewBinding implements Unbinder {

    private CarryEntryItemView target;

    private View buttonCompetitionView;

    @UiThread
    public CarryEntryItemView_ViewBinding(CarryEntryItemView target) {
        // With one argument the target is its own lookup root, so every id below must exist inside
        // the target's own view hierarchy.
        this(target, target);
    }

    @UiThread
    public CarryEntryItemView_ViewBinding(final CarryEntryItemView target, View source) {
        this.target = target;

        target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
        target.textViewStart = Utils.findRequiredViewAsType(source, R.id.textViewStart, "field 'textViewStart'", TextView.class);
        target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
        target.textViewEnd = Utils.findRequiredViewAsType(source, R.id.textViewEnd, "field 'textViewEnd'", TextView.class);
        target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
        View view;
        // The button is stored only in this binding, not on the target, so unbind can still reach
        // it to detach the listener.
        view = Utils.findRequiredView(source, R.id.buttonCompetition, "method 'onClick'");
        buttonCompetitionView = view;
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
        CarryEntryItemView target = this.target;
        // A second unbind call fails fast here instead of nulling an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewOrderNo = null;
        target.textViewStart = null;
        target.imageView9 = null;
        target.textViewEnd = null;
        target.llAddView = null;

        // The anonymous listener captured the target, so dropping it ends the reference from the
        // button back to the item view.
        buttonCompetitionView.setOnClickListener(null);
        buttonCompetitionView = null;
    }
}
