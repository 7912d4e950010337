// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;

import static com.fentebex.employment.server.Store.blank;
import static com.fentebex.employment.server.Store.newestFirst;
import static com.fentebex.employment.server.StubServer.fail;
import static com.fentebex.employment.server.StubServer.ok;
import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static com.fentebex.employment.server.Store.str;

/**
 * The school's home dashboard and its drill-down (college, major, class, student), and the
 * student's employment records that the student and company screens read too. Every figure is
 * counted from the stored students by their job_status: 1 employed, 0 not employed, else other
 * (e.g. 创业). A "year" is a class's grade (its year of entry); an empty year means every grade.
 * The school screens name the school by col_1.
 */
public final class SchoolHomeRoutes {

    private SchoolHomeRoutes() {
    }

    public static void register(StubServer server) {
        server.on("/school/getSchoolIndex", SchoolHomeRoutes::schoolIndex);
        server.on("/school/getSchoolCollegeOdds", SchoolHomeRoutes::collegeOdds);
        server.on("/school/getSchoolMajorOdds", SchoolHomeRoutes::majorOdds);
        server.on("/school/getCheckYear", SchoolHomeRoutes::checkYear);
        server.on("/school/getJobClassInfo", SchoolHomeRoutes::jobClassInfo);
        server.on("/school/getClassInfo", SchoolHomeRoutes::classInfo);
        server.on("/school/getStudentFeekBack", SchoolHomeRoutes::studentFeekBack);
        server.on("/school/getStudentJobInfo", SchoolHomeRoutes::studentJobInfo);
    }

    /**
     * SchHomeData: the school and its head counts. "current" are the students of this year's
     * graduating grade (this year - 4, the grade the college screen opens with), "past" those of
     * earlier grades.
     */
    static JsonElement schoolIndex(Request req) {
        JsonObject school = school(req);
        if (school == null) return fail("学校不存在");
        List<JsonObject> students = req.store.filter("students", s -> num(s, "school_id") == num(school, "id"));
        int grade = Calendar.getInstance().get(Calendar.YEAR) - 4;
        int current = 0;
        int past = 0;
        for (JsonObject s : students) {
            int year = num(req.store.find("classes", num(s, "class_id")), "year");
            if (year == grade) current++;
            if (year != 0 && year < grade) past++;
        }
        int[] c = counts(students);
        JsonObject people = obj("sum", c[0], "current", current, "past", past, "employment", c[1],
                "unemployed", c[2], "other", c[3]);
        return ok(obj("school_people", people, "school_info", school));
    }

    /** SchHomeDepartmentEmpPro: one row per college of the school. */
    static JsonElement collegeOdds(Request req) {
        JsonObject school = school(req);
        if (school == null) return fail("学校不存在");
        JsonArray rows = new JsonArray();
        for (JsonObject college : req.store.filter("colleges", c -> num(c, "school_id") == num(school, "id"))) {
            int id = num(college, "id");
            int[] c = counts(req.store.filter("students", s -> num(s, "college_id") == id));
            rows.add(obj("college_id", id, "college_name", str(college, "college_name"), "sum", c[0], "em", c[1],
                    "noem", c[2], "qt", c[3], "ch", ch(c)));
        }
        return ok(rows);
    }

    /** SchMajorSuccessEmployData: the college's totals and one row per major, for the year. */
    static JsonElement majorOdds(Request req) {
        JsonObject college = college(req);
        if (college == null) return fail("学院不存在");
        String year = req.param("year");
        int collegeId = num(college, "id");
        int[] total = counts(students(req.store, s -> num(s, "college_id") == collegeId, year));
        JsonArray listdata = new JsonArray();
        for (JsonObject major : req.store.filter("majors", m -> num(m, "college_id") == collegeId)) {
            int id = num(major, "id");
            int[] c = counts(students(req.store, s -> num(s, "major_id") == id, year));
            listdata.add(obj("major_id", id, "major_name", str(major, "major_name"), "sum", c[0], "em", c[1],
                    "noem", c[2], "qt", c[3], "ch", ch(c)));
        }
        JsonArray collegeData = new JsonArray();
        collegeData.add(obj("college_sum", total[0], "college_em", total[1], "college_noem", total[2],
                "college_qt", total[3]));
        return ok(obj("college_data", collegeData, "listdata", listdata));
    }

    /**
     * SchSelectGradeData: the grades of the college's classes, newest first (of the whole school
     * when no college is sent, as the school's student search asks).
     */
    static JsonElement checkYear(Request req) {
        JsonObject school = school(req);
        if (school == null) return fail("学校不存在");
        String collegeParam = req.param("college_id");
        JsonObject college = blank(collegeParam) ? null : college(req);
        if (!blank(collegeParam) && college == null) return fail("学院不存在");
        TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject c : req.store.table("classes")) {
            JsonObject major = req.store.find("majors", num(c, "major_id"));
            JsonObject owner = req.store.find("colleges", num(major, "college_id"));
            if (num(owner, "school_id") == num(school, "id")
                    && (college == null || num(owner, "id") == num(college, "id"))) {
                years.add(num(c, "year"));
            }
        }
        JsonArray rows = new JsonArray();
        for (int y : years) {
            rows.add(obj("year", y));
        }
        return ok(rows);
    }

    /** SchClassJobInfoData: the major's classes of the year, each with its counts, and their totals. */
    static JsonElement jobClassInfo(Request req) {
        JsonObject school = school(req);
        JsonObject major = req.store.find("majors", req.intParam("major_id"));
        JsonObject owner = req.store.find("colleges", num(major, "college_id"));
        if (school == null || major == null || num(owner, "school_id") != num(school, "id")) {
            return fail("专业不存在");
        }
        String year = req.param("year");
        JsonArray listdata = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : req.store.filter("classes", c -> num(c, "major_id") == num(major, "id"))) {
            if (!blank(year) && !year.trim().equals(String.valueOf(num(c, "year")))) continue;
            List<JsonObject> students = req.store.filter("students", s -> num(s, "class_id") == num(c, "id"));
            all.addAll(students);
            int[] n = counts(students);
            JsonArray classData = new JsonArray();
            classData.add(obj("sum", n[0], "emp", n[1], "dd", n[2], "qt", n[3]));
            listdata.add(obj("id", num(c, "id"), "class_name", str(c, "class_name"), "class_data", classData));
        }
        int[] n = counts(all);
        JsonArray majordata = new JsonArray();
        majordata.add(obj("major_sum", n[0], "major_em", n[1], "major_noem", n[2], "major_qt", n[3]));
        return ok(obj("listdata", listdata, "majordata", majordata));
    }

    /**
     * SchStuData, which has no code or msg: one page (10 rows unless "rows" says) of the class's
     * students and the class's counts. The class fixes its grade, so "year" narrows nothing.
     */
    static JsonElement classInfo(Request req) {
        JsonObject c = req.store.find("classes", req.intParam("class_id"));
        List<JsonObject> students = req.store.filter("students", s -> c != null && num(s, "class_id") == num(c, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : students) {
            rows.add(obj("id", num(s, "id"), "name", str(s, "name"), "head_img", str(s, "head_img"),
                    "job_status", num(s, "job_status")));
        }
        int[] n = counts(students);
        return obj("studetn_list", Store.page(rows, req.intParam("page", 1), req.intParam("rows", 10)),
                "class_info", obj("class_name", str(c, "class_name"), "class_em", n[1], "class_sum", n[0]));
    }

    /**
     * The student's employment, newest first: the application (apply_info), the jobs
     * (student_job), the companies' feedback (feekback) and the student's own (student_feekback).
     * Read by the school's student detail (SchStuFeedback) and the company's feedback preview
     * (CompanyFeedBackPreviewMsgResult, which reads student_job and feekback).
     */
    static JsonElement studentFeekBack(Request req) {
        JsonObject student = req.store.find("students", req.intParam("student_id"));
        if (student == null) return fail("学生不存在");
        int id = num(student, "id");
        List<JsonObject> applies = records(req.store, "applies", id);
        return ok(obj("apply_info", applies.isEmpty() ? null : applies.get(0),
                "student_job", records(req.store, "student_jobs", id),
                "feekback", records(req.store, "enterprise_feedbacks", id),
                "student_feekback", records(req.store, "student_feedbacks", id)));
    }

    /**
     * The student's job records, newest first, each with the student's own feedback on that
     * company (feedback_* null until given). The id is the job record's, which the student's
     * feedback form sends back. Read by the school (FeekbackStuDetailData) and the student
     * (StudentFeedBackDetailResult).
     */
    static JsonElement studentJobInfo(Request req) {
        JsonObject student = req.store.find("students", req.intParam("student_id"));
        if (student == null) return fail("学生不存在");
        int id = num(student, "id");
        String[] fields = {"feedback_culture", "feedback_plan", "feedback_ambient", "feedback_location",
                "feedback_practice", "feedback_ability", "feedback_sum"};
        List<JsonObject> feedbacks = records(req.store, "student_feedbacks", id);
        JsonArray rows = new JsonArray();
        for (JsonObject job : records(req.store, "student_jobs", id)) {
            JsonObject row = obj("id", num(job, "id"), "student_id", id, "enterprise_id", num(job, "enterprise_id"),
                    "name", str(job, "name"), "enterprise_name", str(job, "enterprise_name"),
                    "create_time", str(job, "create_time"));
            JsonObject given = null;
            for (JsonObject f : feedbacks) {
                if (given == null && num(f, "enterprise_id") == num(job, "enterprise_id")) given = f;
            }
            for (String field : fields) {
                row.addProperty(field, str(given, field));
            }
            rows.add(row);
        }
        return ok(rows);
    }

    // ---- helpers ----

    /** The school named by col_1. */
    static JsonObject school(Request req) {
        return req.store.find("schools", req.intParam("col_1"));
    }

    /** The college named by college_id, if it is the school's. */
    private static JsonObject college(Request req) {
        JsonObject school = school(req);
        JsonObject college = req.store.find("colleges", req.intParam("college_id"));
        return school == null || num(college, "school_id") != num(school, "id") ? null : college;
    }

    /** The students that pass the test and are in a class of the year (any class when blank). */
    private static List<JsonObject> students(Store db, Predicate<JsonObject> test, String year) {
        return db.filter("students", s -> test.test(s) && (blank(year)
                || year.trim().equals(String.valueOf(num(db.find("classes", num(s, "class_id")), "year")))));
    }

    /** {all, employed, not employed, other}. */
    private static int[] counts(List<JsonObject> students) {
        int[] c = new int[4];
        for (JsonObject s : students) {
            int status = num(s, "job_status");
            c[0]++;
            c[status == 1 ? 1 : status == 0 ? 2 : 3]++;
        }
        return c;
    }

    /** The employed share as the app writes it, e.g. "33.33%" or "0.0%". */
    private static String ch(int[] c) {
        double share = c[0] == 0 ? 0 : c[1] * 100.0 / c[0];
        return new BigDecimal(share).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "%";
    }

    /** The student's records of the table, newest first, with the student's and the company's names. */
    private static List<JsonObject> records(Store db, String table, int studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : db.filter(table, x -> num(x, "student_id") == studentId)) {
            JsonObject copy = r.deepCopy();
            copy.addProperty("name", str(db.find("students", studentId), "name"));
            JsonObject enterprise = db.find("enterprises", num(r, "enterprise_id"));
            if (enterprise != null) {
                copy.addProperty("enterprise_name", str(enterprise, "enterprise_name"));
                copy.addProperty("enterprise_number", str(enterprise, "enterprise_number"));
            }
            out.add(copy);
        }
        out.sort(newestFirst("create_time"));
        return out;
    }
}
