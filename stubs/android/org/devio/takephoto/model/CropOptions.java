// Stand-in for the TakePhoto library (org.devio.takephoto): crop options. The stand-in does not
// crop; it only scales the picked image down (see TakePhoto).
package org.devio.takephoto.model;

public class CropOptions {

    public static class Builder {

        public Builder setAspectX(int aspectX) {
            return this;
        }

        public Builder setAspectY(int aspectY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
