/*
 * Puts a known file in the app's cache directory, opens system settings from the school's personal
 * page, and clears the cache there. The test reads the shown size before and after, and compares
 * the login keys with their values from before the clear.
 */
package com.fentebex.employment.module.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.fentebex.employment.R;
import com.fentebex.employment.module.common.activity.CommonNavigationActivity;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.SpUtil;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** System settings: the cache's size, and clearing it without losing the login. */
public class SystemSetTest extends CommonTestBase {

    @Test
    public void clearingTheCacheEmptiesItAndKeepsTheLogin() throws Exception {
        View page = personalPage("sch_login", SCHOOL).getView();
        String userData = ACache.get(context()).getAsString("user_data");
        // 3 * 1024 * 1024 zero bytes under cacheDir/pictures, so the shown size must read 3 point
        // something MB.
        File cached = new File(context().getCacheDir(), "pictures/big.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        click(page, R.id.rl_system_set);
        Activity settings = open(CommonNavigationActivity.class, nextStarted());
        TextView size = (TextView) settings.findViewById(R.id.tv_cache_size);
        // Any two decimals are accepted, so small files already in the cache do not break the
        // match.
        assertTrue(size.getText().toString(), size.getText().toString().matches("3\\.\\d\\dMB"));

        click(settings, R.id.rl_clear_cache);
        // Clearing asks first, and the positive button confirms it.
        confirm(DialogAction.POSITIVE);

        // The file is gone and the label reads "0K", yet user_login, user_data and user_name are
        // unchanged.
        assertFalse(cached.exists());
        assertEquals("0K", size.getText().toString());
        assertEquals("sch_login", SpUtil.getString(context(), "user_login"));
        assertEquals(userData, ACache.get(context()).getAsString("user_data"));
        assertEquals(SCHOOL, ACache.get(context()).getAsString("user_name"));
    }
}
