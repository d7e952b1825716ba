/*
 * Binds a DeliveryEntryItemView to its layout: each required view is found by id and written into
 * the view's package-visible fields, and the competition button is wired to the view's onClick.
 * DeliveryEntryItemView declares matching @BindView and @OnClick annotations for these ids. Its
 * init reaches this class through ButterKnife.bind after inflating item_plan_list. unbind undoes
 * the wiring and may run only once.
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

public class DeliveryEntryItemView_ViewBinding implements Unbinder {

    private DeliveryEntryItemView target;

    private View buttonCompetitionView;

    @UiThread
    public DeliveryEntryItemView_ViewBinding(DeliveryEntryItemView target) {
        this(target, target);
    }

    @UiThread
    public DeliveryEntryItemView_ViewBinding(final DeliveryEntryItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or the view has another type, so the
        // layout must contain all five widgets and the button.
        target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
        target.textViewStart = Utils.findRequiredViewAsType(source, R.id.textViewStart, "field 'textViewStart'", TextView.class);
        target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
        target.textViewEnd = Utils.findRequiredViewAsType(source, R.id.textViewEnd, "field 'textViewEnd'", TextView.class);
        target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.buttonCompetition, "method 'onClick'");
        buttonCompetitionView = view;
        // The debouncing listener drops a repeat click that arrives before its reset runs, so a
        // fast double tap calls onClick once.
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
        DeliveryEntryItemView target = this.target;
        // Calling unbind twice throws instead of working on a released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewOrderNo = null;
        target.textViewStart = null;
        target.imageView9 = null;
        target.textViewEnd = null;
        target.llAddView = null;

        // Clearing the listener frees the captured target, which the button would otherwise keep
        // reachable.
        buttonCompetitionView.setOnClickListener(null);
        buttonCompetitionView = null;
    }
}
