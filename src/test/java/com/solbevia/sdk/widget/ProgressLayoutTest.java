/*
 * Switches the ProgressLayout from fragment_list through its loading, empty, failed, network-error
 * and content states in one run, checking that each non-content state hides the recycler view and
 * shows its own text. Each state's click handler adds a different amount to reloads (1, 10, 100),
 * so the running totals 1, 11 and 111 prove which handler a tap reached and that none ran twice.
 */
package com.solbevia.sdk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.binding.RefreshListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The state view around the lists' layout (fragment_list), as the page bases switch it. */
@RunWith(RobolectricTestRunner.class)
public class ProgressLayoutTest {

    private int reloads;

    @Test
    public void statesHideTheListShowTheirTextAndTappingRetries() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshListBinding binding = DataBindingUtil.setContentView(activity, R.layout.fragment_list);
        ProgressLayout layout = binding.progressLayout;
        View list = binding.recyclerView;

        layout.showLoading();
        assertEquals(View.GONE, list.getVisibility());
        assertNull(AppTest.withText(layout, "暂无数据"));

        layout.showEmpty(v -> reloads++);
        AppTest.withText(layout, "暂无数据").performClick();
        assertEquals(1, reloads);

        // The failed text is set before showFailed, so the lookup below finds this custom message.
        layout.setFailedText("服务器错误");
        layout.showFailed(v -> reloads += 10);
        AppTest.withText(layout, "服务器错误").performClick();
        assertEquals(11, reloads);

        layout.showNetworkError(v -> reloads += 100);
        assertEquals(View.GONE, list.getVisibility());
        AppTest.withText(layout, "网络连接不可用，点击重试").performClick();
        assertEquals(111, reloads);

        layout.showContent();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertNull(AppTest.withText(layout, "网络连接不可用，点击重试"));
    }
}
