/*
 * Holds a list of recruitment postings for a student: code, msg and a Data object wrapping the
 * Recruitment items, with public fields filled from JSON by name.
 */
package com.fentebex.employment.model.student;

import java.io.Serializable;
import java.util.List;

/**
 * 招聘信息列表结果
 */
public class StudentRecruitmentListResult {


    public int code;
    public Data data;
    public String msg;

    public class Data {
        /**
         * Null when the key is missing; an empty array gives an empty list.
         */
        public List<Recruitment> list;
    }

    public class Recruitment implements Serializable {
        public int id;
        public int enterprise_id;
        public int recruitment_type_id;
        public String icon_url;
        public String title; // 职位
        public String release_time; // 发布时间
        public String salary_range; // 薪资范围
        public int people_number; // 人数
        public String position_work; // 工作地点
        public String enterprise_name; // 企业名称
        public String operation; // 业务范围
        public String education; // 学历要求
    }

}
