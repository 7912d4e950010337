// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import static com.fentebex.employment.server.StubServer.done;
import static com.fentebex.employment.server.StubServer.fail;
import static com.fentebex.employment.server.StubServer.ok;
import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static com.fentebex.employment.server.Store.str;

/**
 * The student's resumes: each belongs to one student and holds its job intention; its work
 * experiences are the "experiences" records with its resume_id. The completion degree is computed
 * from what is filled.
 */
public final class ResumeRoutes {

    /** What the degree counts: the student's basic information and the resume's intention. */
    private static final String[] INFO = {"name", "sex", "birth", "phone", "address", "identity", "email"};
    private static final String[] WANTED = {"position_work", "position", "salary", "resume_phone", "work_type", "come_date"};

    private ResumeRoutes() {
    }

    public static void register(StubServer server) {
        server.on("/appstudent/getResumeInfo", ResumeRoutes::resumeInfo);
        server.on("/appstudent/addResume", ResumeRoutes::addResume);
        server.on("/appstudent/setResumeStatus", ResumeRoutes::setStatus);
        server.on("/appstudent/deleteResume", ResumeRoutes::deleteResume);
        server.on("/appstudent/saveWanted", ResumeRoutes::saveWanted);
        server.on("/appenterprise/getExperience", ResumeRoutes::experiences);
        server.on("/appstudent/deleteExperience", ResumeRoutes::deleteExperience);
        server.on("/appstudent/addExperience", ResumeRoutes::saveExperience);
    }

    /**
     * StudentResumeCentreResult.Data: all the student's resumes (list), and one resume with the
     * student's information, its experiences and its degree. With resume_id (the company side and
     * the older pager) that resume; with student_id alone the student's first one, or none.
     */
    static JsonElement resumeInfo(Request req) {
        Store db = req.store;
        JsonObject student = db.find("students", req.intParam("student_id"));
        if (student == null) {
            return fail("学生信息不存在");
        }
        List<JsonObject> resumes = db.filter("resumes", r -> num(r, "student_id") == num(student, "id"));
        JsonObject resume = resumes.isEmpty() ? null : resumes.get(0);
        int resumeId = req.intParam("resume_id", -1);
        if (resumeId > 0) {
            resume = db.first("resumes", r -> num(r, "id") == resumeId && num(r, "student_id") == num(student, "id"));
            if (resume == null) {
                return fail("简历不存在");
            }
        }
        JsonObject info = db.withNames(student);
        List<JsonObject> experiences = resume == null ? Collections.<JsonObject>emptyList()
                : experiencesOf(db, num(resume, "id"));
        int filled = filled(info, INFO) + filled(resume, WANTED) + (experiences.isEmpty() ? 0 : 1)
                + filled(resume, "title");
        int degree = filled * 100 / (INFO.length + WANTED.length + 2);
        return ok(obj("list", array(resumes), "degree", degree + "%", "resume", resume,
                "student_info", info, "experiences", array(experiences)));
    }

    /** StudentCreateResumeResult.Data (id, title). The graduation time follows the class's year. */
    static JsonElement addResume(Request req) {
        Store db = req.store;
        JsonObject student = db.find("students", req.intParam("student_id"));
        String title = req.param("title");
        if (student == null) {
            return fail("学生信息不存在");
        }
        if (title == null || title.trim().isEmpty()) {
            return fail("简历名字不能为空");
        }
        JsonObject cls = db.find("classes", num(student, "class_id"));
        String graduation = cls == null ? null : (num(cls, "year") + 3) + "-06-30";
        JsonObject resume = db.insert("resumes", obj("student_id", num(student, "id"), "title", title.trim(),
                "open_status", req.intParam("open_status"), "quick_status", req.intParam("quick_status"),
                "graduation_time", graduation, "position", null, "position_work", null, "salary", null,
                "resume_phone", null, "work_type", null, "come_date", null, "create_time", Store.now()));
        JsonObject body = ok(obj("id", num(resume, "id"), "title", str(resume, "title")));
        body.addProperty("msg", "创建成功");
        return body;
    }

    /** Renames the student's resume and sets its open (unless negative) and quick-apply states. */
    static JsonElement setStatus(Request req) {
        JsonObject resume = resumeOf(req);
        String title = req.param("title");
        if (resume == null) {
            return fail("简历不存在");
        }
        if (title == null || title.trim().isEmpty()) {
            return fail("简历名字不能为空");
        }
        resume.addProperty("title", title.trim());
        if (req.intParam("open_status") >= 0) { // the position page's quick switch sends -1: open state kept
            resume.addProperty("open_status", req.intParam("open_status"));
        }
        resume.addProperty("quick_status", req.intParam("quick_status"));
        JsonObject body = ok(obj("id", num(resume, "id"), "open_status", num(resume, "open_status")));
        body.addProperty("msg", "修改成功");
        return body;
    }

    /** Deletes the resume and its work experiences. */
    static JsonElement deleteResume(Request req) {
        Store db = req.store;
        int id = req.intParam("resume_id");
        if (!db.delete("resumes", id)) {
            return fail("简历不存在");
        }
        db.table("experiences").removeIf(e -> num(e, "resume_id") == id);
        return done("删除成功");
    }

    /** The job intention of the student's resume. */
    static JsonElement saveWanted(Request req) {
        JsonObject resume = resumeOf(req);
        if (resume == null) {
            return fail("简历不存在");
        }
        for (String key : WANTED) {
            resume.addProperty(key, req.param(key));
        }
        return done("保存成功");
    }

    /** StudentWorkExperienceListResult: the resume's experiences. */
    static JsonElement experiences(Request req) {
        int id = req.intParam("resume_id");
        if (req.store.find("resumes", id) == null) {
            return fail("简历不存在");
        }
        return ok(array(experiencesOf(req.store, id)));
    }

    static JsonElement deleteExperience(Request req) {
        return req.store.delete("experiences", req.intParam("experience_id")) ? done("删除成功") : fail("工作经历不存在");
    }

    /** Adds an experience to the resume when id is "", otherwise changes that experience. */
    static JsonElement saveExperience(Request req) {
        Store db = req.store;
        JsonObject experience;
        if (req.intParam("id") == 0) {
            int resumeId = req.intParam("resume_id");
            if (db.find("resumes", resumeId) == null) {
                return fail("简历不存在");
            }
            experience = db.insert("experiences", obj("resume_id", resumeId));
        } else {
            experience = db.find("experiences", req.intParam("id"));
            if (experience == null) {
                return fail("工作经历不存在");
            }
        }
        for (String key : new String[]{"entry_date", "quit_date", "enterprise_name", "position", "salary", "scale", "nature"}) {
            experience.addProperty(key, req.param(key));
        }
        return done("保存成功");
    }

    /** The resume named by resume_id, if it belongs to student_id. */
    private static JsonObject resumeOf(Request req) {
        int studentId = req.intParam("student_id");
        int resumeId = req.intParam("resume_id");
        return req.store.first("resumes", r -> num(r, "id") == resumeId && num(r, "student_id") == studentId);
    }

    private static List<JsonObject> experiencesOf(Store db, int resumeId) {
        return db.filter("experiences", e -> num(e, "resume_id") == resumeId);
    }

    private static int filled(JsonObject record, String... keys) {
        int n = 0;
        for (String key : keys) {
            String v = str(record, key);
            if (v != null && !v.trim().isEmpty()) n++;
        }
        return n;
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            out.add(r.deepCopy());
        }
        return out;
    }
}
