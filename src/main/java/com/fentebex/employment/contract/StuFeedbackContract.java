/*
 * View and presenter pair that loads SchStuFeedback with no arguments and reports data or failure.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.SchStuFeedback;

public interface StuFeedbackContract {
    interface IView {
        void updataUi(SchStuFeedback data);

        void UrlRequestFail();
    }

    interface IPresent {
        void doUrlRequest();

        void unsubscribe();
    }
}
