// Stand-in for the TakePhoto library (org.devio.takephoto): a support Fragment that owns a
// TakePhoto, passes it the activity results and hears back through takeSuccess, takeFail and
// takeCancel.
package org.devio.takephoto.app;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.devio.takephoto.model.TResult;

public class TakePhotoFragment extends Fragment {

    private TakePhoto takePhoto;

    /**
     * Returns a plain TakePhoto. The library's fragment wraps it so that camera and storage
     * permissions are checked first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this);
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
