/*
 * Supplies a ViewPager with one page per drawable resource id in images. It inflates a fresh
 * slider layout for a page when the pager asks for it and removes that page when the pager
 * discards it.
 */
package com.quadavan.recover.photo.backup.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quadavan.recover.photo.backup.R;

public class SliderAdapter extends PagerAdapter {

    Context context;
    int[] images;

    LayoutInflater inflater;

    public SliderAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = inflater.inflate(R.layout.backup_silver_slider_adapter_item, container, false);

        ((ImageView) view.findViewById(R.id.img_slider)).setImageResource(images[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the slider layout's root to be a LinearLayout, the same view
        // instantiateItem returned.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison
        // matches a page to its key.
        return view == (LinearLayout) object;
    }
}
