// Stand-in for the preview library (com.previewlibrary): a full-screen pager with one page fragment
// (the builder's user fragment, BasePhotoFragment by default) per image, opened at the chosen index,
// with a row of dots marking the page shown.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;

public class GPreviewActivity extends FragmentActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> list = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_DATA);
        final ArrayList<IThumbViewInfo> data = list == null ? new ArrayList<IThumbViewInfo>() : list;
        Class<? extends BasePhotoFragment> fragmentClass =
                (Class<? extends BasePhotoFragment>) getIntent().getSerializableExtra(GPreviewBuilder.KEY_FRAGMENT);
        final Class<? extends BasePhotoFragment> pageClass = fragmentClass == null ? BasePhotoFragment.class : fragmentClass;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = margin;
        root.addView(indicator, lp);
        setContentView(root);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.getInstance(pageClass, data.get(position));
            }

            @Override
            public int getCount() {
                return data.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(indicator, position, data.size());
            }
        });
        int index = getIntent().getIntExtra(GPreviewBuilder.KEY_INDEX, 0);
        // The page appears at once, whereas the library zooms it in from its thumbnail's
        // getBounds, which this stub never reads.
        viewPager.setCurrentItem(index, false);
        showDots(indicator, index, data.size());
    }

    private static void showDots(TextView indicator, int position, int count) {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; count > 1 && i < count; i++) {
            dots.append(i == position ? "●" : "○");
        }
        indicator.setText(dots);
    }
}
