// Stand-in for the preview library (com.previewlibrary): the image loader an app supplies to show
// preview images.
package com.previewlibrary.loader;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

public interface IZoomMediaLoader {

    void displayImage(Fragment context, String path, ImageView imageView);

    void clearMemory(Context c);
}
