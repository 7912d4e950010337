/*
 * The view receives department data as an untyped Object plus a separate grade list; unlike most
 * contracts here, the presenter has no unsubscribe.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.SchSelectGradeData;

public interface DepartmDetailContract {
    interface IView {
        void upDataUi(Object data);
        void upDataGrade(SchSelectGradeData data);
        void UrlRequestFail();
    }

    interface IPresent {
        void doUrlRequest();
    }
}
