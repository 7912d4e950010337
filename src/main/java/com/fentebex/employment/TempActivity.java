/*
 * Shows the dialog_bottom_apply layout in a title-less activity, requesting no title before
 * setContentView and then tinting the status bar with ImmersionBar.
 */
package com.fentebex.employment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.gyf.barlibrary.ImmersionBar;

public class TempActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_apply);
        ImmersionBar.with(this).statusBarColor(R.color.statusBar).init();
    }
}
