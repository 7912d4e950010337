/*
 * View and presenter pair that loads SchRecruitData for the given id and reports either the data
 * or a failure.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.SchRecruitData;

public interface SchRecruitContract {
    interface IView {
        void updaUi(SchRecruitData data);

        void UrlRequestFail();
    }

    interface IPresent {
        void doUrlRequest(int id);

        void unsubscribe();
    }
}
