/*
 * Subclasses get the seed accounts, the shared server and helpers that drive screens as a user
 * would. open builds an activity and records its controller for the @After step. click, enter,
 * pickDate, pull and returnTo send input and then run the main looper, so replies and posted work
 * arrive before assertions. loginAs writes the sign-in keys, so a test can begin past the login
 * screen. @Before checks the server address, then resets schedulers and the app's statics. @After
 * destroys recorded activities newest first, drains the looper and restores RxJava's defaults.
 */
package com.fentebex.employment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base the app's tests extend (a helper, not a test). It starts one server stand-in per
 * Robolectric sandbox (its statics live in the sandbox's class loader) and points the app at it
 * through the system property "employment.server" before Network is first read: every app test
 * extends this class, so that no test reads Network first. Before each test the server's state
 * goes back to the seed, RxJava's io work runs synchronously and its main-thread work is posted
 * to the main looper, which idle() runs.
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
    /**
     * The school account, signed in through the "sch_login" branch of loginAs.
     */
    protected static final String SCHOOL = "jcxy";
    /** 江城软件科技有限公司 (enterprise 1). */
    protected static final String COMPANY = "13900000001";
    /** 楚天商贸集团有限公司 (enterprise 2). */
    protected static final String COMPANY_2 = "13900000002";

    /**
     * As a static final field, it is set while ServerTestBase is initialised, before any
     * subclass's test method in the sandbox can run.
     */
    protected static final StubServer server = startServer();
    /** What open() started, destroyed after the test (some screens stay registered with EventBus until then). */
    protected static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * start returns the server itself, so the address is read back from url() once it is running.
     * A checked IOException cannot leave a static initialiser, so it is wrapped. The class then
     * fails to initialise, and every test in the sandbox fails with it.
     */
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
        // Network.strURL holds whatever the property said when Network was initialised. A mismatch
        // means Network was loaded earlier, and every test then stops here showing the old address
        // instead of sending requests elsewhere.
        if (!server.url().equals(Network.strURL)) {
            throw new IllegalStateException("Network was read before the server started: " + Network.strURL);
        }
        server.reset();
        // The trampoline runs io work on the calling thread, so a request made from a click
        // completes before performClick returns. Only the delivery to the screen waits for idle().
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Replies reach the screens on the main looper, as in the app, where they arrive after the
        // screen has set itself up (several screens ask before their adapters exist).
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        // Robolectric gives each test fresh preferences and files, but the app's statics stay.
        BaseApplication.account_type = null;
        BaseApplication.col_1 = 0;
        BaseApplication.schoolName = null;
    }

    @After
    public void finishActivitiesAndSchedulers() {
        // Walking backwards lets remove(i) empty the list without shifting indices, and destroys
        // the newest screen first. The list is static and shared by every test in the sandbox, so
        // it must end empty.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.remove(i).destroy();
        }
        // ButterKnife's click debouncing is static and re-enabled by a posted runnable: run it,
        // so that the next test's first click is not dropped.
        idle();
        AppManager.getInstance().killAllActivity();
        // Resetting the hooks puts back RxJava's default schedulers, so the trampoline and the
        // looper scheduler do not outlive the test.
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

    /** Whether Glide has put a loaded image into the view (through its cross-fade). */
    protected static boolean showsLoadedImage(ImageView view) {
        // After a cross-fade the view holds a TransitionDrawable whose last layer is the image
        // faded in; without a fade, the drawable itself is checked. A placeholder or error
        // drawable is not a GlideDrawable, so it gives false.
        Drawable d = view.getDrawable();
        if (d instanceof TransitionDrawable) {
            d = ((TransitionDrawable) d).getDrawable(((TransitionDrawable) d).getNumberOfLayers() - 1);
        }
        return d instanceof GlideDrawable;
    }

    /** Waits for work done on other threads (downloads, image loads), running the main looper. */
    protected static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 seconds. Each round runs the main looper, because
        // callbacks from other threads are posted there and would otherwise wait.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The condition is checked once more, so a timeout fails with the message that names what.
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** Runs the step while the server is out of reach, and returns what it gives. */
    protected static <T> T whileServerIsDown(Supplier<T> step) throws IOException {
        // The port is kept so the restart listens at the same URL Network already holds. finally
        // restarts even if the step throws, so later tests still reach the server.
        int port = URI.create(server.url()).getPort();
        server.stop();
        try {
            return step.get();
        } finally {
            server.start(port);
        }
    }

    /** Opens the activity the intent names, with its extras. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible. The
        // controller is recorded so the activity is destroyed after the test. idle delivers the
        // replies to requests the screen made while starting.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** The intent of the activity the app started last (taken off the list), or null. */
    protected static Intent nextStarted() {
        // A test that expects no new screen can check for null here; each call takes the returned
        // intent off the list.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks, then lets the posted work (and ButterKnife's click debouncing) run. */
    protected static void click(View v) {
        // The first idle runs pending posted work, which includes re-enabling clicks. performClick
        // returns false when the view has no click listener, and the assertion turns that into a
        // failure instead of a silent no-op. The second idle delivers what the click set in
        // motion.
        idle();
        assertTrue("not clickable: " + v, v.performClick());
        idle();
    }

    /** Clicks the activity's view with this id. */
    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** What the TextView with this id shows. */
    protected static String text(View root, int id) {
        // The id must name a TextView under root; another view type throws ClassCastException, and
        // a missing id throws NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** What the activity's TextView with this id shows. */
    protected static String text(Activity a, int id) {
        // Searching from the decor view requires the content view to be set, which open has
        // already done through setup.
        return text(a.getWindow().getDecorView(), id);
    }

    /** The activity's list (R.id.recyclerview). */
    protected static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    /** Lays the list out (at its size, or 480 x 800 if it was hidden) to show this row; returns the row's view. */
    protected static View row(RecyclerView list, int position) {
        // A hidden list reports a size of 0, so a default is used instead; for example, a list
        // that is gone is measured at 480 by 800 px.
        int width = list.getWidth() > 0 ? list.getWidth() : 480;
        int height = list.getHeight() > 0 ? list.getHeight() : 800;
        // Scrolling alone only records the target position. The exact measure and layout that
        // follow make the layout manager create and bind the row; without them,
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
        // A position past the adapter's end gives null here, and then a NullPointerException on
        // itemView.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types a value into the single-field PopupDialog that is showing and commits it. */
    protected static void enter(String value) {
        // Only the most recent dialog is searched, so the PopupDialog must be the last one shown.
        // If its views are missing, findViewById returns null and the call throws.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText(value);
        d.findViewById(R.id.bt_commit).performClick();
        idle();
    }

    /** Sets the DatePickerDialog that is showing to this day (month from 1) and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month 3 is passed as 2.
        d.updateDate(year, month - 1, day);
        // getButton needs a dialog that has already been shown, because the buttons are created
        // when it shows.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    protected static void returnTo(Activity caller, Intent started, Activity finished) {
        // The assertion ensures the screen has called finish, so its result code and intent are
        // final before they are passed to the caller's onActivityResult.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Drags a finger dy pixels over the view: down is a pull to refresh, up at the end loads more. */
    protected static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // A pull down starts at y 10. A pull up starts low enough to end at 10; for example, dy
        // -300 moves from 310 through 160 to 10.
        float y = dy > 0 ? 10 : 10 - dy;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + dy / 2, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            // All events share one timestamp and x 100. The two moves split the distance in
            // halves, and the lift happens at the end point.
            MotionEvent e = MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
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
        // The school branch also stores account_type and col_1 in the preferences and in
        // BaseApplication's statics, which resetServerAndSchedulers clears before the next test.
        if (userLogin.equals("sch_login")) {
            // blockingFirst waits on the test thread for the first reply, so the keys below are
            // written only once the server has answered.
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
        // Each key goes where it belongs: user_login in the config preferences, user_data and
        // user_name as ACache files, and sessionId in the cache preferences.
        SpUtil.putString(c, "user_login", userLogin);
        ACache.get(c).put("user_data", userData);
        ACache.get(c).put("user_name", account);
        CacheUtils.putString(c, "sessionId", sessionId);
        // The returned object is parsed back from the stored JSON, so it holds exactly what the
        // screens will read.
        return new JsonParser().parse(userData).getAsJsonObject();
    }

    private static void check(int code, String msg) {
        // Any nonzero code counts as a refusal, and the server's message is carried in the
        // exception.
        if (code != 0) {
            throw new IllegalStateException("login refused: " + msg);
        }
    }
}
