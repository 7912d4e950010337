// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.fentebex.employment.server.Store.newestFirst;
import static com.fentebex.employment.server.StubServer.fail;
import static com.fentebex.employment.server.StubServer.ok;
import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static com.fentebex.employment.server.Store.str;

/**
 * The student's home page and what its tiles open: the progress steps, the basic information form
 * with its school / college / major / class lists (the lists also answer the school screens),
 * campus recruitment, the employment strategy articles and the campus pages (news, scenery).
 */
public final class StudentHomeRoutes {

    /** The student fields the basic information form must fill before the info counts as complete. */
    private static final String[] INFO_FIELDS = {"name", "sex", "birth", "phone", "address", "identity", "email",
            "student_number"};
    private static final String[] INFO_IDS = {"school_id", "college_id", "major_id", "class_id"};

    private StudentHomeRoutes() {
    }

    public static void register(StubServer server) {
        server.on("/appstudent/getStudentIndex", StudentHomeRoutes::studentIndex);
        server.on("/appstudent/getSchoolCheck", StudentHomeRoutes::schools);
        server.on("/school/getCheckCollege", StudentHomeRoutes::colleges);
        server.on("/school/getCheckMajor", StudentHomeRoutes::majors);
        server.on("/school/getCheckClass", StudentHomeRoutes::classes);
        server.on("/appstudent/saveStudentInfo", StudentHomeRoutes::saveStudentInfo);
        server.on("/appstudent/getRecruitList", StudentHomeRoutes::recruitList);
        server.on("/appstudent/getRecruitInfo", StudentHomeRoutes::recruitInfo);
        server.on("/appstudent/resumeRecruit", StudentHomeRoutes::resumeRecruit);
        server.on("/appstudent/getArticleIndex", StudentHomeRoutes::articleIndex);
        server.on("/appstudent/getArticleInfo", req -> article(req, "articles"));
        server.on("/appstudent/getSchoolIndex", StudentHomeRoutes::schoolIndex);
        server.on("/school/getArticleList", req -> schoolPage(req, "news"));
        server.on("/school/getArticleById", req -> article(req, "news"));
        server.on("/school/getViewList", req -> schoolPage(req, "views"));
    }

    /**
     * The home's steps (StudentIndexResult.Data): studentInfo 1 when every field of the basic
     * information form is filled; apply from the newest application (0 pending, 1 approved, -1 none
     * or refused); for an approved one its during, job 1 once begun, end_status 2 once its end date
     * has passed, and feekback 1 when the student has given feedback on its enterprise.
     */
    static JsonElement studentIndex(Request req) {
        Store db = req.store;
        JsonObject student = db.find("students", req.intParam("student_id"));
        if (student == null) {
            return fail("学生不存在");
        }
        int studentId = num(student, "id");
        int info = 1;
        for (String f : INFO_FIELDS) {
            if (str(student, f) == null || str(student, f).trim().isEmpty()) info = 0;
        }
        for (String f : INFO_IDS) {
            if (num(student, f) <= 0) info = 0;
        }
        JsonObject apply = null;
        for (JsonObject a : db.filter("applies", a -> num(a, "student_id") == studentId)) {
            if (apply == null || num(a, "id") > num(apply, "id")) apply = a;
        }
        int status = apply == null ? -1 : num(apply, "apply_status");
        int applyStep = status == 0 || status == 1 ? status : -1;
        int job = 0;
        int endStatus = 0;
        int feedback = 0;
        String during = null;
        if (applyStep == 1) {
            String today = Store.today();
            during = str(apply, "during");
            job = str(apply, "apply_date") != null && str(apply, "apply_date").compareTo(today) <= 0 ? 1 : 0;
            endStatus = str(apply, "end_date") != null && str(apply, "end_date").compareTo(today) < 0 ? 2 : job;
            int enterpriseId = num(apply, "enterprise_id");
            feedback = db.first("student_feedbacks", f -> num(f, "student_id") == studentId
                    && num(f, "enterprise_id") == enterpriseId) != null ? 1 : 0;
        }
        return ok(obj("studentInfo", info, "apply", applyStep, "feekback", feedback, "job", job,
                "end_status", endStatus, "during", during, "student", db.withNames(student)));
    }

    /** All schools (StudentBaseMsgSchoolListResult.School). */
    static JsonElement schools(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject s : req.store.table("schools")) {
            out.add(obj("id", num(s, "id"), "school_name", str(s, "school_name"), "school_icon", str(s, "school_icon"),
                    "school_class", str(s, "school_class"), "school_scale", str(s, "school_scale"),
                    "school_nature", str(s, "school_nature")));
        }
        return ok(out);
    }

    /** The colleges of the school col_1. */
    static JsonElement colleges(Request req) {
        int schoolId = req.intParam("col_1");
        JsonArray out = new JsonArray();
        for (JsonObject c : req.store.filter("colleges", c -> num(c, "school_id") == schoolId)) {
            out.add(obj("id", num(c, "id"), "college_name", str(c, "college_name")));
        }
        return ok(out);
    }

    /** The majors of the school col_1, narrowed to college_id when one is sent. */
    static JsonElement majors(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject m : majorsOf(req)) {
            out.add(obj("id", num(m, "id"), "major_name", str(m, "major_name")));
        }
        return ok(out);
    }

    /** The classes of the school col_1, narrowed by whichever of college_id, major_id and year are sent. */
    static JsonElement classes(Request req) {
        Store db = req.store;
        List<Integer> majorIds = new ArrayList<>();
        for (JsonObject m : majorsOf(req)) {
            majorIds.add(num(m, "id"));
        }
        int majorId = req.intParam("major_id", 0);
        int year = req.intParam("year", 0);
        JsonArray out = new JsonArray();
        for (JsonObject c : db.filter("classes", c -> majorIds.contains(num(c, "major_id"))
                && (majorId <= 0 || num(c, "major_id") == majorId) && (year <= 0 || num(c, "year") == year))) {
            out.add(obj("id", num(c, "id"), "class_name", str(c, "class_name"), "year", num(c, "year")));
        }
        return ok(out);
    }

    private static List<JsonObject> majorsOf(Request req) {
        Store db = req.store;
        int schoolId = req.intParam("col_1");
        int collegeId = req.intParam("college_id", 0);
        return db.filter("majors", m -> {
            JsonObject college = db.find("colleges", num(m, "college_id"));
            return num(college, "school_id") == schoolId && (collegeId <= 0 || num(college, "id") == collegeId);
        });
    }

    /**
     * Stores the fields sent for the student id: the whole basic information form, or only
     * job_status from the personal centre. Sex comes as 1 or 2 and is kept as text.
     */
    static JsonElement saveStudentInfo(Request req) {
        JsonObject student = req.store.find("students", req.intParam("id"));
        if (student == null) {
            return fail("学生不存在");
        }
        for (String f : new String[]{"name", "sex", "birth", "phone", "address", "identity", "email", "student_number"}) {
            if (req.param(f) != null) student.addProperty(f, req.param(f));
        }
        for (String f : new String[]{"school_id", "college_id", "major_id", "class_id", "job_status"}) {
            if (req.param(f) != null) student.addProperty(f, req.intParam(f));
        }
        student.addProperty("update_time", Store.now());
        JsonObject body = ok(null);
        body.addProperty("msg", "保存成功");
        return body;
    }

    /** One page of the school's approved campus recruitments, newest first, with the enterprise name. */
    static JsonElement recruitList(Request req) {
        Store db = req.store;
        int schoolId = req.intParam("school_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : db.filter("recruits", r -> num(r, "school_id") == schoolId && num(r, "apply_status") == 1)) {
            JsonObject row = r.deepCopy();
            row.addProperty("enterprise_name", str(db.find("enterprises", num(r, "enterprise_id")), "enterprise_name"));
            list.add(row);
        }
        list.sort(newestFirst("create_time"));
        return ok(Store.page(list, req.intParam("page", 1), req.intParam("rows", 10)));
    }

    /** A recruitment with resume_recruit_id: the student's delivery to it, or null. */
    static JsonElement recruitInfo(Request req) {
        Store db = req.store;
        JsonObject recruit = db.find("recruits", req.intParam("id"));
        if (recruit == null) {
            return fail("招聘信息不存在");
        }
        int recruitId = num(recruit, "id");
        int studentId = req.intParam("student_id");
        JsonObject delivery = db.first("resume_recruits", d -> num(d, "recruit_id") == recruitId
                && num(d, "student_id") == studentId);
        JsonObject data = recruit.deepCopy();
        data.add("resume_recruit_id", delivery == null ? null : delivery.get("id"));
        return ok(data);
    }

    /** Delivers the student's resume (the open one, else the first) to the recruitment, once. */
    static JsonElement resumeRecruit(Request req) {
        Store db = req.store;
        int studentId = req.intParam("student_id");
        int recruitId = req.intParam("recruit_id");
        if (db.find("recruits", recruitId) == null) {
            return fail("招聘信息不存在");
        }
        if (db.first("resume_recruits", d -> num(d, "recruit_id") == recruitId && num(d, "student_id") == studentId) != null) {
            return fail("已投递过简历");
        }
        List<JsonObject> resumes = db.filter("resumes", r -> num(r, "student_id") == studentId);
        if (resumes.isEmpty()) {
            return fail("请先创建简历");
        }
        JsonObject resume = resumes.get(0);
        for (JsonObject r : resumes) {
            if (num(r, "open_status") == 1) {
                resume = r;
                break;
            }
        }
        db.insert("resume_recruits", obj("student_id", studentId, "recruit_id", recruitId, "resume_id", num(resume, "id"),
                "create_time", Store.now()));
        JsonObject body = ok(null);
        body.addProperty("msg", "投递成功");
        return body;
    }

    /** The article types, each with its articles (StudentStrategyResult.Data). */
    static JsonElement articleIndex(Request req) {
        Store db = req.store;
        JsonArray out = new JsonArray();
        for (JsonObject t : db.table("article_types")) {
            JsonArray articles = new JsonArray();
            for (JsonObject a : db.filter("articles", a -> num(a, "type_id") == num(t, "id"))) {
                articles.add(obj("id", num(a, "id"), "title", str(a, "title"), "img_url", str(a, "img_url")));
            }
            out.add(obj("type_name", str(t, "type_name"), "type_icon", str(t, "type_icon"), "articlelist", articles));
        }
        return ok(out);
    }

    /** One strategy article or campus news item by id. */
    static JsonElement article(Request req, String table) {
        JsonObject a = req.store.find(table, req.intParam("id"));
        return a == null ? fail("文章不存在") : ok(a);
    }

    /** The header of the campus pages: the school of the student. */
    static JsonElement schoolIndex(Request req) {
        JsonObject student = req.store.find("students", req.intParam("student_id"));
        JsonObject school = student == null ? null : req.store.find("schools", num(student, "school_id"));
        return school == null ? fail("学校不存在") : ok(school);
    }

    /** One page of the school's news (newest first) or scenery. */
    static JsonElement schoolPage(Request req, String table) {
        int schoolId = req.intParam("school_id");
        List<JsonObject> list = req.store.filter(table, r -> num(r, "school_id") == schoolId);
        if (table.equals("news")) {
            list.sort(newestFirst("create_time"));
        }
        return ok(Store.page(list, req.intParam("page", 1), req.intParam("rows", 10)));
    }
}
