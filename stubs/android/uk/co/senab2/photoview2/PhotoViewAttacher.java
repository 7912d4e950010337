// Stand-in for the PhotoView library (uk.co.senab2.photoview2): holds the tap listener type of a
// PhotoView.
package uk.co.senab2.photoview2;

import android.view.View;

/**
 * Only the tap listener type is kept here, while PhotoView's own PhotoViewAttacher also attaches
 * zoom, pan and tap handling to an ImageView.
 */
public class PhotoViewAttacher {

    public interface OnPhotoTapListener {

        /** x and y are the tap's place on the photo, each from 0 to 1. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
