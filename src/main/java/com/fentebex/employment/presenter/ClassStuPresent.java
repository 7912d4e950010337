/*
 * Loads one page of student records for a class and passes each response to the view. The
 * constructor reads the account type and col_1 from SpUtil preferences and stores the class id.
 * doUrlRequest then resolves the grade and class id from preferences before calling getStuData on
 * an IO thread. Each emission comes back on the main thread and goes straight to iView.updaUi. A
 * network error calls UrlRequestFail and shows a toast, and unsubscribe disposes the latest
 * subscription.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentebex.employment.contract.ClassStuContract;
import com.fentebex.employment.model.school.SchStuData;
import com.fentebex.employment.network.SchNetworkRequest;
import com.fentebex.employment.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ClassStuPresent implements ClassStuContract.IPresent{

    private int mSchId;

    /**
     * -1 means the caller gave no class; doUrlRequest then fills it from the saved
     * select_class_id.
     */
    private int mClassid;

    private String mAccountType;

    private Context mContext;

    private Disposable disposable;

    private ClassStuContract.IView iView;

    private int mMajoyId;

    public ClassStuPresent(Context context, int classId, int majoyId, ClassStuContract.IView iView) {

        mAccountType = SpUtil.getString(context,"account_type");

        mSchId = SpUtil.getInt(context, "col_1");

        mContext = context;

        mClassid = classId;

        this.iView = iView;

        mMajoyId = majoyId;
    }

    @Override
    public void doUrlRequest(final int page) {

        String grade = SpUtil.getString(mContext, "select_grade");

        // The grade falls back to the select_class_feekback preference when select_grade is null
        // or empty, so either saved choice is used.
        if (TextUtils.isEmpty(grade)){

            grade = SpUtil.getString(mContext,"select_class_feekback");


        }
        // The replacement is stored back in the field, so the preference is read once; later pages
        // reuse that id even if the saved value changes.
        if (mClassid == -1){

            mClassid = SpUtil.getInt(mContext,"select_class_id");
        }

        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getStuData(mClassid,page,grade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchStuData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SchStuData data) throws Exception {

                        // The response code is not checked here, so the view receives the data
                        // whatever its code.
                        iView.updaUi(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        iView.UrlRequestFail();

                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void unsubscribe() {

        if (disposable != null && !disposable.isDisposed()){

            disposable.dispose();

        }
    }
}
