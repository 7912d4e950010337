/*
 * A plain view model for one internship entry in My Resume. It holds company, position and an
 * already formatted time range, has no envelope and does no formatting itself.
 */
package com.fentebex.employment.model.student;

/**
 * 我的简历里一条实习经历的显示数据
 */
public class StudentMyResumeExperiencesEntity {

    private String company;
    private String position;
    /**
     * 如 "2016-09到2017-06"
     */
    private String time;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
