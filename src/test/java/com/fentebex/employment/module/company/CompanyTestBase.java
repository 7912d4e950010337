package com.fentebex.employment.module.company;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.ServerTestBase;
import com.fentebex.employment.module.company.activity.CompanyIndexNavigationActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base of the company screens' tests (a helper, not a test): the company signs in, screens
 * open with the extras the app starts them with, and the forms are filled through their dialogs.
 */
public abstract class CompanyTestBase extends ServerTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void destroyOpened() {
        // The navigation activities stay registered with EventBus until they are destroyed.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).destroy();
        }
    }

    /** Opens the activity the intent names, with its extras. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Opens a first-level company screen of this type, signed in as the company. */
    protected CompanyIndexNavigationActivity screen(String account, int type) {
        loginAs("company_login", account);
        return open(CompanyIndexNavigationActivity.class,
                new Intent(context(), CompanyIndexNavigationActivity.class).putExtra("type", type));
    }

    /** The activity started last, checked by class and type, opened. */
    protected <T extends Activity> T follow(Class<T> type, int typeExtra) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(typeExtra, next.getIntExtra("type", -1));
        return open(type, next);
    }

    protected static void click(Activity a, int id) {
        idle();
        a.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list's row at this position, laid out so that it can be read and tapped. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Types a value into the single-field PopupDialog that is showing and commits it. */
    protected static void enter(String value) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText(value);
        d.findViewById(R.id.bt_commit).performClick();
        idle();
    }

    /** Picks this row of the bottom sheet that is showing. */
    protected static void sheet(int position) {
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), position).performClick();
        idle();
    }

    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the button and confirms the "确定保存修改信息？" dialog; returns the toast shown then. */
    protected static String confirm(Activity a, int buttonId) {
        ShadowToast.reset();
        click(a, buttonId);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定保存修改信息？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Drags a finger dy pixels over the view: down is a pull to refresh, up at the end loads more. */
    protected static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 10 : 10 - dy;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + dy / 2, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }
}
