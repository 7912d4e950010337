/*
 * Shared helpers for the company screen tests, built on ServerTestBase. screen signs in and opens
 * a first-level screen with its type extra. follow takes the activity the last action started,
 * checks its class and type, and opens it. sheet and confirm drive bottom sheets and save dialogs
 * by reading the latest shown dialog, so they must be called right after the tap that shows it.
 * confirm resets the toast record first, so its return value comes from this save alone.
 */
package com.fentebex.employment.module.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.ServerTestBase;
import com.fentebex.employment.module.company.activity.CompanyIndexNavigationActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The base of the company screens' tests (a helper, not a test): the company signs in, screens
 * open with the extras the app starts them with, and the forms are filled through their dialogs.
 */
public abstract class CompanyTestBase extends ServerTestBase {

    /** Opens a first-level company screen of this type, signed in as the company. */
    protected CompanyIndexNavigationActivity screen(String account, int type) {
        loginAs("company_login", account);
        return open(CompanyIndexNavigationActivity.class,
                new Intent(context(), CompanyIndexNavigationActivity.class).putExtra("type", type));
    }

    /** The activity started last, checked by class and type, opened. */
    protected <T extends Activity> T follow(Class<T> type, int typeExtra) {
        Intent next = nextStarted();
        // A wrong screen fails here, comparing class names, before the activity is built.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The default of -1 is returned when the intent has no type extra, so a missing extra
        // fails the comparison.
        assertEquals(typeExtra, next.getIntExtra("type", -1));
        return open(type, next);
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** Picks this row of the bottom sheet that is showing. */
    protected static void sheet(int position) {
        // The sheet must be the latest dialog and hold its rows in R.id.recycler_view. idle lets
        // the choice reach the form.
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), position).performClick();
        idle();
    }

    /** Taps the button and confirms the "确定保存修改信息？" dialog; returns the toast shown then. */
    protected static String confirm(Activity a, int buttonId) {
        // Clears earlier toasts, so a save that shows no toast returns null instead of an older
        // message.
        ShadowToast.reset();
        click(a, buttonId);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定保存修改信息？", dialog.getContentView().getText().toString());
        // Pressing the positive action runs the save. idle lets the request and its toast complete
        // before the toast text is read.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
