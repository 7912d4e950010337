/*
 * Shows company document images full screen from URLs passed in the intent. With exactly three
 * URLs they go into a swipeable pager that opens at the chosen index and retitles itself per page.
 * With any other count, only the single imag_url extra is loaded into a PhotoView that closes on
 * tap. Every finish plays the photo_miss animation.
 */
package com.fentebex.employment.module.school.schActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.school.PhotoViewPagerAdapter;
import com.fentebex.employment.network.Network;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import uk.co.senab2.photoview2.PhotoView;
import uk.co.senab2.photoview2.PhotoViewAttacher;

public class CompanyImg extends Activity {
    private PhotoView iv; //显示图片的控件
    private TextView title; //显示图片名字的控件
    private ViewPager viewPager;
    ArrayList<String> imgUrlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_click);
        initView();
        initData();
    }//点击查看大图时，加载的图片网址以及点击的是哪一张图片

    private void initData() {
        final String[] picTitle = {"营业执照", "实习合同", "推荐书"};  //设置图片标题
        Intent intent = getIntent();
        String imgUrl = intent.getStringExtra("imag_url");
        // Indexes the three-entry title array in both branches, so it must be 0, 1 or 2.
        final int imgWhichImg = intent.getIntExtra("which_picture", 0);
        imgUrlList = intent.getStringArrayListExtra("imag_url_list");

        // Without the list the screen only shows a toast and stays open with no image.
        if (imgUrlList == null) {
            Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imgUrlList.size() != 3) {
            viewPager.setVisibility(View.GONE);
            title.setText(picTitle[imgWhichImg]);
            iv = (PhotoView) findViewById(R.id.iv);
            iv.setVisibility(View.VISIBLE);
            // The imag_url extra is appended to Network.strURL to form the address Glide loads.
            Glide.with(this).load(Network.strURL + imgUrl).into(iv);
            iv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }

                @Override
                public void onOutsidePhotoTap() {
                }
            });
        } else {
            PhotoViewPagerAdapter photoViewPagerAdapter = new PhotoViewPagerAdapter(imgUrlList, CompanyImg.this);
            title.setText(picTitle[imgWhichImg]);
            viewPager.setAdapter(photoViewPagerAdapter);
            // Opens the pager on the tapped image; onPageSelected then keeps the title on the same
            // index as the visible page.
            viewPager.setCurrentItem(imgWhichImg);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    title.setText(picTitle[position]);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void initView() {

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        title = (TextView) findViewById(R.id.title);

    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that tap-to-close and any other finish both exit with the
        // photo_miss animation.
        overridePendingTransition(R.anim.photo_miss, R.anim.photo_miss); //设置退出动画
    }
}
