/*
 * Groups four kinds of record under data: apply_info, a single application, and three lists,
 * student_job, feekback and student_feekback. All four record types carry student_id and
 * enterprise_id. The two feedback lists differ only in their text fields. feekback holds
 * feedback_major, operation, adapt, coordinate, innovate and duty. student_feekback holds
 * practice, ability, ambient, culture, location and plan. Both keep feedback_sum and a creation
 * time.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchStuFeedback {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public ApplyInfoBean apply_info;
        public List<StudentJobBean> student_job;
        public List<FeekbackBean> feekback;
        public List<StudentFeekbackBean> student_feekback;

        /**
         * A single object, not a list, so each response holds at most one application. It carries
         * during, contract_url, recommend_url, license_url, apply_date and end_date beside the ids
         * and names.
         */
        public static class ApplyInfoBean {

            public int id;
            public int student_id;
            public int school_id;
            public int enterprise_id;
            public int apply_status;
            public String during;
            public String contract_url;
            public String enterprise_number;
            public String enterprise_name;
            public String name;
            public String recommend_url;
            public String apply_date;
            public String end_date;
            public String create_time;
            public String license_url;
        }

        public static class StudentJobBean {

            public int id;
            public int student_id;
            public int enterprise_id;
            public String entry_time;
            public String city;
            /**
             * salary is an int, while entry_time and work_status are strings.
             */
            public int salary;
            public String work_status;
            public String enterprise_assess;
            public String create_time;
            public String enterprise_number;
            public String enterprise_name;
            public String name;
            public String profession;
        }

        public static class FeekbackBean {

            public int id;
            public int enterprise_id;
            public String enterprise_name;
            public int student_id;
            public String name;
            public String feedback_major;
            public String feedback_operation;
            public String feedback_adapt;
            public String feedback_coordinate;
            public String feedback_innovate;
            public String feedback_duty;
            public String feedback_sum;
            public String create_time;
        }

        /**
         * Has the same field set as FeekbackStuDetailData.DataBean.
         */
        public static class StudentFeekbackBean {

            public int id;
            public int enterprise_id;
            public String enterprise_name;
            public int student_id;
            public String name;
            public String feedback_practice;
            public String feedback_ability;
            public String feedback_ambient;
            public String feedback_culture;
            public String feedback_location;
            public String feedback_plan;
            public String feedback_sum;
            public String create_time;
        }
    }
}
