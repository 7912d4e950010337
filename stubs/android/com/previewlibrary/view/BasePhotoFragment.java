// Stand-in for the preview library (com.previewlibrary): one preview page. It shows the image of
// getBeanViewInfo().getUrl() through the ZoomMediaLoader's loader in a PhotoView: the first PhotoView
// in the page's view, or a full-size one it adds when a subclass's own layout has none.
package com.previewlibrary.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;

import uk.co.senab2.photoview2.PhotoView;

public class BasePhotoFragment extends Fragment {

    private static final String KEY_ITEM = "key_item";

    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass, IThumbViewInfo item) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + fragmentClass, e);
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    public IThumbViewInfo getBeanViewInfo() {
        return getArguments() == null ? null : (IThumbViewInfo) getArguments().getParcelable(KEY_ITEM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is a bare PhotoView in a FrameLayout, with no loading indicator and no
        // drag-to-close, unlike the library's own page layout, which has both.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(new PhotoView(inflater.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PhotoView photoView = findPhotoView(view);
        if (photoView == null && view instanceof ViewGroup) {
            photoView = new PhotoView(view.getContext());
            ((ViewGroup) view).addView(photoView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        IThumbViewInfo info = getBeanViewInfo();
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (photoView != null && info != null && loader != null) {
            loader.displayImage(this, info.getUrl(), photoView);
        }
    }

    private static PhotoView findPhotoView(View view) {
        if (view instanceof PhotoView) {
            return (PhotoView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PhotoView found = findPhotoView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
