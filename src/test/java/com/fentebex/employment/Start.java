/*
 * Builds LoginActivity directly with Robolectric, not through open, and walks its view tree depth
 * first. It prints one line for each visible text view that shows text or a hint.
 */
package com.fentebex.employment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fentebex.employment.module.common.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): the server stand-in (started by ServerTestBase) and LoginActivity
 * launched by Robolectric, the Android host here, against it; prints what the first screen shows.
 * Its name matches no test pattern, so only this runs it:
 * mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
public class Start extends ServerTestBase {

    @Test
    public void start() {
        System.out.println("server stand-in: " + server.url());
        // setup takes the activity to resumed and visible, so the views printed are those a user
        // first sees.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("first screen: " + login.getClass().getSimpleName());
        print(login.getWindow().getDecorView());
    }

    /** Each visible text view: its kind, id, text or hint, and whether it is checked. */
    private static void print(View v) {
        // isShown is false when the view or any of its ancestors is hidden, so a hidden branch is
        // skipped entirely.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String id = "";
            try {
                // Ids with no resource name make getResourceEntryName throw, and the view is then
                // printed without an id.
                id = v.getId() == View.NO_ID ? "" : " " + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException generatedId) {
                // no name to show
            }
            // Text takes precedence over the hint. An empty field prints its hint after the word
            // hint, and a view with neither is not printed.
            String shown = t.getText().length() > 0 ? "\"" + t.getText() + "\""
                    : t.getHint() != null ? "hint \"" + t.getHint() + "\"" : "";
            String checked = v instanceof CompoundButton && ((CompoundButton) v).isChecked() ? " (checked)" : "";
            if (!shown.isEmpty()) {
                System.out.println("  [" + v.getClass().getSimpleName() + id + "] " + shown + checked);
            }
        }
        // Children are visited whether or not the group itself printed anything.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
