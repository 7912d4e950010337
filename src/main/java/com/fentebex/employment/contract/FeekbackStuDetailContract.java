/*
 * View and presenter pair that loads FeekbackStuDetailData for a single student id, with separate
 * success and failure callbacks.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.FeekbackStuDetailData;

public interface FeekbackStuDetailContract {
    interface IView {
        void upDataStuDetailUi(FeekbackStuDetailData data);

        void updataStuDetaiFail();
    }

    interface IPresent {
        void doUrlRequest(int student_id);

        void unsubscribe();
    }
}
