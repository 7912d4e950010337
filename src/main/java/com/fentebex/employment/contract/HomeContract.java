/*
 * Home screen contract with two separate loads: summary SchHomeData goes to updateUI and
 * department figures go to barChartData, each started by its own presenter call.
 */
package com.fentebex.employment.contract;

import android.content.Context;

import com.fentebex.employment.model.school.SchHomeData;
import com.fentebex.employment.model.school.SchHomeDepartmentEmpPro;

public interface HomeContract {
    interface IView {
        void updateUI(SchHomeData mData);

        void UrlRequestFail();

        void barChartData(SchHomeDepartmentEmpPro mData);
    }

    interface IPresenter {
        /**
         * Only the summary load takes a Context; the chart load takes none.
         */
        void doUrlRequest(Context mContext);

        void getBarChartDataFromNet();
    }
}
