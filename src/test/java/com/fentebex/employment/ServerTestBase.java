package com.fentebex.employment;

import android.content.Context;
import android.os.Looper;

import com.fentebex.employment.model.company.CompanyLoginResult;
import com.fentebex.employment.model.school.SchLoginData;
import com.fentebex.employment.model.student.StudentLoginResult;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.network.SchNetworkRequest;
import com.fentebex.employment.server.Store;
import com.fentebex.employment.server.StubServer;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.CacheUtils;
import com.fentebex.employment.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The base the app's tests extend (a helper, not a test). It starts one server stand-in per
 * Robolectric sandbox (its statics live in the sandbox's class loader) and points the app at it
 * through the system property "employment.server" before Network is first read: every app test
 * extends this class, so that no test reads Network first. Before each test the server's state
 * goes back to the seed and RxJava runs synchronously.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /** The seed's password of every account. */
    protected static final String PASSWORD = "123456";
    /** 张三: basic info complete, internship approved and ended, feedback not given, two resumes. */
    protected static final String STUDENT = "13800000001";
    /** 李四: basic info complete, internship application pending, one resume. */
    protected static final String STUDENT_APPLYING = "13800000002";
    /** 王五: new, basic info incomplete, no application, no resume. */
    protected static final String STUDENT_NEW = "13800000003";
    protected static final String SCHOOL = "jcxy";
    /** 江城软件科技有限公司 (enterprise 1). */
    protected static final String COMPANY = "13900000001";
    /** 楚天商贸集团有限公司 (enterprise 2). */
    protected static final String COMPANY_2 = "13900000002";

    protected static final StubServer server = startServer();

    private static StubServer startServer() {
        try {
            StubServer s = new StubServer().start(0);
            System.setProperty("employment.server", s.url());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetServerAndSchedulers() {
        if (!server.url().equals(Network.strURL)) {
            throw new IllegalStateException("Network was read before the server started: " + Network.strURL);
        }
        server.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Robolectric gives each test fresh preferences and files, but the app's statics stay.
        BaseApplication.account_type = null;
        BaseApplication.col_1 = 0;
        BaseApplication.schoolName = null;
    }

    @After
    public void finishActivitiesAndSchedulers() {
        // ButterKnife's click debouncing is static and re-enabled by a posted runnable: run it,
        // so that the next test's first click is not dropped.
        idle();
        AppManager.getInstance().killAllActivity();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The server's state, to read what a screen stored or to prepare a case. */
    protected static Store db() {
        return server.store();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is queued on the main looper (posted and delayed work). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in through the server as LoginActivity does and writes the same keys, so a test can
     * start where a signed-in user starts. userLogin is "stu_login", "sch_login" or
     * "company_login"; the password is the seed's. Returns the stored user_data.
     */
    protected static JsonObject loginAs(String userLogin, String account) {
        Context c = context();
        Gson gson = new Gson();
        String userData;
        String sessionId;
        if (userLogin.equals("sch_login")) {
            SchLoginData r = SchNetworkRequest.getInstance().getApiServers().getSchLoginData(account, PASSWORD).blockingFirst();
            check(r.code, r.msg);
            SpUtil.putString(c, "account_type", r.data.account_type);
            SpUtil.putInt(c, "col_1", r.data.col_1);
            BaseApplication.account_type = r.data.account_type;
            BaseApplication.col_1 = r.data.col_1;
            userData = gson.toJson(r.data);
            sessionId = r.data.session_id;
        } else if (userLogin.equals("company_login")) {
            CompanyLoginResult r = Network.getCompanyApi().companyLogin(account, PASSWORD).blockingFirst();
            check(r.code, r.msg);
            userData = gson.toJson(r.data);
            sessionId = r.data.getSession_id();
        } else {
            StudentLoginResult r = Network.getNetworkApi().studentLogin(account, PASSWORD).blockingFirst();
            check(r.code, r.msg);
            userData = gson.toJson(r.data1);
            sessionId = r.data1.session_id;
        }
        SpUtil.putString(c, "user_login", userLogin);
        ACache.get(c).put("user_data", userData);
        ACache.get(c).put("user_name", account);
        CacheUtils.putString(c, "sessionId", sessionId);
        return new JsonParser().parse(userData).getAsJsonObject();
    }

    private static void check(int code, String msg) {
        if (code != 0) {
            throw new IllegalStateException("login refused: " + msg);
        }
    }
}
