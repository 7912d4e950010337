/*
 * Configures a TakePhoto instance and starts a photo pick that crops to a fixed aspect ratio and
 * compresses the result. Instances come from the of factories; onClick is the entry point, and it
 * applies compression and picker options before choosing camera or gallery by the clicked view's
 * id. Crop width and height feed both the crop ratio and the compression pixel limit.
 */
package com.fentebex.employment.helper;

import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.fentebex.employment.R;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TakePhotoOptions;

public class CustomHelper {

    /**
     * Defaults of 800 by 800 give a 1:1 crop and an 800 pixel limit; mMaxSize is 30 * 1024 = 30720
     * and is passed as the compression size limit.
     */
    private int cropHeight = 800;
    private int cropWidth = 800;
    private int mMaxSize = 30 * 1024;
    private View rootView;

    private CustomHelper(View rootView) {
        this.rootView = rootView;
    }

    private CustomHelper(View rootView, int cropWidth, int cropHeight) {
        this.rootView = rootView;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    private CustomHelper() {

    }


    public static CustomHelper of(View layout) {
        return new CustomHelper(layout);
    }

    public static CustomHelper of(View layout, int cropWidth, int cropHeight) {
        return new CustomHelper(layout, cropWidth, cropHeight);
    }

    public void onClick(View v, TakePhoto takePhoto) {
        // Each call targets a new file named by the current time in milliseconds under temp on
        // external storage, so two calls in the same millisecond would share a name.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // The folder is created first so the picker has a place to write the result.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Options are set on takePhoto before the pick starts so this pick uses them.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        // Views with any other id start nothing, though the folder and the options have already
        // been set.
        switch (v.getId()) {
            case R.id.dialog_takephoto_take://拍照
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                break;
            case R.id.dialog_takephoto_file://相册
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                break;
        }
    }




    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        int maxSize = mMaxSize;
        int width = cropWidth;
        int height = cropHeight;
        // Max pixel is the longer crop side: 800 by 600 gives 800.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(config, true);
    }


    private CropOptions getCropOptions() {
        int height = cropHeight;
        int width = cropWidth;
        CropOptions.Builder builder = new CropOptions.Builder();
        // Width and height act as an aspect ratio, not an output size, so 800 by 800 and 400 by
        // 400 both crop square.
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }



}
