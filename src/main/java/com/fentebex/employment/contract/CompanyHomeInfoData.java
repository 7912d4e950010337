/*
 * Response model with a code, a message and a data block of five counters plus four series, each
 * item a count paired with a months label.
 */
package com.fentebex.employment.contract;

import java.util.List;

public class CompanyHomeInfoData {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int shixi;
        public int hezuo;
        public int zhaoping;
        public int zhanlue;
        public int sum;
        public List<CooperationListBean> cooperation_list;
        public List<TacticListBean> tactic_list;
        public List<RecruitListBean> recruit_list;
        public List<StudentApplyListBean> student_apply_list;

        /**
         * The four item classes have identical fields but are distinct types, so a list of one
         * cannot be assigned to a field declared for another.
         */
        public static class CooperationListBean {

            public int count;
            public String months;
        }

        public static class TacticListBean {

            public int count;
            public String months;
        }

        public static class RecruitListBean {

            public int count;
            public String months;
        }

        public static class StudentApplyListBean {

            public int count;
            public String months;
        }
    }
}
