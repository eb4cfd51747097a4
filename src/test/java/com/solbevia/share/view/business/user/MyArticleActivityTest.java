/*
 * Runs the my-articles screen under Robolectric. After sign-in, ten experiences are created
 * through PreferenceService, on top of two that already exist. The screen is then opened from the
 * home screen and paged from ten to twelve rows by scrolling to the footer. The test checks that
 * tapping the last row starts DetailActivity with detail_id e5 and scene 6.
 */
package com.solbevia.share.view.business.user;

import static com.solbevia.share.view.business.user.MyReplyFragmentTest.rows;
import static com.solbevia.share.view.business.user.MyReplyFragmentTest.scrollTo;
import static com.solbevia.share.view.business.user.MyReplyFragmentTest.press;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.data.net.ServiceLocator;
import com.solbevia.share.data.net.service.PreferenceService;
import com.solbevia.share.domain.model.request.Experience;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.common.DetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class MyArticleActivityTest extends AppTest {

    @Test
    public void myArticlesPageAndOpenOne() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        // lina wrote e3 and e5; ten more make two pages.
        for (int i = 1; i <= 10; i++) {
            // Each create is forced to finish with toBlocking().first() before the next, so all
            // ten exist before the list is opened.
            ServiceLocator.getInstance().find(PreferenceService.class).createExperience(new Experience("1",
                    "我的经验" + i, "经验内容" + i, "2", Collections.emptyList())).toBlocking().first();
        }
        press(home.findViewById(R.id.llyt_my_article));
        MyArticleActivity articles = next(MyArticleActivity.class);
        RecyclerView list = (RecyclerView) articles.findViewById(R.id.rv_with_footer);
        // rows() leaves out the footer, so the first page reads exactly 10 even though the adapter
        // holds 11 items.
        waitFor(() -> rows(list) == 10);
        // The last adapter position is the footer; bringing it on screen is what asks for the next
        // page.
        scrollTo(list, list.getAdapter().getItemCount() - 1);
        // 12 = the 2 articles that existed before + the 10 created above.
        waitFor(() -> rows(list) == 12);

        // Position 11 is the last of the 12 rows, which the test expects to be e5.
        press(scrollTo(list, 11));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("e5", detail.getStringExtra("detail_id"));
        // Experiences open with scene 6, the same value the collection test expects on its
        // experience tab.
        assertEquals(6, detail.getIntExtra("scene", 0));
    }
}
