/*
 * Drives a college detail screen with two independent requests. doUrlRequest loads the majors'
 * employment figures for the grade saved under select_grade. getGrade loads the list of selectable
 * grades for the same college. Both use BaseApplication.account_type, col_1 and the college id
 * from the constructor, run on an IO thread and return on the main thread. There, code 0 feeds
 * upDataUi or upDataGrade and any other code toasts the message. A network error on either path
 * toasts and calls UrlRequestFail, so the view cannot tell which request failed. start triggers
 * only doUrlRequest, and getGrade must be called separately.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.contract.DepartmDetailContract;
import com.fentebex.employment.model.school.SchMajorSuccessEmployData;
import com.fentebex.employment.model.school.SchSelectGradeData;
import com.fentebex.employment.network.SchNetworkRequest;
import com.fentebex.employment.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DepartDetailPresent implements DepartmDetailContract.IPresent {

    private Context mContext;

    /**
     * The college id is kept as a String and passed unchanged to both requests.
     */
    private String mCollegeId;

    private Disposable disposable;

    private Disposable gradeDisposable;

    /**
     * One view reference serves both request paths; it is named like the interface, but calls on
     * it go to this instance.
     */
    private  DepartmDetailContract.IView IView;

    public DepartDetailPresent(Context context, String colleId, DepartmDetailContract.IView view) {

        mContext = context;

        mCollegeId = colleId;

        IView = view;
    }

    /**
     * Same as doUrlRequest; each call sends a new request and replaces the held disposable.
     */
    public void start() {

        doUrlRequest();

    }

    @Override
    public void doUrlRequest() {

        // The grade is read again on every call, so once a newly picked grade is saved, the next
        // request uses it.
        String grade = SpUtil.getString(mContext, "select_grade");
        Log.e("年份:",grade);

        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getMajorSuccessEmpData(BaseApplication.account_type, BaseApplication.col_1, mCollegeId, grade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchMajorSuccessEmployData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SchMajorSuccessEmployData data) throws Exception {

                        if (data.code != 0){

                            // Concatenating with "" turns a null msg into the text "null" rather
                            // than passing null to makeText.
                            Toast.makeText(mContext,""+data.msg,Toast.LENGTH_SHORT).show();

                        }else {

                            IView.upDataUi(data);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();

                        IView.UrlRequestFail();
                    }
                });

    }

    public void getGrade() {

        // This keeps its own disposable, so unsubscribe() cancels it as well as doUrlRequest's.
        gradeDisposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getSelectGradeData(BaseApplication.account_type, BaseApplication.col_1, mCollegeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchSelectGradeData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SchSelectGradeData data) throws Exception {

                        // Same rule as the employment request: only code 0 updates the view.
                        if (data.code != 0){

                            Toast.makeText(mContext,""+data.msg,Toast.LENGTH_SHORT).show();

                        }else {

                            IView.upDataGrade(data);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();

                        IView.UrlRequestFail();
                    }
                });

    }

    /**
     * Cancels both requests.
     */
    public void unsubscribe() {

        // Each disposable is checked on its own, so a finished or never-started request does not
        // stop the other from being cancelled.
        if (disposable != null && !disposable.isDisposed()){

            disposable.dispose();

        }
        if (gradeDisposable != null && !gradeDisposable.isDisposed()){

            gradeDisposable.dispose();

        }
    }
}
