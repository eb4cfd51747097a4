/*
 * Tests the study tab of home and its three sub-tabs, listed in TABS in pager order. openKnowledge
 * signs in, opens home tab 1 and returns the StudyFragment. subTab clicks a label by its text,
 * takes the list from the ItemFragment the pager adapter gives for that index, and waits for a row
 * count. The tests cover paging in the first sub-tab and the detail extras each sub-tab's items
 * send.
 */
package com.solbevia.share.view.business.study;

import static com.solbevia.share.view.business.project.ProjectFragmentTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.view.base.adapter.TabAdapter;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.common.DetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StudyFragmentTest extends AppTest {

    /**
     * An index into this array is both the label clicked and the pager position read, so the order
     * must match the pager.
     */
    static final String[] TABS = {"流程", "培训", "知识"};

    /** Signs in and taps the knowledge tab of home. */
    static StudyFragment openKnowledge() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        openTab(home, 1);
        // Idling lets the tab's fragment be added before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyFragment) {
                return (StudyFragment) f;
            }
        }
        // Fails the test when home holds no StudyFragment.
        throw new AssertionError("no knowledge tab");
    }

    /** Taps the sub-tab and returns its list once it holds the given number of rows. */
    static RecyclerView subTab(StudyFragment study, int tab, int rows) throws Exception {
        withText(study.getView(), TABS[tab]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = study.getView().findViewById(R.id.study_view_pager);
        RecyclerView list = ((ItemFragment) ((TabAdapter) pager.getAdapter()).getItem(tab)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void eachSubTabListsItsKindPageByPage() throws Exception {
        StudyFragment study = openKnowledge();
        // 10 of the 11 processes and the loading footer, then the 11th in its place
        RecyclerView processes = subTab(study, 0, 11);
        assertEquals("中心启动会流程|", rowText(processes, 0));
        processes.scrollToPosition(10);
        // Position 10 is the footer. Scrolling there loads the 11th process into its place, and
        // the count stays 11 because the footer goes.
        waitFor(() -> "费用结算流程|".equals(rowText(processes, 10)));
        assertEquals(11, processes.getAdapter().getItemCount());
        assertEquals("GCP基础培训|", rowText(subTab(study, 1, 3), 0));
        assertEquals("什么是生物等效性|", rowText(subTab(study, 2, 3), 0));
    }

    @Test
    public void aStudyOpensTheDetailSceneOfItsKind() throws Exception {
        StudyFragment study = openKnowledge();
        // Each row lists the detail id, title, scene and module type. For example, the first
        // sub-tab's first item is s1 with scene 2 and module type 4.
        String[][] expected = {{"s1", "中心启动会流程", "2", "4"}, {"s12", "GCP基础培训", "3", "5"}, {"s15", "什么是生物等效性", "4", "2"}};
        for (int tab = 0; tab < 3; tab++) {
            // The first sub-tab shows 11 rows with its footer, and the others show 3.
            RecyclerView list = subTab(study, tab, tab == 0 ? 11 : 3);
            assertEquals(expected[tab][1] + "|", rowText(list, 0));
            // the app takes one tap each half second
            Thread.sleep(600);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(expected[tab][0], started.getStringExtra("detail_id"));
            assertEquals(expected[tab][1], started.getStringExtra("study_title"));
            // Scene and module type are kept as strings in the table and parsed here.
            assertEquals(Integer.parseInt(expected[tab][2]), started.getIntExtra("scene", 0));
            assertEquals(Integer.parseInt(expected[tab][3]), started.getIntExtra("MODULE_TYPE", 0));
        }
    }
}
