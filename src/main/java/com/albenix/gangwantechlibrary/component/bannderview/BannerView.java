package com.albenix.gangwantechlibrary.component.bannderview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.albenix.gangwantechlibrary.component.easyjazzyviewpager.EasyJazzyViewPager;

import java.util.List;

/**
 * A row of images that the user swipes through, one page each.
 */
public class BannerView extends FrameLayout {
    private final EasyJazzyViewPager viewPager;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new EasyJazzyViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Adds these images, given as URI strings, as pages in their order.
     */
    public void dealWithTheView(List<String> imageUris) {
        for (String uri : imageUris) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageURI(Uri.parse(uri));
            viewPager.addViewEasily(imageView);
        }
        viewPager.getAdapter().notifyDataSetChanged();
    }
}
