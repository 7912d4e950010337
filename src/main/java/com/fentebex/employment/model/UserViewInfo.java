/*
 * Holds an image URL, an optional title and on-screen bounds for the preview library, and can be
 * passed between screens as a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same field order: url, then title, then bounds.
 */
package com.fentebex.employment.model;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * 图片预览的数据：图片地址和标题
 */
public class UserViewInfo implements IThumbViewInfo {

    private String url;
    private String title;
    private Rect mBounds; // 缩略图在屏幕上的位置，未设置时为空

    public UserViewInfo(String url) {
        this.url = url;
    }

    public UserViewInfo(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        // Null unless restored from a parcel that carried bounds, since nothing else here assigns
        // mBounds.
        return mBounds;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        // A null Rect is written as null and read back as null, so an unset mBounds survives the
        // round trip.
        dest.writeParcelable(mBounds, flags);
    }

    protected UserViewInfo(Parcel in) {
        url = in.readString();
        title = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Creator<UserViewInfo> CREATOR = new Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel source) {
            return new UserViewInfo(source);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };
}
