/*
 * Links a view that shows a class's SchStuData with a presenter that requests it by class id and
 * can unsubscribe.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.SchStuData;

public interface ClassStuContract {
    interface IView {
        void updaUi(SchStuData data);

        void UrlRequestFail();
    }

    interface IPresent {
        void doUrlRequest(int className_id);

        void unsubscribe();
    }
}
