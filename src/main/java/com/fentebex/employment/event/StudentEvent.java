/*
 * Pairs a resume-change code with an untyped payload that the receiver casts according to that
 * code.
 */
package com.fentebex.employment.event;

/**
 * 学生端简历变动事件：what 1 新建简历（obj为含resumeId、resumeTitle的JSONObject），2 删除简历（obj为简历id）
 */
public class StudentEvent {

    public int what;
    public Object obj;

    public StudentEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
