// Stand-in for the TakePhoto library (org.devio.takephoto): starts the system gallery or camera
// (which hands its picture back as a Bitmap in the result's "data" extra, as no file Uri may leave
// the app), then writes the returned image to the given output file, scaled so its longest side is
// at most the configured max pixels and saved as JPEG at the highest quality (90 down to 10) that
// fits the max size, and reports it to takeSuccess. There is no crop step; the camera is a device.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class TakePhoto {

    private static final int REQUEST_GALLERY = 0x1001;
    private static final int REQUEST_CAPTURE = 0x1002;

    private final TakePhotoFragment fragment;
    /**
     * Compression always runs here, even if onEnableCompress is never called. The library returns
     * the original image uncompressed unless onEnableCompress has set a config.
     */
    private CompressConfig compressConfig = new CompressConfig.Builder().create();
    private Uri outPutUri;

    TakePhoto(TakePhotoFragment fragment) {
        this.fragment = fragment;
    }

    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    /**
     * showCompressDialog is ignored, so no progress dialog appears while compressing. The library
     * shows one when this is true.
     */
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        start(intent, REQUEST_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            fragment.takeFail(new TResult(new ArrayList<TImage>()), "没有可用的应用");
        }
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            fragment.takeCancel();
            return;
        }
        Uri source = data == null ? null : data.getData();
        Bitmap taken = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        ArrayList<TImage> images = new ArrayList<>();
        try {
            Bitmap bitmap = requestCode == REQUEST_GALLERY
                    ? (source == null ? null : decodeScaled(source, compressConfig.getMaxPixel()))
                    : (taken == null ? null : scaled(taken, compressConfig.getMaxPixel()));
            if (bitmap == null) {
                fragment.takeFail(new TResult(images), "图片读取失败");
                return;
            }
            File out = new File(outPutUri.getPath());
            writeJpeg(bitmap, out, compressConfig.getMaxSize());
            images.add(new TImage(out.getAbsolutePath()));
        } catch (IOException e) {
            fragment.takeFail(new TResult(images), e.getMessage());
            return;
        }
        fragment.takeSuccess(new TResult(images));
    }

    private Bitmap decodeScaled(Uri source, int maxPixel) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(source, options);
        return bitmap == null ? null : scaled(bitmap, maxPixel);
    }

    private static Bitmap scaled(Bitmap bitmap, int maxPixel) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxPixel) {
            return bitmap;
        }
        float scale = maxPixel / (float) longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        InputStream in = fragment.getActivity().getContentResolver().openInputStream(source);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) in.close();
        }
    }

    private static void writeJpeg(Bitmap bitmap, File out, int maxSize) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bytes.writeTo(fos);
        } finally {
            fos.close();
        }
    }
}
