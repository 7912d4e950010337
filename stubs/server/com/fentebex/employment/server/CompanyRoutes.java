// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.fentebex.employment.server.StubServer.done;
import static com.fentebex.employment.server.Store.newestFirst;
import static com.fentebex.employment.server.StubServer.fail;
import static com.fentebex.employment.server.StubServer.ok;
import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static com.fentebex.employment.server.Store.str;

/**
 * The company's side, keyed by the enterprise id: its home (its approved campus recruitments and
 * their applicants), its profile, its feedback on the students who work or intern there (written to
 * student_jobs and enterprise_feedbacks, which the school's student detail reads), and its requests
 * to schools. A request is stored where the school's approval lists read it (cooperations, recruits,
 * customs) with the pending status 0.
 */
public final class CompanyRoutes {

    private static final String[] PROFILE = {"enterprise_name", "enterprise_nature", "operation", "people_number",
            "registered_capital", "address", "enterprise_introduce"};
    private static final String[] FEEDBACK = {"feedback_major", "feedback_duty", "feedback_coordinate",
            "feedback_innovate", "feedback_adapt", "feedback_operation", "feedback_sum"};

    private CompanyRoutes() {
    }

    public static void register(StubServer server) {
        server.on("/appenterprise/getRecruitIndex", CompanyRoutes::recruitIndex);
        server.on("/appenterprise/getRecruitPeopleList", CompanyRoutes::recruitPeople);
        server.on("/school/getEnterpriseInfo", CompanyRoutes::enterpriseInfo);
        server.on("/appenterprise/saveEnterprise", CompanyRoutes::saveEnterprise);
        server.on("/appenterprise/getStudentFeekBackList", CompanyRoutes::feedbackList);
        server.on("/appstudent/saveStudentJob", CompanyRoutes::saveStudentJob);
        server.on("/appenterprise/saveEnterpriseFeekBack", CompanyRoutes::saveFeedback);
        server.on("/appenterprise/getEnterpriseJoin", CompanyRoutes::schools);
        server.on("/appenterprise/ApplyCoo", CompanyRoutes::applyCooperation);
        server.on("/appenterprise/ApplyRecruit", CompanyRoutes::applyRecruit);
        server.on("/appenterprise/ApplyCustom", CompanyRoutes::applyCustom);
        server.on("/appenterprise/getSchoolEnterpriseList", CompanyRoutes::cooperationList);
        server.on("/appenterprise/getCooperationInfo", CompanyRoutes::cooperationInfo);
    }

    /** One page of the company's approved campus recruitments, newest first, each with sum: its applicants. */
    static JsonElement recruitIndex(Request req) {
        Store db = req.store;
        JsonObject enterprise = db.find("enterprises", req.intParam("enterprise_id"));
        if (enterprise == null) {
            return fail("企业不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : db.filter("recruits", r -> num(r, "enterprise_id") == num(enterprise, "id")
                && num(r, "apply_status") == 1)) {
            JsonObject row = r.deepCopy();
            row.addProperty("sum", db.filter("resume_recruits", d -> num(d, "recruit_id") == num(r, "id")).size());
            list.add(row);
        }
        list.sort(newestFirst("create_time"));
        return ok(Store.page(list, req.intParam("page", 1), req.intParam("rows", 10)));
    }

    /**
     * One page of the students who delivered a resume to the recruitment id, in delivery order: name,
     * major, sex, age (from the birth date), the resume's intended position and working_life, the
     * length of the resume's experiences (null when it has none).
     */
    static JsonElement recruitPeople(Request req) {
        Store db = req.store;
        JsonObject recruit = db.find("recruits", req.intParam("id"));
        if (recruit == null) {
            return fail("招聘信息不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : db.filter("resume_recruits", d -> num(d, "recruit_id") == num(recruit, "id"))) {
            JsonObject student = db.find("students", num(d, "student_id"));
            if (student == null) continue;
            JsonObject resume = db.find("resumes", num(d, "resume_id"));
            JsonObject named = db.withNames(student);
            LocalDate birth = date(str(student, "birth"));
            list.add(obj("student_id", num(student, "id"), "resume_id", num(d, "resume_id"),
                    "name", str(student, "name"), "major_name", str(named, "major_name"), "sex", str(student, "sex"),
                    "age", birth == null ? 0 : Period.between(birth, LocalDate.now()).getYears(),
                    "position", str(resume, "position"), "working_life", workingLife(db, num(d, "resume_id")),
                    "create_time", str(d, "create_time")));
        }
        list.sort(Comparator.comparing((JsonObject r) -> String.valueOf(str(r, "create_time"))));
        return ok(Store.page(list, req.intParam("page", 1), req.intParam("rows", 10)));
    }

    /** The enterprise record (CompanyBaseMsgResult.CompanyInfo). */
    static JsonElement enterpriseInfo(Request req) {
        JsonObject enterprise = req.store.find("enterprises", req.intParam("enterprise_id"));
        return enterprise == null ? fail("企业不存在") : ok(enterprise.deepCopy());
    }

    /** Stores the profile form's fields on the enterprise id. */
    static JsonElement saveEnterprise(Request req) {
        JsonObject enterprise = req.store.find("enterprises", req.intParam("id"));
        if (enterprise == null) {
            return fail("企业不存在");
        }
        for (String f : PROFILE) {
            if (req.param(f) != null) enterprise.addProperty(f, req.param(f));
        }
        enterprise.addProperty("update_time", Store.now());
        return done("保存成功");
    }

    /**
     * One page of the students the company gives feedback on: those whose approved internship
     * application is with it and those it has a job record for. job_id and feekback_id are the ids
     * of the newest job record and feedback (0 when none); feedback_sum stays null until feedback
     * is given.
     */
    static JsonElement feedbackList(Request req) {
        Store db = req.store;
        JsonObject enterprise = db.find("enterprises", req.intParam("enterprise_id"));
        if (enterprise == null) {
            return fail("企业不存在");
        }
        int enterpriseId = num(enterprise, "id");
        Set<Integer> studentIds = new LinkedHashSet<>();
        for (JsonObject a : db.filter("applies", a -> num(a, "enterprise_id") == enterpriseId
                && num(a, "apply_status") == 1)) {
            studentIds.add(num(a, "student_id"));
        }
        for (JsonObject j : db.filter("student_jobs", j -> num(j, "enterprise_id") == enterpriseId)) {
            studentIds.add(num(j, "student_id"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (int studentId : studentIds) {
            JsonObject student = db.find("students", studentId);
            if (student == null) continue;
            JsonObject job = newest(db, "student_jobs", studentId, enterpriseId);
            JsonObject feedback = newest(db, "enterprise_feedbacks", studentId, enterpriseId);
            list.add(obj("student_id", studentId, "job_id", num(job, "id"), "feekback_id", num(feedback, "id"),
                    "name", str(student, "name"), "profession", str(job, "profession"),
                    "feedback_sum", str(feedback, "feedback_sum")));
        }
        return ok(Store.page(list, req.intParam("page", 1), req.intParam("rows", 10)));
    }

    /** Page one of the feedback: the student's job at the company (job id, or a new record when 0). */
    static JsonElement saveStudentJob(Request req) {
        Store db = req.store;
        int studentId = req.intParam("student_id");
        int enterpriseId = req.intParam("enterprise_id");
        if (db.find("students", studentId) == null || db.find("enterprises", enterpriseId) == null) {
            return fail("学生或企业不存在");
        }
        JsonObject job = db.first("student_jobs", j -> num(j, "id") == req.intParam("id")
                && num(j, "student_id") == studentId && num(j, "enterprise_id") == enterpriseId);
        if (job == null) {
            job = db.insert("student_jobs", obj("student_id", studentId, "enterprise_id", enterpriseId,
                    "city", null, "enterprise_assess", "", "create_time", Store.now()));
        }
        for (String f : new String[]{"profession", "work_status", "entry_time"}) {
            job.addProperty(f, req.param(f));
        }
        job.addProperty("salary", req.intParam("salary"));
        return done("保存成功");
    }

    /** Page two: the company's ratings of the student (feedback id, or a new record when 0). */
    static JsonElement saveFeedback(Request req) {
        Store db = req.store;
        int studentId = req.intParam("student_id");
        int enterpriseId = req.intParam("enterprise_id");
        if (db.find("students", studentId) == null || db.find("enterprises", enterpriseId) == null) {
            return fail("学生或企业不存在");
        }
        JsonObject feedback = db.first("enterprise_feedbacks", f -> num(f, "id") == req.intParam("id")
                && num(f, "student_id") == studentId && num(f, "enterprise_id") == enterpriseId);
        if (feedback == null) {
            feedback = db.insert("enterprise_feedbacks", obj("student_id", studentId, "enterprise_id", enterpriseId,
                    "create_time", Store.now()));
        }
        for (String f : FEEDBACK) {
            feedback.addProperty(f, req.param(f));
        }
        return done("反馈成功");
    }

    /** One page of the schools (id, school_name) a request can go to, narrowed by a school_name search. */
    static JsonElement schools(Request req) {
        String name = req.param("school_name") == null ? "" : req.param("school_name").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : req.store.filter("schools", s -> String.valueOf(str(s, "school_name")).contains(name))) {
            list.add(obj("id", num(s, "id"), "school_name", str(s, "school_name")));
        }
        return ok(Store.page(list, req.intParam("page", 1), req.intParam("rows", 10)));
    }

    /** A cooperation request to the school named school_name, pending (status 0). */
    static JsonElement applyCooperation(Request req) {
        Store db = req.store;
        String schoolName = req.param("school_name");
        JsonObject school = db.first("schools", s -> schoolName != null && schoolName.equals(str(s, "school_name")));
        if (school == null || db.find("enterprises", req.intParam("enterprise_id")) == null) {
            return fail("学校或企业不存在");
        }
        db.insert("cooperations", obj("school_id", num(school, "id"), "enterprise_id", req.intParam("enterprise_id"),
                "cooperation_title", req.param("cooperation_title"), "cooperation_body", req.param("cooperation_body"),
                "cooperation_date", Store.today(), "status", 0, "create_time", Store.now()));
        return done("申请成功");
    }

    /** A campus recruitment request to the school, pending (apply_status 0) until the school approves. */
    static JsonElement applyRecruit(Request req) {
        Store db = req.store;
        JsonObject school = db.find("schools", req.intParam("school_id"));
        if (school == null || db.find("enterprises", req.intParam("enterprise_id")) == null) {
            return fail("学校或企业不存在");
        }
        LocalDate start = date(req.param("apply_date"));
        LocalDate end = date(req.param("end_date"));
        if (start == null || end == null) {
            return fail("请选择开始和结束时间");
        }
        if (start.isAfter(end)) {
            return fail("结束时间不能比开始时间早");
        }
        db.insert("recruits", obj("school_id", num(school, "id"), "enterprise_id", req.intParam("enterprise_id"),
                "apply_title", null, "apply_body", req.param("apply_body"), "apply_date", start.toString(),
                "end_date", end.toString(), "address", null, "apply_status", 0, "img_url", null,
                "create_time", Store.now()));
        return done("申请成功");
    }

    /** A customization request to the school, pending (custom_status 0). */
    static JsonElement applyCustom(Request req) {
        Store db = req.store;
        JsonObject school = db.find("schools", req.intParam("school_id"));
        if (school == null || db.find("enterprises", req.intParam("enterprise_id")) == null) {
            return fail("学校或企业不存在");
        }
        LocalDate day = date(req.param("custom_date"));
        if (day == null) {
            return fail("请选择时间");
        }
        db.insert("customs", obj("school_id", num(school, "id"), "enterprise_id", req.intParam("enterprise_id"),
                "custom_title", null, "custom_body", req.param("custom_body"), "custom_date", day.toString(),
                "custom_status", 0, "create_time", Store.now()));
        return done("申请成功");
    }

    /**
     * One page of the company's cooperations that are pending (0) or approved (1), newest first, with
     * the school's name, nature, scale and class; the app tells only those two states apart, so the
     * ones the school refused (2) are not listed.
     */
    static JsonElement cooperationList(Request req) {
        Store db = req.store;
        int enterpriseId = req.intParam("enterprise_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : db.filter("cooperations", c -> num(c, "enterprise_id") == enterpriseId
                && (num(c, "status") == 0 || num(c, "status") == 1))) {
            JsonObject school = db.find("schools", num(c, "school_id"));
            JsonObject row = c.deepCopy();
            for (String f : new String[]{"school_name", "school_nature", "school_scale", "school_class"}) {
                row.addProperty(f, str(school, f));
            }
            list.add(row);
        }
        list.sort(newestFirst("create_time"));
        return ok(Store.page(list, req.intParam("page", 1), req.intParam("rows", 10)));
    }

    /** One cooperation by id (cooperation_body, status as the school set it). */
    static JsonElement cooperationInfo(Request req) {
        JsonObject c = req.store.find("cooperations", req.intParam("id"));
        return c == null ? fail("合作信息不存在") : ok(c.deepCopy());
    }

    // ---- helpers ----

    /** The newest record of the table for the student at the enterprise, or null. */
    private static JsonObject newest(Store db, String table, int studentId, int enterpriseId) {
        JsonObject out = null;
        for (JsonObject r : db.filter(table, r -> num(r, "student_id") == studentId
                && num(r, "enterprise_id") == enterpriseId)) {
            if (out == null || num(r, "id") > num(out, "id")) out = r;
        }
        return out;
    }

    /** A "yyyy-MM-dd" date, or null. */
    private static LocalDate date(String s) {
        if (s == null) return null;
        try {
            return LocalDate.parse(s.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The total length of the resume's experiences, e.g. "8个月" or "2年"; null when it has none. */
    private static String workingLife(Store db, int resumeId) {
        List<JsonObject> experiences = db.filter("experiences", e -> num(e, "resume_id") == resumeId);
        if (experiences.isEmpty()) return null;
        long months = 0;
        for (JsonObject e : experiences) {
            LocalDate entry = date(str(e, "entry_date"));
            LocalDate quit = date(str(e, "quit_date"));
            if (entry != null && quit != null && !quit.isBefore(entry)) {
                months += ChronoUnit.MONTHS.between(entry, quit.plusDays(1));
            }
        }
        return months >= 12 ? months / 12 + "年" : months + "个月";
    }
}
