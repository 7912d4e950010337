/*
 * Holds a response whose data is a list of feedback entries rather than a single object. Each
 * entry links a student and an enterprise and keeps their names, several free-text feedback_
 * fields and a creation time.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class FeekbackStuDetailData {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int student_id;
        public int enterprise_id;
        public String name;
        public String enterprise_name;
        public String feedback_practice;
        public String feedback_sum;
        public String create_time;
        public String feedback_ability;
        public String feedback_ambient;
        public String feedback_culture;
        public String feedback_location;
        public String feedback_plan;
    }
}
