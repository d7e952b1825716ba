/*
 * Hosts four PlanView pages, one per order status, in a swipeable pager with a row of radio-button
 * tabs and a sliding underline. It also forwards search filters to those pages. Checking a radio
 * button moves the pager to the same index, and selecting a page checks the matching button, so
 * the group's children must match the pages in count and order. The floating button opens
 * PlanSearchActivity, and an OK result sends the returned map to each page's search. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.albenix.maiterui.logistics.feature.plan.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.albenix.gangwantechlibrary.component.easyjazzyviewpager.EasyJazzyViewPager;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.model.Order;
import com.albenix.maiterui.logistics.feature.plan.PlanView;
import com.albenix.maiterui.logistics.feature.plan.activity.PlanSearchActivity;

import java.util.HashMap;

public class PlanFragment extends Fragment {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.linearLayoutTag)
    LinearLayout linearLayoutTag;
    @BindView(R.id.jazzy_pager)
    EasyJazzyViewPager jazzyPager;
    private Unbinder bind;
    private Context context;
    private int pageCount;
    private int screenWidth;
    private PlanView planDSH;
    private PlanView planDZH;
    private PlanView planDXH;
    private PlanView planYSD;
    /**
     * Request code that matches the search screen's result in onActivityResult.
     */
    private static final int SEARCH=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        bind = ButterKnife.bind(this, view);
        context = getActivity();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is looked up through the activity's view tree, and its index
                // in the group gives the page to show.
                RadioButton checkRadioButton = ((Activity) context).findViewById(checkedId);
                int index = group.indexOfChild(checkRadioButton);
                jazzyPager.setCurrentItem(index, true);
            }
        });
        // pageCount is the number of radio buttons, not the number of pages. It divides the screen
        // width for the underline, so a group with no buttons would divide by zero.
        pageCount = radioGroup.getChildCount();
        planDSH = new PlanView(context, Order.NO_USE);
        jazzyPager.addViewEasily(planDSH);
        planDZH = new PlanView(context, Order.PACKAGE);
        jazzyPager.addViewEasily(planDZH);
        planDXH = new PlanView(context, Order.UNBURDEN);
        jazzyPager.addViewEasily(planDXH);
        planYSD = new PlanView(context, Order.FINISH);
        jazzyPager.addViewEasily(planYSD);
        jazzyPager.getAdapter().notifyDataSetChanged();
        jazzyPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Index of the last selected page. It starts at 0, which matches the pager's first
            // page.
            private int currentIndex;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayoutTag.getLayoutParams();
                // Tab width w is screenWidth / pageCount. Swiping forward keeps position equal to
                // currentIndex while the offset goes 0→1, so the margin moves from index*w toward
                // (index+1)*w. Swiping back reports the page before, so the margin is index*w −
                // (1−offset)*w. For example, 1080 px and 4 tabs give w = 270; dragging halfway
                // back from tab 1 gives 270 − 135 = 135. Any other case leaves the margin
                // unchanged. The first term uses integer division.
                if (currentIndex == position) {
                    layoutParams.leftMargin = (int) (currentIndex * (screenWidth / pageCount) + positionOffset * (screenWidth * 1.0 / pageCount));
                } else if (currentIndex > position) {
                    layoutParams.leftMargin = (int) (currentIndex * (screenWidth / pageCount) - (1 - positionOffset) * (screenWidth * 1.0 / pageCount));
                }
                linearLayoutTag.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
                // Checking the button also fires onCheckedChanged, which asks the pager for the
                // page it is already on.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must run after pageCount is set because it divides by it. Until it runs, screenWidth is
        // 0, and onPageScrolled depends on screenWidth.
        initTabLineWidth();
        return view;
    }

    private void initTabLineWidth() {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        Display display = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
        display.getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayoutTag.getLayoutParams();
        // Makes the underline one tab wide; for example, 1080 px across 4 buttons gives 270 px.
        layoutParams.width = screenWidth / pageCount;
        linearLayoutTag.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.viewFloatButton)
    public void onClick() {
        Intent intent = new Intent(context,PlanSearchActivity.class);
        // Started from the fragment, so the result returns to this fragment's onActivityResult
        // with requestCode SEARCH.
        startActivityForResult(intent,SEARCH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SEARCH:
                    // All four pages receive the same map, so one search filters every status tab
                    // at once.
                    HashMap<String,String> searchData = (HashMap<String, String>) data.getSerializableExtra("data");
                    planDSH.search(searchData);
                    planDZH.search(searchData);
                    planDXH.search(searchData);
                    planYSD.search(searchData);
                    break;
                // Request code 2 reruns search with an empty map, and only on the planDXH and
                // planYSD pages.
                case 2:
                    planDXH.search(new HashMap<String,String>());
                    planYSD.search(new HashMap<String,String>());
                    break;
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Butter Knife bindings. The bound fields stay null until the next
        // onCreateView.
        bind.unbind();
    }
}
