// Stand-in for the TakePhoto library (org.devio.takephoto): pick options. The stand-in always uses
// the system gallery and does not rotate images, so the options change nothing.
package org.devio.takephoto.model;

public class TakePhotoOptions {

    public static class Builder {

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
