/*
 * Opens the campus page set, type 4, from the home's college tile or directly, and checks its
 * header, the news list with its article page, the introduction tab and the two-column scenery
 * grid with its picture preview. Selecting TabLayout tabs swaps which RecyclerView is visible. One
 * test adds twenty news rows to show that the list loads twenty at first and appends the rest on a
 * pull; another builds the screen directly so the header's data arrives after the tabs exist.
 */
package com.fentebex.employment.module.student;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentebex.employment.R;
import com.fentebex.employment.ServerTestBase;
import com.fentebex.employment.module.common.activity.NewsDetailActivity;
import com.fentebex.employment.module.common.fragment.PicturePreFragment;
import com.fentebex.employment.module.student.activity.StutentIndexNavigationActivity;
import com.previewlibrary.GPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.fentebex.employment.server.Store.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The campus pages (type 4): header, news, introduction and scenery tabs. */
public class StudentSchoolTest extends ServerTestBase {

    /**
     * Compared whole against the single introduction row in two tests.
     */
    private static final String INTRODUCTION = "江城职业技术学院是一所公办全日制高等职业院校，设有信息工程学院和经济管理学院，面向行业企业培养技术技能人才。";

    @Test
    public void campusPagesShowTheSchoolNewsIntroductionAndScenery() {
        // The title bar and the small header title both show the school's name.
        View root = CampusRecruitmentTest.openTile(STUDENT, R.id.rl_college);
        assertEquals("江城职业技术学院", text(root, R.id.title_tv_title));
        assertEquals("江城职业技术学院", text(root, R.id.tv_small_title));

        // News, newest first; an item opens its page.
        RecyclerView news = root.findViewById(R.id.recyclerviewNews);
        assertEquals(3, news.getAdapter().getItemCount());
        // News runs newest first, so row 0 opens the latest item's article.
        row(news, 0).performClick();
        NewsDetailActivity page = StudentStrategyTest.openArticle(nextStarted());
        View pageRoot = page.getWindow().getDecorView();
        assertEquals("校园资讯", text(pageRoot, R.id.title_tv_title));
        assertEquals("我院举办2026届毕业生双选会", text(pageRoot, R.id.tv_title));
        assertEquals("2026-12-10 16:00:00", text(pageRoot, R.id.tv_time));

        TabLayout tabs = root.findViewById(R.id.tabLayout);
        // Tab 1 shows the introduction list and hides the news list.
        tabs.getTabAt(1).select();
        RecyclerView introduce = root.findViewById(R.id.recyclerviewIntroduce);
        assertEquals(View.VISIBLE, introduce.getVisibility());
        assertEquals(View.GONE, news.getVisibility());
        assertEquals(1, introduce.getAdapter().getItemCount());
        assertEquals(INTRODUCTION, text(row(introduce, 0), R.id.tv_content));

        // Scenery in two columns; a tap previews the pictures from the one tapped, with its title.
        tabs.getTabAt(2).select();
        // Scenery lays out in two columns of four items; row 1 opens the preview.
        RecyclerView scenery = root.findViewById(R.id.recyclerviewScenery);
        assertEquals(2, ((GridLayoutManager) scenery.getLayoutManager()).getSpanCount());
        assertEquals(4, scenery.getAdapter().getItemCount());
        assertEquals("实训楼", text(row(scenery, 1), R.id.tv_title));
        row(scenery, 1).performClick();
        Intent preview = nextStarted();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        FragmentActivity pictures = Robolectric.buildActivity(GPreviewActivity.class, preview).setup().get();
        // The preview's pages must be built before its fragments are read.
        idle();
        boolean shown = false;
        // Only the fragment with the user-visible hint is the page on screen; it must carry the
        // tapped item's title, and shown proves such a page was found.
        for (Fragment f : pictures.getSupportFragmentManager().getFragments()) {
            if (f instanceof PicturePreFragment && f.getUserVisibleHint()) {
                assertEquals("实训楼", text(f.getView(), R.id.tv_title));
                shown = true;
            }
        }
        assertTrue(shown);
    }

    @Test
    public void newsLoadMoreAppendsTheNextPage() {
        for (int i = 0; i < 20; i++) {
            // Seconds run 10 to 29, so every time string keeps two digits and sorts like the time
            // it names.
            db().insert("news", obj("school_id", 1, "title", "旧闻" + i, "create_time", "2025-01-01 10:00:" + (10 + i)));
        }
        View root = CampusRecruitmentTest.openTile(STUDENT, R.id.rl_college);
        RecyclerView news = root.findViewById(R.id.recyclerviewNews);
        // The first page holds 20 of 23 rows: the 20 added plus the 3 already stored.
        assertEquals(20, news.getAdapter().getItemCount());
        row(news, 19);
        // The pull on refresh asks for the next page, which appends the remaining 3 rows.
        pull(root.findViewById(R.id.refresh), -600);
        assertEquals(23, news.getAdapter().getItemCount());
        // The oldest added item, at second 10, ends up last, at position 22.
        assertEquals("旧闻0", text(row(news, 22), R.id.tv_title));
    }

    @Test
    public void introductionShowsWhenTheHeaderArrivesAfterTheTabsAreBuilt() {
        loginAs("stu_login", STUDENT);
        // Built directly with type 4, so the tabs exist before idle lets the header load arrive.
        Intent intent = new Intent(context(), StutentIndexNavigationActivity.class).putExtra("type", 4);
        View root = Robolectric.buildActivity(StutentIndexNavigationActivity.class, intent).setup().get()
                .findViewById(R.id.frame_body);
        idle();
        ((TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView introduce = root.findViewById(R.id.recyclerviewIntroduce);
        // Selecting the tab after that load still shows the one introduction row.
        assertEquals(1, introduce.getAdapter().getItemCount());
        assertEquals(INTRODUCTION, text(row(introduce, 0), R.id.tv_content));
    }
}
