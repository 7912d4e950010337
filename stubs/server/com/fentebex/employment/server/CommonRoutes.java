// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.fentebex.employment.server.StubServer.fail;
import static com.fentebex.employment.server.StubServer.ok;
import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.str;

/**
 * The paths every kind of user shares: the three logins and the version check.
 */
public final class CommonRoutes {

    private CommonRoutes() {
    }

    public static void register(StubServer server) {
        server.on("/appuser/AppLogin", req -> login(req, "student"));
        server.on("/appuser/SchoolLogin", req -> login(req, "school"));
        server.on("/appuser/EnterpriseLogin", req -> login(req, "company"));
        server.on("/app/getVersion", CommonRoutes::version);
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
}
