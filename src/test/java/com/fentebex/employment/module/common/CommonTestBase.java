/*
 * Builds on ServerTestBase for the common screens' tests. It signs in and opens the main screen,
 * and fills in LoginActivity's form. It types and clicks by id in activities, root views and the
 * latest dialog. It answers a gallery request with a small PNG written to the cache directory, and
 * reads the SMS code the server holds for the session a screen saved.
 */
package com.fentebex.employment.module.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.ServerTestBase;
import com.fentebex.employment.module.common.activity.LoginActivity;
import com.fentebex.employment.utils.CacheUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers the common jobs' tests share (a helper, not a test). */
public abstract class CommonTestBase extends ServerTestBase {

    /** A 4x2 PNG, as a gallery would hand it over. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAACCAIAAADwyuo0AAAAEElEQVR4nGM4YGAARwzIHAB5mgkBGtifxgAAAABJRU5ErkJggg==";

    /** Signs in (the keys LoginActivity writes) and opens the main screen on its personal page. */
    protected static Fragment personalPage(String userLogin, String account) {
        // Signing in first puts the stored keys in place before MainActivity1 starts.
        loginAs(userLogin, account);
        // Built directly rather than through open, so its controller is not in the list that is
        // destroyed after the test.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        idle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        // Page 1 is the personal page; idle lets the pager create it and deliver its replies.
        pager.setCurrentItem(1);
        idle();
        // instantiateItem is called on the pager's own adapter, and its result is cast to a
        // support Fragment.
        return (Fragment) pager.getAdapter().instantiateItem(pager, 1);
    }

    /** Signs in on LoginActivity's form; returns the activity it started, or null. */
    protected static Intent loginOnForm(int typeId, String account, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        // typeId is the view that picks the account type; it is clicked before the login button,
        // so the form sends that type.
        login.findViewById(typeId).performClick();
        click(login, R.id.btn_login);
        // When the sign-in is refused, no activity is started and nextStarted returns null.
        return nextStarted();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /**
     * Only the latest dialog is searched, so a view with this id in an earlier dialog is not
     * found.
     */
    protected static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    protected static void confirm(DialogAction action) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be a MaterialDialog, or the cast throws.
        click(((MaterialDialog) dialog).getActionButton(action));
    }

    /** Answers the gallery that TakePhoto started from a fragment of host with a small PNG. */
    protected static void pickFromGallery(Activity host) throws IOException {
        Intent gallery = nextStarted();
        // The last started intent must be a pick request; otherwise the assertion fails before any
        // file is written.
        assertTrue(Intent.ACTION_PICK.equals(gallery.getAction()));
        File png = new File(context().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        // The result goes to the host activity, which routes it to the fragment that asked. The
        // data URI points at the PNG just written.
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** The photo a preview page shows (the first child of its view). */
    protected static ImageView photo(Fragment page) {
        // Relies on the page's root view being a ViewGroup whose first child is the ImageView.
        return (ImageView) ((ViewGroup) page.getView()).getChildAt(0);
    }

    /** The code the server's SMS holds for the session the screen saved. */
    protected static String smsCode() {
        // An unsaved session id reads as "". The server's record for the session holds sms_code.
        String sessionId = CacheUtils.getString(context(), "sessionId", "");
        return db().session(sessionId).get("sms_code").getAsString();
    }
}
