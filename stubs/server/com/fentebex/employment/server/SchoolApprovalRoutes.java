// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import static com.fentebex.employment.server.SchoolHomeRoutes.school;
import static com.fentebex.employment.server.Store.blank;
import static com.fentebex.employment.server.Store.newestFirst;
import static com.fentebex.employment.server.StubServer.fail;
import static com.fentebex.employment.server.StubServer.ok;
import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static com.fentebex.employment.server.Store.str;

/**
 * The school's employment feedback (student search, companies and the students who gave feedback
 * on them), its company information and its approvals: campus recruitments (recruits.apply_status),
 * cooperations (cooperations.status), customized classes (customs.custom_status) and the students'
 * internship applications (applies.apply_status). A state is 0 while pending, 1 agreed, 2 refused;
 * a list asked for state 0 holds the pending records, for any other state the decided ones. The
 * school is named by col_1. Enterprise types: 1 战略, 2 合作, 3 校招, 4 实习.
 */
public final class SchoolApprovalRoutes {

    private static final String[] ENTERPRISE_TYPES = {"1", "2", "3", "4"};

    private SchoolApprovalRoutes() {
    }

    public static void register(StubServer server) {
        server.on("/school/getStudentInfoList", SchoolApprovalRoutes::studentInfoList);
        server.on("/school/getEnterpriseList", SchoolApprovalRoutes::enterpriseList);
        server.on("/school/getStudentFeekBackList", SchoolApprovalRoutes::studentFeekBackList);
        server.on("/school/getEnterpriseInfoIndex", SchoolApprovalRoutes::enterpriseInfoIndex);
        server.on("/school/approvalIndex", SchoolApprovalRoutes::approvalIndex);
        server.on("/school/getRecruitApplyList", req -> approvalList(req, "recruits", "apply_status"));
        server.on("/school/getRecruitApplyInfo", req -> approvalInfo(req, "recruits"));
        server.on("/school/ToRecruitApply", SchoolApprovalRoutes::toRecruitApply);
        server.on("/school/getCooperationInfo", SchoolApprovalRoutes::cooperationInfo);
        server.on("/school/Toexamine", SchoolApprovalRoutes::toExamine);
        server.on("/school/getCustomList", req -> approvalList(req, "customs", "custom_status"));
        server.on("/school/getCustomInfo", req -> approvalInfo(req, "customs"));
        server.on("/school/ToCustom", SchoolApprovalRoutes::toCustom);
        server.on("/school/getStudentApply", SchoolApprovalRoutes::studentApply);
        server.on("/school/ToCollegeExamine", SchoolApprovalRoutes::toCollegeExamine);
    }

    /**
     * SchFeekBackSearchStuData: one page of the school's students whose name holds student_name,
     * with grade, college, major and class; "暂无数据" when none does.
     */
    static JsonElement studentInfoList(Request req) {
        JsonObject school = school(req);
        if (school == null) return fail("学校不存在");
        String name = req.param("student_name") == null ? "" : req.param("student_name").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : req.store.filter("students", s -> num(s, "school_id") == num(school, "id")
                && str(s, "name") != null && str(s, "name").contains(name))) {
            JsonObject row = req.store.withNames(obj("id", num(s, "id"), "job_status", num(s, "job_status"),
                    "name", str(s, "name"), "college_id", num(s, "college_id"), "major_id", num(s, "major_id"),
                    "class_id", num(s, "class_id")));
            row.addProperty("year", num(req.store.find("classes", num(s, "class_id")), "year"));
            rows.add(row);
        }
        if (rows.isEmpty()) return fail("暂无数据");
        return ok(Store.page(rows, req.intParam("page", 1), 10));
    }

    /**
     * Two forms share this path. With "status" (cooperation approvals, CooperationApprovalData):
     * the enterprises that have a cooperation with the school in that state. Without it (feedback
     * and company information, SchFeedbackCompanyListData): the enterprises, narrowed by whichever
     * of type, people_number, registered_capital and enterprise_nature are sent, and by a part of
     * enterprise_name. One page of 10.
     */
    static JsonElement enterpriseList(Request req) {
        Store db = req.store;
        JsonObject school = school(req);
        if (school == null) return fail("学校不存在");
        List<JsonObject> rows = new ArrayList<>();
        if (req.param("status") != null) {
            int status = req.intParam("status");
            for (JsonObject e : db.table("enterprises")) {
                if (db.first("cooperations", c -> num(c, "school_id") == num(school, "id")
                        && num(c, "enterprise_id") == num(e, "id") && inState(num(c, "status"), status)) != null) {
                    rows.add(e.deepCopy());
                }
            }
        } else {
            String[] exact = {"type", "people_number", "registered_capital", "enterprise_nature"};
            String name = req.param("enterprise_name");
            for (JsonObject e : db.table("enterprises")) {
                boolean pass = blank(name) || String.valueOf(str(e, "enterprise_name")).contains(name.trim());
                for (String f : exact) {
                    if (!blank(req.param(f)) && !req.param(f).equals(str(e, f))) pass = false;
                }
                if (pass) rows.add(e.deepCopy());
            }
        }
        return ok(Store.page(rows, req.intParam("page", 1), 10));
    }

    /**
     * StuFeekbackListData: one page of the students who gave feedback on the enterprise, newest
     * first, with the profession of their job there.
     */
    static JsonElement studentFeekBackList(Request req) {
        Store db = req.store;
        int enterpriseId = req.intParam("enterprise_id");
        List<JsonObject> feedbacks = db.filter("student_feedbacks", f -> num(f, "enterprise_id") == enterpriseId);
        feedbacks.sort(newestFirst("create_time"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : feedbacks) {
            int studentId = num(f, "student_id");
            JsonObject job = db.first("student_jobs", j -> num(j, "student_id") == studentId
                    && num(j, "enterprise_id") == enterpriseId);
            rows.add(obj("student_id", studentId, "name", str(db.find("students", studentId), "name"),
                    "profession", str(job, "profession")));
        }
        return ok(Store.page(rows, req.intParam("page", 1), 10));
    }

    /**
     * CompanyHomeInfoData: the number of enterprises in all and of each type, and for each type its
     * enterprises counted by the month they joined (create_time), oldest month first.
     */
    static JsonElement enterpriseInfoIndex(Request req) {
        if (school(req) == null) return fail("学校不存在");
        List<JsonObject> all = req.store.table("enterprises");
        int[] counts = new int[ENTERPRISE_TYPES.length];
        JsonArray[] months = new JsonArray[ENTERPRISE_TYPES.length];
        for (int i = 0; i < ENTERPRISE_TYPES.length; i++) {
            TreeMap<String, Integer> byMonth = new TreeMap<>();
            for (JsonObject e : all) {
                if (!ENTERPRISE_TYPES[i].equals(str(e, "type"))) continue;
                counts[i]++;
                String time = String.valueOf(str(e, "create_time"));
                byMonth.merge(time.length() >= 7 ? time.substring(0, 7) : time, 1, Integer::sum);
            }
            months[i] = new JsonArray();
            for (String month : byMonth.keySet()) {
                months[i].add(obj("months", month, "count", byMonth.get(month)));
            }
        }
        return ok(obj("sum", all.size(), "zhanlue", counts[0], "hezuo", counts[1], "zhaoping", counts[2],
                "shixi", counts[3], "tactic_list", months[0], "cooperation_list", months[1],
                "recruit_list", months[2], "student_apply_list", months[3]));
    }

    /** ApprovalData: for each kind of approval the school's records in all, decided and pending. */
    static JsonElement approvalIndex(Request req) {
        JsonObject school = school(req);
        if (school == null) return fail("学校不存在");
        return ok(obj("zp", counts(req, "zp", "recruits", "apply_status"), "sx", counts(req, "sx", "applies", "apply_status"),
                "dz", counts(req, "dz", "customs", "custom_status"), "hz", counts(req, "hz", "cooperations", "status")));
    }

    /**
     * SchRecruitData / CustomData: one page of the school's recruitments or customized classes in
     * the state sent under the state field, newest first, with their enterprise's name, nature,
     * size and trade.
     */
    static JsonElement approvalList(Request req, String table, String stateField) {
        Store db = req.store;
        JsonObject school = school(req);
        if (school == null) return fail("学校不存在");
        int state = req.intParam(stateField);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : db.filter(table, r -> num(r, "school_id") == num(school, "id")
                && inState(num(r, stateField), state))) {
            JsonObject row = r.deepCopy();
            JsonObject e = db.find("enterprises", num(r, "enterprise_id"));
            for (String f : new String[]{"enterprise_name", "enterprise_nature", "people_number", "operation"}) {
                row.addProperty(f, str(e, f));
            }
            rows.add(row);
        }
        rows.sort(newestFirst("create_time"));
        return ok(Store.page(rows, req.intParam("page", 1), 10));
    }

    /** SchRecruitDetailData / CustomDetailData: the school's record by id. */
    static JsonElement approvalInfo(Request req, String table) {
        JsonObject record = schoolRecord(req, table);
        return record == null ? fail("申请不存在") : ok(record);
    }

    /**
     * Decides a pending recruitment: apply_status 1 agrees (the students' campus recruitment list
     * then shows it), 2 refuses; the address sent is kept.
     */
    static JsonElement toRecruitApply(Request req) {
        JsonObject recruit = schoolRecord(req, "recruits");
        if (recruit == null) return fail("申请不存在");
        if (num(recruit, "apply_status") != 0) return fail("该申请已审批");
        recruit.addProperty("apply_status", req.intParam("apply_status"));
        if (!blank(req.param("address"))) recruit.addProperty("address", req.param("address"));
        return approved(null);
    }

    /**
     * CooperationComInfoData: the school's cooperation with the enterprise (its pending one, else
     * its newest).
     */
    static JsonElement cooperationInfo(Request req) {
        JsonObject cooperation = cooperation(req);
        if (cooperation == null) return fail(school(req) == null ? "学校不存在" : "合作申请不存在");
        return ok(cooperation);
    }

    /** The school's cooperation with enterprise_id: its pending one, else its newest; null if none. */
    private static JsonObject cooperation(Request req) {
        JsonObject school = school(req);
        if (school == null) return null;
        int enterpriseId = req.intParam("enterprise_id");
        List<JsonObject> list = req.store.filter("cooperations", c -> num(c, "school_id") == num(school, "id")
                && num(c, "enterprise_id") == enterpriseId);
        if (list.isEmpty()) return null;
        list.sort(newestFirst("create_time"));
        for (JsonObject c : list) {
            if (num(c, "status") == 0) return c;
        }
        return list.get(0);
    }

    /** Decides the school's cooperation with enterprise_id: status 1 agrees, 2 refuses. */
    static JsonElement toExamine(Request req) {
        if (school(req) == null) return fail("学校不存在");
        JsonObject cooperation = cooperation(req);
        if (cooperation == null) return fail("合作申请不存在");
        if (num(cooperation, "status") != 0) return fail("该申请已审批");
        cooperation.addProperty("status", req.intParam("status"));
        return approved(null);
    }

    /** Decides a pending customized class: custom_status 1 agrees, 2 refuses. */
    static JsonElement toCustom(Request req) {
        JsonObject custom = schoolRecord(req, "customs");
        if (custom == null) return fail("申请不存在");
        if (num(custom, "custom_status") != 0) return fail("该申请已审批");
        custom.addProperty("custom_status", req.intParam("custom_status"));
        return approved(null);
    }

    /** SchStuApplyData: one page of the colleges with pending internship applications, and how many. */
    static JsonElement studentApply(Request req) {
        Store db = req.store;
        JsonObject school = school(req);
        if (school == null) return fail("学校不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject college : db.filter("colleges", c -> num(c, "school_id") == num(school, "id"))) {
            int sum = 0;
            for (JsonObject a : pendingApplies(db, num(school, "id"))) {
                if (num(db.find("students", num(a, "student_id")), "college_id") == num(college, "id")) sum++;
            }
            if (sum > 0) {
                rows.add(obj("college_id", num(college, "id"), "college_name", str(college, "college_name"), "sum", sum));
            }
        }
        return ok(Store.page(rows, req.intParam("page", 1), 10));
    }

    /** Gives every pending internship application of the school the state sent (1 agrees); data is how many. */
    static JsonElement toCollegeExamine(Request req) {
        JsonObject school = school(req);
        if (school == null) return fail("学校不存在");
        List<JsonObject> pending = pendingApplies(req.store, num(school, "id"));
        for (JsonObject a : pending) {
            a.addProperty("apply_status", req.intParam("apply_status"));
        }
        return approved(pending.size());
    }

    // ---- helpers ----

    /** The record of the table by id, if it is the school's. */
    private static JsonObject schoolRecord(Request req, String table) {
        JsonObject school = school(req);
        JsonObject record = req.store.find(table, req.intParam("id"));
        return school == null || num(record, "school_id") != num(school, "id") ? null : record;
    }

    /** 0 asks for the pending records, any other state for the decided ones. */
    private static boolean inState(int value, int asked) {
        return asked == 0 ? value == 0 : value != 0;
    }

    /** {prefix_sum, prefix_wc (decided), prefix_nowc (pending)} of the school's records. */
    private static JsonObject counts(Request req, String prefix, String table, String stateField) {
        int sum = 0;
        int pending = 0;
        for (JsonObject r : req.store.filter(table, r -> num(r, "school_id") == req.intParam("col_1"))) {
            sum++;
            if (num(r, stateField) == 0) pending++;
        }
        return obj(prefix + "_sum", sum, prefix + "_wc", sum - pending, prefix + "_nowc", pending);
    }

    private static List<JsonObject> pendingApplies(Store db, int schoolId) {
        return db.filter("applies", a -> num(a, "school_id") == schoolId && num(a, "apply_status") == 0);
    }

    private static JsonObject approved(Object data) {
        JsonObject body = ok(data);
        body.addProperty("msg", "审批成功");
        return body;
    }
}
