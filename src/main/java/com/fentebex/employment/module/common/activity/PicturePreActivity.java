package com.fentebex.employment.module.common.activity;

import com.previewlibrary.GPreviewActivity;

/**
 * 图片预览页：由GPreviewBuilder.to(PicturePreActivity.class)打开，显示交给预览库的GPreviewActivity
 */
public class PicturePreActivity extends GPreviewActivity {
}
