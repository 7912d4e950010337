/*
 * Holds two sections without the code and msg wrapper the other types carry. studetn_list is a
 * paged list of students with id, name, head_img and job_status. class_info is a class's name with
 * its class_em and class_sum counters.
 */
package com.fentebex.employment.model.school;

import java.util.List;

public class SchStuData {

    public StudetnListBean studetn_list;
    public ClassInfoBean class_info;

    public static class StudetnListBean {

        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;
        public boolean lastPage;
        public boolean firstPage;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public String name;
            public String head_img;
            public int job_status;
        }
    }

    public static class ClassInfoBean {

        public String class_name;
        public int class_em;
        public int class_sum;
    }
}
