// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

import static com.fentebex.employment.server.StubServer.fail;
import static com.fentebex.employment.server.StubServer.ok;
import static com.fentebex.employment.server.Store.now;
import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static com.fentebex.employment.server.Store.str;

/**
 * The paths every kind of user shares: the three logins, the version check, the SMS code with the
 * registrations and the password reset it allows, the password change, the uploads, and the
 * student's personal centre.
 */
public final class CommonRoutes {

    /** The basic information the personal centre's degree counts (as the home's info step does). */
    private static final String[] INFO_FIELDS = {"name", "sex", "birth", "phone", "address", "identity", "email",
            "student_number"};
    private static final String[] INFO_IDS = {"school_id", "college_id", "major_id", "class_id"};

    private CommonRoutes() {
    }

    public static void register(StubServer server) {
        server.on("/appuser/AppLogin", req -> login(req, "student"));
        server.on("/appuser/SchoolLogin", req -> login(req, "school"));
        server.on("/appuser/EnterpriseLogin", req -> login(req, "company"));
        server.on("/app/getVersion", CommonRoutes::version);
        server.on("/appuser/SendMessage", CommonRoutes::sendMessage);
        server.on("/appuser/PersonalRegister", CommonRoutes::personalRegister);
        server.on("/appuser/EnterpriseRegister", CommonRoutes::enterpriseRegister);
        server.on("/appuser/ModifyPassword", CommonRoutes::modifyPassword);
        server.on("/school/modifypassword", CommonRoutes::changePassword);
        server.on("/appuser/UploadImg", CommonRoutes::uploadImg);
        server.on("/appstudent/HeadUploadImg", CommonRoutes::headUploadImg);
        server.on("/appstudent/getCenter", CommonRoutes::center);
    }

    /**
     * Checks name and password against the accounts of that kind. A student answers with its
     * student record (StudentLoginResultData), a company with its enterprise (CompanyInfo), a
     * school with the account itself (SchLoginData.DataBean); each with a fresh session_id.
     */
    static JsonElement login(Request req, String kind) {
        Store db = req.store;
        String name = req.param("name");
        JsonObject account = db.first("accounts", a -> kind.equals(str(a, "kind")) && name != null
                && name.equals(str(a, "name")));
        if (account == null || !str(account, "password").equals(req.param("password"))) {
            return fail("用户名或密码错误");
        }
        int accountId = num(account, "id");
        JsonObject data;
        if (kind.equals("student")) {
            JsonObject student = db.first("students", s -> num(s, "user_id") == accountId);
            data = student == null ? null : db.withNames(student);
        } else if (kind.equals("company")) {
            JsonObject enterprise = db.first("enterprises", e -> num(e, "user_id") == accountId);
            data = enterprise == null ? null : enterprise.deepCopy();
        } else {
            data = account.deepCopy();
            data.remove("password");
            data.remove("kind");
        }
        if (data == null) {
            return fail("账号信息不存在");
        }
        String sessionId = db.newSession();
        JsonObject session = db.session(sessionId);
        session.addProperty("account_id", accountId);
        session.addProperty("kind", kind);
        data.addProperty("session_id", sessionId);
        return ok(data);
    }

    /** The newest version the server holds for the asked type (UpdateInfo.Data). */
    static JsonElement version(Request req) {
        String type = req.param("type");
        JsonObject newest = null;
        for (JsonObject v : req.store.table("versions")) {
            boolean sameType = type == null || str(v, "type") == null || type.equals(str(v, "type"));
            if (sameType && (newest == null || num(v, "nature_no") > num(newest, "nature_no"))) {
                newest = v;
            }
        }
        return newest == null ? fail("暂无版本信息") : ok(newest);
    }

    /**
     * SMS is a carrier service: the code is kept in a new session (whose id is the data, sent back
     * as the cookie) and written on the console. Status 0 is for registering a new phone, 1 for
     * resetting the password of a known one.
     */
    static JsonElement sendMessage(Request req) {
        Store db = req.store;
        String phone = req.param("name");
        int status = req.intParam("status", -1);
        if (phone == null || phone.trim().length() != 11) {
            return fail("请输入正确的手机号码");
        }
        if (status != 0 && status != 1) {
            return fail("参数错误");
        }
        JsonObject account = accountOfPhone(db, phone);
        if (status == 0 && account != null) {
            return fail("该手机号已注册");
        }
        if (status == 1 && account == null) {
            return fail("该手机号未注册");
        }
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        String sessionId = db.newSession();
        JsonObject session = db.session(sessionId);
        session.addProperty("sms_phone", phone);
        session.addProperty("sms_code", code);
        session.addProperty("sms_status", status);
        StubServer.log("短信验证码 " + phone + ": " + code);
        JsonObject body = ok(sessionId);
        body.addProperty("msg", "验证码已发送");
        return body;
    }

    static JsonObject accountOfPhone(Store db, String phone) {
        return db.first("accounts", a -> phone.equals(str(a, "phone")));
    }

    /** Checks the code the session's SMS holds for that phone and purpose; null when it fits. */
    static JsonObject checkCode(Request req, String phone, int status) {
        JsonObject session = req.session();
        if (session == null || str(session, "sms_code") == null || num(session, "sms_status") != status
                || !str(session, "sms_phone").equals(phone)) {
            return fail("请先获取验证码");
        }
        if (!str(session, "sms_code").equals(req.param("vcode"))) {
            return fail("验证码错误");
        }
        return null;
    }

    /** A student registers with phone (its login name), password and the SMS code. */
    static JsonElement personalRegister(Request req) {
        Store db = req.store;
        String phone = req.param("name");
        String password = req.param("password");
        JsonObject refused = checkCode(req, phone, 0);
        if (refused != null) {
            return refused;
        }
        if (accountOfPhone(db, phone) != null || nameTaken(db, phone)) {
            return fail("该手机号已注册");
        }
        if (password == null || password.length() < 6 || password.length() > 12) {
            return fail("密码长度为6到12位");
        }
        JsonObject account = db.insert("accounts", obj("kind", "student", "name", phone, "password", password,
                "phone", phone));
        db.insert("students", obj("user_id", num(account, "id"), "name", null, "phone", phone, "job_status", 0,
                "head_img", null, "create_time", now()));
        req.session().remove("sms_code");
        return ok(null);
    }

    static boolean nameTaken(Store db, String name) {
        return db.first("accounts", a -> name.equals(str(a, "name"))) != null;
    }

    /** A company registers with a user name, the SMS code of its phone and its licence's path. */
    static JsonElement enterpriseRegister(Request req) {
        Store db = req.store;
        String name = req.param("name");
        String password = req.param("password");
        String phone = req.param("phone");
        JsonObject refused = checkCode(req, phone, 0);
        if (refused != null) {
            return refused;
        }
        if (name == null || name.length() < 6 || name.length() > 18) {
            return fail("用户名6到18位");
        }
        if (nameTaken(db, name)) {
            return fail("该用户名已注册");
        }
        if (accountOfPhone(db, phone) != null) {
            return fail("该手机号已注册");
        }
        if (password == null || password.length() < 6 || password.length() > 12) {
            return fail("密码长度为6到12位");
        }
        String licence = req.param("license_url");
        if (licence == null || db.file(licence) == null) {
            return fail("请上传营业执照");
        }
        JsonObject account = db.insert("accounts", obj("kind", "company", "name", name, "password", password,
                "phone", phone, "email", req.param("email")));
        db.insert("enterprises", obj("user_id", num(account, "id"), "enterprise_name", req.param("enterprise_name"),
                "legal_person", req.param("legal_person"), "enterprise_phone", phone,
                "enterprise_email", req.param("email"), "license_url", licence, "del_flag", "0",
                "create_time", now()));
        req.session().remove("sms_code");
        return ok(null);
    }

    /** Forgotten password: the phone's account gets the new password once the SMS code fits. */
    static JsonElement modifyPassword(Request req) {
        String phone = req.param("name");
        String password = req.param("password");
        JsonObject refused = checkCode(req, phone, 1);
        if (refused != null) {
            return refused;
        }
        JsonObject account = accountOfPhone(req.store, phone);
        if (account == null) {
            return fail("该手机号未注册");
        }
        if (password == null || password.length() < 6 || password.length() > 12) {
            return fail("密码长度为6到12位");
        }
        account.addProperty("password", password);
        req.session().remove("sms_code");
        return ok(null);
    }

    /** The signed-in user changes the password, giving the old one. */
    static JsonElement changePassword(Request req) {
        String name = req.param("username");
        String password = req.param("password");
        String newPassword = req.param("new_password");
        JsonObject account = req.store.first("accounts", a -> name != null && name.equals(str(a, "name"))
                && str(a, "password").equals(password));
        if (account == null) {
            return fail("原密码错误");
        }
        if (newPassword == null || newPassword.length() < 6 || newPassword.length() > 12) {
            return fail("密码长度为6到12位");
        }
        account.addProperty("password", newPassword);
        return ok(null);
    }

    /** A company's licence: stored, and its path is the data. */
    static JsonElement uploadImg(Request req) {
        Request.Upload file = req.file("imgfile");
        if (file == null) {
            return fail("请选择图片");
        }
        return ok(req.store.saveUpload("licence", file));
    }

    /** The student's head image: stored, and its path becomes the student's head_img. */
    static JsonElement headUploadImg(Request req) {
        JsonObject student = req.store.find("students", req.intParam("student_id"));
        Request.Upload file = req.file("imgfile");
        if (student == null) {
            return fail("学生信息不存在");
        }
        if (file == null) {
            return fail("请选择图片");
        }
        String path = req.store.saveUpload("head", file);
        student.addProperty("head_img", path);
        JsonObject body = ok(obj("head_img", path));
        body.addProperty("msg", "头像上传成功");
        return body;
    }

    /**
     * The student's personal centre (StudentPersonalCenterResult.Data): name, school and head
     * image, the share of the basic information filled in, and the counts of interview notices
     * (new_notice: not yet viewed), collections, deliveries and companies that viewed a resume.
     */
    static JsonElement center(Request req) {
        Store db = req.store;
        JsonObject student = db.find("students", req.intParam("student_id"));
        if (student == null) {
            return fail("学生信息不存在");
        }
        int id = num(student, "id");
        JsonObject info = db.withNames(student);
        int filled = 0;
        for (String f : INFO_FIELDS) {
            if (str(student, f) != null && !str(student, f).trim().isEmpty()) filled++;
        }
        for (String f : INFO_IDS) {
            if (num(student, f) > 0) filled++;
        }
        int notices = db.filter("notices", n -> num(n, "student_id") == id).size();
        int fresh = db.filter("notices", n -> num(n, "student_id") == id && num(n, "view_status") == 0).size();
        return ok(obj("info", obj("name", str(info, "name"), "school_name", str(info, "school_name"),
                        "head_img", str(info, "head_img")),
                "degree", filled * 100 / (INFO_FIELDS.length + INFO_IDS.length) + "%",
                "interview", obj("sum", notices, "new_notice", fresh),
                "collection", obj("collection", db.filter("collections", c -> num(c, "student_id") == id).size()),
                "delivery", obj("delivery", db.filter("deliveries", d -> num(d, "student_id") == id).size()),
                "see", obj("see", db.filter("sees", s -> num(s, "student_id") == id).size())));
    }
}
