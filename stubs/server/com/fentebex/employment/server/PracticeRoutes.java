// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.fentebex.employment.server.Store.blank;
import static com.fentebex.employment.server.Store.newestFirst;
import static com.fentebex.employment.server.StubServer.fail;
import static com.fentebex.employment.server.StubServer.ok;
import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static com.fentebex.employment.server.Store.str;

/**
 * The student's practice: the internship application ("applies", pending until the school decides
 * it), the student's feedback on the company of the job ("student_feedbacks", found by student_id
 * and enterprise_id) and the employment trail ("trails").
 */
public final class PracticeRoutes {

    private static final String[] APPLY_FIELDS = {"enterprise_name", "apply_date", "end_date", "during",
            "enterprise_number", "license_url", "recommend_url", "contract_url"};
    private static final String[] FEEDBACK_FIELDS = {"feedback_culture", "feedback_plan", "feedback_ambient",
            "feedback_location", "feedback_practice", "feedback_ability", "feedback_sum"};
    private static final String[] TRAIL_FIELDS = {"entry_date", "quit_date", "enterprise_name", "position", "salary",
            "job_type"};

    private PracticeRoutes() {
    }

    public static void register(StubServer server) {
        server.on("/appstudent/apply", PracticeRoutes::apply);
        server.on("/appstudent/getApplyInfo", PracticeRoutes::applyInfo);
        server.on("/appstudent/saveStudentFeekback", PracticeRoutes::saveFeedback);
        server.on("/appstudent/getStudenttrailList", PracticeRoutes::trailList);
        server.on("/appstudent/addTrail", PracticeRoutes::addTrail);
    }

    /**
     * Stores a pending application in the student's school; the company is the registered one of
     * that name, if any.
     */
    static JsonElement apply(Request req) {
        Store db = req.store;
        JsonObject student = db.find("students", req.intParam("student_id"));
        if (student == null) {
            return fail("学生不存在");
        }
        JsonObject apply = obj("student_id", num(student, "id"), "school_id", num(student, "school_id"));
        for (String f : APPLY_FIELDS) {
            if (blank(req.param(f))) {
                return fail("请填写完整的申请信息");
            }
            apply.addProperty(f, req.param(f).trim());
        }
        String name = str(apply, "enterprise_name");
        apply.addProperty("enterprise_id", num(db.first("enterprises", e -> name.equals(str(e, "enterprise_name"))), "id"));
        apply.addProperty("apply_status", 0);
        apply.addProperty("create_time", Store.now());
        db.insert("applies", apply);
        JsonObject body = ok(null);
        body.addProperty("msg", "申请成功");
        return body;
    }

    /** StudentApplyInfoResult.Data: the student's newest application with the student's name, or null. */
    static JsonElement applyInfo(Request req) {
        Store db = req.store;
        JsonObject student = db.find("students", req.intParam("student_id"));
        if (student == null) {
            return fail("学生不存在");
        }
        JsonObject newest = null;
        for (JsonObject a : db.filter("applies", a -> num(a, "student_id") == num(student, "id"))) {
            if (newest == null || num(a, "id") > num(newest, "id")) newest = a;
        }
        if (newest == null) {
            return ok(null);
        }
        JsonObject data = newest.deepCopy();
        data.addProperty("name", str(student, "name"));
        return ok(data);
    }

    /**
     * The student's feedback on the company of the job record id: stored once per student and
     * company, a second save replaces the answers.
     */
    static JsonElement saveFeedback(Request req) {
        Store db = req.store;
        int studentId = req.intParam("student_id");
        int enterpriseId = req.intParam("enterprise_id");
        JsonObject job = db.find("student_jobs", req.intParam("id"));
        if (job == null || num(job, "student_id") != studentId || num(job, "enterprise_id") != enterpriseId) {
            return fail("就业信息不存在");
        }
        JsonObject feedback = db.first("student_feedbacks", f -> num(f, "student_id") == studentId
                && num(f, "enterprise_id") == enterpriseId);
        if (feedback == null) {
            feedback = obj("student_id", studentId, "enterprise_id", enterpriseId);
        }
        for (String f : FEEDBACK_FIELDS) {
            if (blank(req.param(f))) {
                return fail("请填写完整的反馈");
            }
            feedback.addProperty(f, req.param(f).trim());
        }
        feedback.addProperty("create_time", Store.now());
        if (!feedback.has("id")) {
            db.insert("student_feedbacks", feedback);
        }
        JsonObject body = ok(null);
        body.addProperty("msg", "提交成功");
        return body;
    }

    /** StudentJobTrailResult: the student's jobs, the latest entry first. */
    static JsonElement trailList(Request req) {
        int studentId = req.intParam("student_id");
        List<JsonObject> trails = req.store.filter("trails", t -> num(t, "student_id") == studentId);
        trails.sort(newestFirst("entry_date"));
        return ok(trails);
    }

    /** Adds a job to the student's trail; the dates are "yyyy-MM" and the salary is kept as text. */
    static JsonElement addTrail(Request req) {
        Store db = req.store;
        JsonObject student = db.find("students", req.intParam("student_id"));
        if (student == null) {
            return fail("学生不存在");
        }
        JsonObject trail = obj("student_id", num(student, "id"));
        for (String f : TRAIL_FIELDS) {
            if (blank(req.param(f))) {
                return fail("请填写完整的就业信息");
            }
            trail.addProperty(f, req.param(f).trim());
        }
        trail.addProperty("create_time", Store.now());
        db.insert("trails", trail);
        JsonObject body = ok(null);
        body.addProperty("msg", "保存成功");
        return body;
    }
}
