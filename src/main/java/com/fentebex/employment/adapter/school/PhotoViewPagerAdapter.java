/*
 * Shows a swipeable set of images, one zoomable PhotoView per URL, each loaded with Glide. Each
 * page view is both the object returned from instantiateItem and the view added to the container,
 * so isViewFromObject compares by identity and destroyItem casts the object back to a View.
 * Tapping a photo finishes the hosting activity.
 */
package com.fentebex.employment.adapter.school;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.senab2.photoview2.PhotoView;
import uk.co.senab2.photoview2.PhotoViewAttacher;

public class PhotoViewPagerAdapter extends PagerAdapter {
    private List<String> imageUrl;
    Activity context;


    public PhotoViewPagerAdapter(List<String> imageUrl, Activity context) {
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return imageUrl == null ? 0 : imageUrl.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String imgItem = imageUrl.get(position);
        PhotoView photoView = new PhotoView(context);
        Glide.with(context).load(imgItem).into(photoView);
        container.addView(photoView);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                // A tap on the image closes the viewer; taps outside the photo do nothing.
                context.finish();
            }

            @Override
            public void onOutsidePhotoTap() {

            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting POSITION_NONE makes the pager drop and recreate every page on
        // notifyDataSetChanged, so a changed URL list is redrawn instead of keeping old pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
