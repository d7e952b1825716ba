/*
 * Connects PlanItemView's annotated fields to the views in its inflated layout and routes taps on
 * the entry and delete buttons to onViewClicked. The constructor looks up each id under the source
 * view and assigns the result to the target. unbind reverses this by clearing the fields and the
 * two click listeners, and it may be called only once.
 */
package com.albenix.maiterui.logistics.feature.plan.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.maiterui.logistics.R;

public class PlanItemView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PlanItemView target;

  /**
   * The two button views are kept separately so unbind can remove their click listeners.
   */
  private View buttonEntryView;
  private View buttonDeleteView;

  @UiThread
  public PlanItemView_ViewBinding(PlanItemView target) {
    // Uses the view itself as the search root, which fits PlanItemView because init inflates
    // item_plan into this.
    this(target, target);
  }

  @UiThread
  public PlanItemView_ViewBinding(final PlanItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has another type,
    // so the layout must contain every id listed here.
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    target.textViewCarNo = Utils.findRequiredViewAsType(source, R.id.textViewCarNo, "field 'textViewCarNo'", TextView.class);
    target.textViewFlag = Utils.findRequiredViewAsType(source, R.id.textViewFlag, "field 'textViewFlag'", TextView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.textViewStart = Utils.findRequiredViewAsType(source, R.id.textViewStart, "field 'textViewStart'", TextView.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.textViewEnd = Utils.findRequiredViewAsType(source, R.id.textViewEnd, "field 'textViewEnd'", TextView.class);
    target.textViewStartTime = Utils.findRequiredViewAsType(source, R.id.textViewStartTime, "field 'textViewStartTime'", TextView.class);
    target.textViewComm = Utils.findRequiredViewAsType(source, R.id.textViewComm, "field 'textViewComm'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewDriver = Utils.findRequiredViewAsType(source, R.id.textViewDriver, "field 'textViewDriver'", TextView.class);
    target.textViewCompany = Utils.findRequiredViewAsType(source, R.id.textViewCompany, "field 'textViewCompany'", TextView.class);
    target.textViewBillType = Utils.findRequiredViewAsType(source, R.id.textViewBillType, "field 'textViewBillType'", TextView.class);
    target.textViewEndTime = Utils.findRequiredViewAsType(source, R.id.textViewEndTime, "field 'textViewEndTime'", TextView.class);
    target.textViewSaleNum = Utils.findRequiredViewAsType(source, R.id.textViewSaleNum, "field 'textViewSaleNum'", TextView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textViewCount'", TextView.class);
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.tvDdzt = Utils.findRequiredViewAsType(source, R.id.tv_ddzt, "field 'tvDdzt'", TextView.class);
    // Each button is found as a plain View first, cast to Button for the field, and then given a
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.buttonEntry, "field 'buttonEntry' and method 'onViewClicked'");
    target.buttonEntry = Utils.castView(view, R.id.buttonEntry, "field 'buttonEntry'", Button.class);
    buttonEntryView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two dialogs or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete' and method 'onViewClicked'");
    target.buttonDelete = Utils.castView(view, R.id.buttonDelete, "field 'buttonDelete'", Button.class);
    buttonDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvBldh = Utils.findRequiredViewAsType(source, R.id.tv_bldh, "field 'tvBldh'", TextView.class);
    target.tvCllx = Utils.findRequiredViewAsType(source, R.id.tv_cllx, "field 'tvCllx'", TextView.class);
    target.tvYfmz = Utils.findRequiredViewAsType(source, R.id.tv_yfmz, "field 'tvYfmz'", TextView.class);
    target.tvYfpz = Utils.findRequiredViewAsType(source, R.id.tv_yfpz, "field 'tvYfpz'", TextView.class);
    target.tvCcc = Utils.findRequiredViewAsType(source, R.id.tv_ccc, "field 'tvCcc'", TextView.class);
    target.tvFhdd = Utils.findRequiredViewAsType(source, R.id.tv_fhdd, "field 'tvFhdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanItemView target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the view references held by the target.
    target.textViewOrderNo = null;
    target.textViewCarNo = null;
    target.textViewFlag = null;
    target.imageView7 = null;
    target.textViewStart = null;
    target.imageView8 = null;
    target.imageView9 = null;
    target.textViewEnd = null;
    target.textViewStartTime = null;
    target.textViewComm = null;
    target.textViewPrice = null;
    target.textViewDriver = null;
    target.textViewCompany = null;
    target.textViewBillType = null;
    target.textViewEndTime = null;
    target.textViewSaleNum = null;
    target.textViewCount = null;
    target.tvSjh = null;
    target.textView1 = null;
    target.tvDdzt = null;
    target.buttonEntry = null;
    target.buttonDelete = null;
    target.llButton = null;
    target.tvBldh = null;
    target.tvCllx = null;
    target.tvYfmz = null;
    target.tvYfpz = null;
    target.tvCcc = null;
    target.tvFhdd = null;

    // Removing the listeners stops them from calling onViewClicked on a target whose fields are
    // now null.
    buttonEntryView.setOnClickListener(null);
    buttonEntryView = null;
    buttonDeleteView.setOnClickListener(null);
    buttonDeleteView = null;
  }
}
