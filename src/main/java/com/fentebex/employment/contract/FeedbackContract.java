/*
 * Feedback screen contract: three staged requests each hand an untyped Object to a matching view
 * method, class data arrives as SchSelectClass, and student search results arrive as
 * SchFeekBackSearchStuData.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.SchFeekBackSearchStuData;
import com.fentebex.employment.model.school.SchSelectClass;

public interface FeedbackContract {


    interface IView {
        void updaFirstUi(Object data);

        void updaSecUi(Object data);

        void updaRvUi(SchSelectClass data);

        void updaThirdUi(Object data);

        void updataSearchStuList(SchFeekBackSearchStuData data);

        void UrlRequestFail();
    }

    interface IPresent {
        void doUrlRequest(int id);

        void unsubscribe();

        void firstUrlRequest();

        void secUrlRequest();

        void thirdRequest();

        /**
         * The flag tells the presenter whether this load is a refresh of the class data.
         */
        void classDataRequest(boolean isRefresh);
    }
}
