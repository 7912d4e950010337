/*
 * View and presenter pair that loads StuFeekbackListData for one company, chosen by the id passed
 * to doUrlRequest.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.StuFeekbackListData;

public interface FeekbackCompanyStuListContract {
    interface IView {
        void updataUi(StuFeekbackListData data);

        void updataFail();
    }

    interface IPresent {
        void doUrlRequest(int com_id);

        void unsubscribe();
    }
}
