/*
 * Loads class job info for one major and the selected grade, and hands it to a GradeContarct view.
 * The constructor caches account type and school id from SpUtil once. doUrlRequest reads the grade
 * from SpUtil under "select_grade" on every call, so the grade saved there just before the call is
 * the one requested. The request runs on the io scheduler, and both callbacks run on the Android
 * main thread, where toasts and view updates are made.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.contract.GradeContarct;
import com.fentebex.employment.model.school.SchClassJobInfoData;
import com.fentebex.employment.network.SchNetworkRequest;
import com.fentebex.employment.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GradePresnent implements GradeContarct.IPresent {
    private int mSchId;
    private String mAccountType;
    private Context mContext;
    private Disposable disposable;
    private GradeContarct.IView IView;
    private int mMayjorId;

    public GradePresnent(Context context,int mayjorId,GradeContarct.IView iView) {
        mContext = context;
        mAccountType = SpUtil.getString(mContext,"account_type");
        mSchId = SpUtil.getInt(mContext,"col_1");
        mMayjorId = mayjorId;
        IView = iView;
    }

    @Override
    public void doUrlRequest() {
        String gradeId = SpUtil.getString(mContext,"select_grade");

        disposable = SchNetworkRequest.getInstance().getApiServers().getClassJobInfoData(mAccountType,mSchId
        ,mMayjorId,gradeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchClassJobInfoData>() {
                    @Override
                    public void accept(@NonNull SchClassJobInfoData schClassJobInfoData) throws Exception {
                        // A nonzero code counts as a server-side failure: msg is toasted and the
                        // view is not updated. Because of msg+"", a null msg shows as the text
                        // null.
                        if (schClassJobInfoData.code != 0) {
                            Toast.makeText(mContext, schClassJobInfoData.msg+"", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        IView.upDataUi(schClassJobInfoData);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A thrown transport or parsing error lands here. The view is told first,
                        // then the fixed toast is shown.
                        IView.UrlRequestFail();
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Cancels only the request last stored in disposable. Calling it before any request, or a
     * second time, does nothing.
     */
    public void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
