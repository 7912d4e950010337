// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.fentebex.employment.server.StubServer.done;
import static com.fentebex.employment.server.Store.newestFirst;
import static com.fentebex.employment.server.StubServer.fail;
import static com.fentebex.employment.server.StubServer.ok;
import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static com.fentebex.employment.server.Store.str;

/**
 * What the student's personal centre opens: the interview notices and their answers, the collected
 * positions, the applications ("deliveries") and the companies that viewed a resume ("sees"), and
 * the position detail with its collect and apply actions. (The centre's counts are CommonRoutes'.)
 */
public final class StudentCenterRoutes {

    private StudentCenterRoutes() {
    }

    public static void register(StubServer server) {
        server.on("/appstudent/getNoticeList", StudentCenterRoutes::noticeList);
        server.on("/appstudent/getNoticeInfo", StudentCenterRoutes::noticeInfo);
        server.on("/appstudent/InterviewCheck", StudentCenterRoutes::interviewCheck);
        server.on("/appstudent/getCollectionList", req -> positionList(req, "collections"));
        server.on("/appstudent/getDeliveryList", req -> positionList(req, "deliveries"));
        server.on("/appstudent/getSeeList", StudentCenterRoutes::seeList);
        server.on("/appstudent/getRecruitmentInfo", StudentCenterRoutes::recruitmentInfo);
        server.on("/appstudent/addCollection", StudentCenterRoutes::addCollection);
        server.on("/appstudent/cancelCollection", StudentCenterRoutes::cancelCollection);
        server.on("/appstudent/judgeQuick", StudentCenterRoutes::judgeQuick);
        server.on("/appstudent/applyPosition", StudentCenterRoutes::applyPosition);
        server.on("/appstudent/cancelPosition", StudentCenterRoutes::cancelPosition);
    }

    /** The student's records of a table with their enterprise's name, newest first. */
    private static List<JsonObject> ofStudent(Store db, String table, int studentId, String dateKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : db.filter(table, r -> num(r, "student_id") == studentId)) {
            JsonObject row = r.deepCopy();
            row.addProperty("enterprise_name", str(db.find("enterprises", num(r, "enterprise_id")), "enterprise_name"));
            list.add(row);
        }
        list.sort(newestFirst(dateKey));
        return list;
    }

    /** One page of the student's interview and work notices (StudentInterviewNoticeListResult). */
    static JsonElement noticeList(Request req) {
        List<JsonObject> list = ofStudent(req.store, "notices", req.intParam("student_id"), "create_time");
        return ok(Store.page(list, req.intParam("page", 1), req.intParam("rows", 10)));
    }

    /** One notice with its enterprise's name; reading it marks it viewed (no longer new). */
    static JsonElement noticeInfo(Request req) {
        JsonObject notice = req.store.find("notices", req.intParam("interview_id"));
        if (notice == null) {
            return fail("通知不存在");
        }
        notice.addProperty("view_status", 1);
        JsonObject data = notice.deepCopy();
        data.addProperty("enterprise_name", str(req.store.find("enterprises", num(notice, "enterprise_id")), "enterprise_name"));
        return ok(data);
    }

    /** The student's answer to a notice: check 1 agrees, 2 rejects. */
    static JsonElement interviewCheck(Request req) {
        JsonObject notice = req.store.find("notices", req.intParam("interview_id"));
        int check = req.intParam("check");
        if (notice == null) {
            return fail("通知不存在");
        }
        if (check != 1 && check != 2) {
            return fail("参数错误");
        }
        if (num(notice, "agree_status") != 0) {
            return fail("该通知已处理");
        }
        notice.addProperty("agree_status", check);
        notice.addProperty("view_status", 1);
        return done(check == 1 ? "已同意" : "已拒绝");
    }

    /**
     * One page of the collected (collections) or applied (deliveries) positions, each with the
     * position's title, pay and place (StudentPositionCollectListResult, StudentPositionApllyListResult).
     */
    static JsonElement positionList(Request req, String table) {
        Store db = req.store;
        List<JsonObject> list = ofStudent(db, table, req.intParam("student_id"),
                table.equals("deliveries") ? "delivery_date" : "create_time");
        for (JsonObject row : list) {
            JsonObject recruitment = db.find("recruitments", num(row, "recruitment_id"));
            for (String key : new String[]{"title", "salary_range", "position_work"}) {
                row.addProperty(key, str(recruitment, key));
            }
        }
        return ok(Store.page(list, req.intParam("page", 1), req.intParam("rows", 10)));
    }

    /** One page of the companies that viewed the student's resumes (StudentWhoLookMeListResult). */
    static JsonElement seeList(Request req) {
        List<JsonObject> list = ofStudent(req.store, "sees", req.intParam("student_id"), "create_time");
        return ok(Store.page(list, req.intParam("page", 1), req.intParam("rows", 10)));
    }

    private static JsonObject collection(Store db, int studentId, int recruitmentId) {
        return db.first("collections", c -> num(c, "student_id") == studentId && num(c, "recruitment_id") == recruitmentId);
    }

    private static JsonObject delivery(Store db, int studentId, int recruitmentId) {
        return db.first("deliveries", d -> num(d, "student_id") == studentId && num(d, "recruitment_id") == recruitmentId);
    }

    /**
     * The position with its company (StudentRecruitmentInfoResult.Data), and for this student
     * collection_status and delivery_status (1 yes, 0 no) with the applied resume_id.
     */
    static JsonElement recruitmentInfo(Request req) {
        Store db = req.store;
        JsonObject recruitment = db.find("recruitments", req.intParam("recruitment_id"));
        if (recruitment == null) {
            return fail("职位不存在");
        }
        int studentId = req.intParam("student_id");
        int id = num(recruitment, "id");
        JsonObject enterprise = db.find("enterprises", num(recruitment, "enterprise_id"));
        JsonObject delivery = delivery(db, studentId, id);
        JsonObject data = recruitment.deepCopy();
        data.addProperty("enterprise_name", str(enterprise, "enterprise_name"));
        data.addProperty("enterprise_nature", str(enterprise, "enterprise_nature"));
        data.addProperty("enterprise_people_number", str(enterprise, "people_number"));
        data.addProperty("operation", str(enterprise, "operation"));
        data.addProperty("collection_status", collection(db, studentId, id) == null ? 0 : 1);
        data.addProperty("delivery_status", delivery == null ? 0 : 1);
        data.addProperty("resume_id", num(delivery, "resume_id"));
        return ok(data);
    }

    static JsonElement addCollection(Request req) {
        Store db = req.store;
        JsonObject recruitment = db.find("recruitments", req.intParam("recruitment_id"));
        int studentId = req.intParam("student_id");
        if (recruitment == null || db.find("students", studentId) == null) {
            return fail("职位不存在");
        }
        if (collection(db, studentId, num(recruitment, "id")) != null) {
            return fail("已收藏该职位");
        }
        db.insert("collections", obj("student_id", studentId, "recruitment_id", num(recruitment, "id"),
                "enterprise_id", num(recruitment, "enterprise_id"), "create_time", Store.now()));
        return done("收藏成功");
    }

    static JsonElement cancelCollection(Request req) {
        JsonObject c = collection(req.store, req.intParam("student_id"), req.intParam("recruitment_id"));
        if (c == null) {
            return fail("未收藏该职位");
        }
        req.store.delete("collections", num(c, "id"));
        return done("已取消收藏");
    }

    /** The student's resumes to apply with (StudentJudgeQuickResult: id and title). */
    static JsonElement judgeQuick(Request req) {
        int studentId = req.intParam("student_id");
        if (req.store.find("students", studentId) == null) {
            return fail("学生信息不存在");
        }
        List<JsonObject> resumes = new ArrayList<>();
        for (JsonObject r : req.store.filter("resumes", r -> num(r, "student_id") == studentId)) {
            resumes.add(obj("id", num(r, "id"), "title", str(r, "title")));
        }
        return ok(resumes);
    }

    /** Applies for the position with one of the student's resumes: a delivery dated today. */
    static JsonElement applyPosition(Request req) {
        Store db = req.store;
        int studentId = req.intParam("student_id");
        int resumeId = req.intParam("resume_id");
        JsonObject recruitment = db.find("recruitments", req.intParam("recruitment_id"));
        if (recruitment == null) {
            return fail("职位不存在");
        }
        if (db.first("resumes", r -> num(r, "id") == resumeId && num(r, "student_id") == studentId) == null) {
            return fail("请先创建简历");
        }
        if (delivery(db, studentId, num(recruitment, "id")) != null) {
            return fail("已申请该职位");
        }
        db.insert("deliveries", obj("student_id", studentId, "resume_id", resumeId,
                "enterprise_id", num(recruitment, "enterprise_id"), "recruitment_id", num(recruitment, "id"),
                "delivery_date", Store.today()));
        return done("申请成功");
    }

    static JsonElement cancelPosition(Request req) {
        JsonObject d = delivery(req.store, req.intParam("student_id"), req.intParam("recruitment_id"));
        if (d == null) {
            return fail("未申请该职位");
        }
        req.store.delete("deliveries", num(d, "id"));
        return done("已取消申请");
    }
}
