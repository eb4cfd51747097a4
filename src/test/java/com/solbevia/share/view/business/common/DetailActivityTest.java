/*
 * Robolectric tests of the detail screen in each of its scenes (project, process, training, study,
 * question, experience), reached through Navigator and run against the server behind AppTest. Each
 * test signs in, opens a detail, takes the started screen with next, waits for data, then acts and
 * asserts. The static helpers force the RecyclerView to lay out so row views exist, find views by
 * type and text prefix, and drive input: posting, debounced taps, dialog confirms and span clicks.
 * Reopening a screen is the usual way a test checks that a change reached the server and did not
 * just stay in the local list.
 */
package com.solbevia.share.view.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.solbevia.share.AppTest;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.ImageActivity;
import com.solbevia.share.view.business.project.ProjectFragmentTest;
import com.solbevia.share.view.widget.DiscussTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Extends AppTest for signIn, next, waitFor, withText, openTab-style helpers and the server field
 * used below.
 */
public class DetailActivityTest extends AppTest {

    /** Opens the detail screen the app started last and waits for its first page. */
    public static DetailActivity opened() throws Exception {
        DetailActivity detail = next(DetailActivity.class);
        // Treats an adapter with more than one item as the first page having arrived.
        waitFor(() -> detail.getRecyclerView().getAdapter().getItemCount() > 1);
        return rows(detail);
    }

    /** Lays the list out tall enough to hold every row, so each row's views exist. */
    static DetailActivity rows(DetailActivity detail) {
        RecyclerView list = detail.getRecyclerView();
        // An exact 40000 px height makes the list bind every row instead of only those on screen;
        // without a layout pass findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 40000);
        return detail;
    }

    public static View row(DetailActivity detail, int position) {
        // Lays the list out again first, so a row added since the last layout has a holder; a
        // position with no holder fails with a NullPointerException.
        return rows(detail).getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of the list, without the footer. */
    static int count(DetailActivity detail) {
        RecyclerView.Adapter<?> adapter = detail.getRecyclerView().getAdapter();
        int rows = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Items with a negative view type, such as the footer, are skipped; the header row is
            // counted, so a header plus two discussions gives 3.
            rows += adapter.getItemViewType(i) >= 0 ? 1 : 0;
        }
        return rows;
    }

    /** The shown text view whose text starts with the given one (a deletable discussion ends with its delete link). */
    static TextView shown(DetailActivity detail, String text) {
        // Searches the whole window, not only the list, so texts in the toolbar or input bar are
        // found too; the match is on the text's start.
        return firstOf(rows(detail).getWindow().getDecorView(), TextView.class, text);
    }

    static void post(DetailActivity detail, String text) throws Exception {
        EditText edit = (EditText) detail.findViewById(R.id.et_discuss_content);
        edit.setText(text);
        detail.findViewById(R.id.img_discuss_send).performClick();
        // The input box is emptied once the post is accepted, so an empty box is the signal to go
        // on.
        waitFor(() -> edit.getText().length() == 0);
    }

    /** Taps as a person would: the app drops a tap within 500 ms of the one before (DebouncedClickListener). */
    public static void tap(View view) throws InterruptedException {
        // 600 ms exceeds the 500 ms window, so the tap is never dropped as a repeat.
        Thread.sleep(600);
        view.performClick();
    }

    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    public static void clickSpan(TextView view) {
        Spanned text = (Spanned) view.getText();
        // Clicks only the first clickable span in the text, which for a deletable discussion is
        // its delete link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
    }

    @Test
    public void eachSceneShowsItsContentAndDiscussions() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        Navigator.openDetail(home, "p1");
        DetailActivity project = opened();
        assertEquals("项目详情", project.getTitle().toString());
        assertNotNull(shown(project, "SB-101对比多西他赛治疗晚期非小细胞肺癌的III期研究"));
        assertNotNull(shown(project, "EGFR抑制剂，已完成I/II期"));
        assertNotNull(shown(project, "张伟"));
        // A header plus two discussions.
        assertEquals(3, count(project));
        Navigator.openStudyDetail(home, "中心启动会流程", "s1");
        DetailActivity process = opened();
        assertNotNull(shown(process, "启动会前准备材料、会议议程与培训记录。"));
        assertNotNull(shown(process, "启动会签到表需要PI签字吗？"));
        Navigator.openStudyDetailScene3(home, "GCP基础培训", "s12");
        DetailActivity training = opened();
        assertEquals("GCP基础培训", training.getTitle().toString());
        // The training has no discussions, so its empty-list text shows.
        assertNotNull(shown(training, home.getString(R.string.experience_not_discuss)));
        Navigator.openStudyDetailScene4(home, "什么是生物等效性", "s15");
        assertNotNull(shown(opened(), "讲得很清楚。"));
        Navigator.openDetailScene5(home, "q1");
        DetailActivity question = opened();
        assertNotNull(shown(question, "研究者会议一般提前多久通知PI？"));
        assertNotNull(shown(question, "张伟"));
        assertNotNull(shown(question, "一般提前两周发会议通知。"));
        Navigator.openDetailScene6(home, "e1");
        DetailActivity experience = opened();
        assertNotNull(shown(experience, "三个月完成肿瘤项目入组"));
        assertNotNull(shown(experience, "每周对表这个方法很实用！"));
    }

    @Test
    public void aPostedDiscussionShowsUnderTheHeaderInEachKind() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        Navigator.openDetail(home, "p2");
        DetailActivity project = opened();
        post(project, "项目评论一");
        // This project had no discussions: the header plus the new one, which sits at position 1
        // and shows the poster's name.
        assertEquals(2, count(project));
        assertNotNull(withText(row(project, 1), "李娜"));
        Navigator.openStudyDetail(home, "伦理递交流程", "s2");
        post(opened(), "流程评论一");
        Navigator.openDetailScene5(home, "q4");
        post(opened(), "问题回答一");
        Navigator.openDetailScene6(home, "e3");
        post(opened(), "经验评论一");
        // Reopening the question shows the answer only if the server stored it.
        Navigator.openDetailScene5(home, "q4");
        assertNotNull(shown(opened(), "问题回答一"));
    }

    @Test
    public void aDiscussionPostedAfterARefreshKeepsTheOnesTheRefreshBrought() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        Navigator.openDetailScene6(home, "e3");
        // This first screen stays open while a second one posts, so its list lacks that post until
        // refreshed.
        DetailActivity detail = opened();
        assertNotNull(shown(detail, home.getString(R.string.experience_not_discuss)));
        Navigator.openDetailScene6(home, "e3");
        post(opened(), "经验评论一");
        ProjectFragmentTest.pull(detail.getRefreshLayout());
        // The pull-to-refresh brings in the discussion the other screen posted.
        waitFor(() -> shown(detail, "经验评论一") != null);
        post(detail, "经验评论二");
        // The header plus both posts: posting after the refresh must keep the discussion the
        // refresh loaded.
        assertEquals(3, count(detail));
        assertNotNull(shown(detail, "经验评论一"));
    }

    @Test
    public void discussionsComeTenToAPage() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        Navigator.openDetailScene6(home, "e3");
        DetailActivity first = opened();
        for (int i = 1; i <= 11; i++) {
            post(first, "第" + i + "条");
        }
        Navigator.openDetailScene6(home, "e3");
        DetailActivity detail = next(DetailActivity.class);
        // A fresh screen loads one page: the header plus ten discussions make 11.
        waitFor(() -> count(detail) == 11);
        waitFor(() -> {
            RecyclerView list = detail.getRecyclerView();
            // An 800 px viewport is short enough that scrolling to the end brings the footer into
            // view and triggers the next page; the list is remeasured each round.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            list.scrollBy(0, 100000);
            return count(detail) == 12;
        });
        // The second page carries the oldest post, so its text proves the page was appended.
        assertNotNull(shown(detail, "第1条"));
    }

    @Test
    public void aDiscussionIsLikedAndUnliked() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        Navigator.openDetail(home, "p1");
        DetailActivity detail = opened();
        // The text "2" is the like count of the discussion in row 2; its parent is the clickable
        // like area.
        View likes = (View) withText(row(detail, 2), "2").getParent();
        tap(likes);
        // One tap raises the count to 3 and the second brings it back to 2.
        waitFor(() -> withText(row(detail, 2), "3") != null);
        tap(likes);
        waitFor(() -> withText(row(detail, 2), "2") != null);
    }

    @Test
    public void ownDiscussionIsDeletedAfterTheConfirm() throws Exception {
        // Signs in as the owner of the discussion under this experience.
        HomeActivity home = signIn("wangqiang@solbevia.com", "wq654321");
        Navigator.openDetailScene6(home, "e1");
        DetailActivity detail = opened();
        // The header plus the signed-in user's own discussion.
        assertEquals(2, count(detail));
        clickSpan(firstOf(row(detail, 1), DiscussTextView.class));
        confirm();
        // The empty-list text appears only once the single discussion is gone.
        waitFor(() -> shown(detail, home.getString(R.string.experience_not_discuss)) != null);
        Navigator.openDetailScene6(home, "e1");
        // Reopening confirms the server removed it too.
        assertNotNull(shown(opened(), home.getString(R.string.experience_not_discuss)));
    }

    /** Like waitFor, but lets the given milliseconds pass on the main looper's clock each round (the downloader posts its news with a delay). */
    static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        // Up to 200 rounds, each advancing the main looper's clock by millis and sleeping 20 ms
        // real time; with 50 ms that is up to 10 s of looper time. If the condition is still false
        // afterwards, assertTrue fails the test.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    public static <T extends View> T firstOf(View root, Class<T> type) {
        return firstOf(root, type, null);
    }

    /** The first shown view of the type (a text view whose text starts with the given text, if one is given). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T firstOf(View root, Class<T> type, String text) {
        // A hidden view ends the search down that branch, so nothing inside it is returned, even
        // if the child itself is visible.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A text filter casts the view to TextView, so it only makes sense with a TextView type.
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().startsWith(text))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order; the first match in that order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aQuestionIsSupportedAndItsOwnerDeletesIt() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        Navigator.openDetailScene5(home, "q2");
        DetailActivity other = opened();
        // The question belongs to someone else, so no delete button is shown.
        assertNull(shown(other, "删除"));
        shown(other, "支持").performClick();
        // The support button's label turns into the supported label and back on the second click.
        waitFor(() -> shown(other, "已支持") != null);
        shown(other, "已支持").performClick();
        waitFor(() -> shown(other, "支持") != null);
        Navigator.openDetailScene5(home, "q3");
        DetailActivity own = opened();
        shown(own, "删除").performClick();
        confirm();
        // Deleting an own question closes the screen.
        waitFor(own::isFinishing);
        Navigator.openDetailScene5(home, "q3");
        DetailActivity gone = next(DetailActivity.class);
        // Reopening the deleted question shows the not-found message carrying its id.
        waitFor(() -> withText(gone.getWindow().getDecorView(), "问题不存在: q3") != null);
    }

    @Test
    public void anItemIsCollectedAndUncollected() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        Navigator.openStudyDetail(home, "伦理递交流程", "s2");
        ImageView icon = (ImageView) opened().findViewById(R.id.toolbar_collection);
        // The icon's source resource tells whether the item is collected.
        assertEquals(R.drawable.ic_menu_collection, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_menu_collection_y);
        Navigator.openStudyDetail(home, "伦理递交流程", "s2");
        ImageView again = (ImageView) opened().findViewById(R.id.toolbar_collection);
        // A reopened screen shows the collected icon, so the state came from the server.
        assertEquals(R.drawable.ic_menu_collection_y, shadowOf(again.getDrawable()).getCreatedFromResId());
        again.performClick();
        waitFor(() -> shadowOf(again.getDrawable()).getCreatedFromResId() == R.drawable.ic_menu_collection);
    }

    @Test
    public void viewingRecordsAreUploadedInBatches() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        for (int i = 0; i < 11; i++) {
            Navigator.openDetail(home, "p1");
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Built from the started intent rather than taken with next, so the test can run the
            // screen through pause, stop and destroy.
            ActivityController<DetailActivity> screen = Robolectric.buildActivity(DetailActivity.class, intent).setup();
            waitFor(() -> count(screen.get()) > 1);
            screen.pause().stop().destroy();
        }
        // All eleven views must reach the server; none may be lost between uploads.
        waitFor(() -> server.getRecordCount() == 11);
    }

    @Test
    public void anAttachedFileIsDownloadedAndOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so the download is not refused.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The host runs the downloader's service for the app; Robolectric binds only what it is given.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent()));
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        Navigator.openDetail(home, "p1");
        DetailActivity detail = opened();
        // The file name's parent is the clickable attachment row; the tap is followed by the
        // confirm dialog of the download.
        tap((View) shown(detail, "方案摘要.pdf").getParent());
        confirm();
        // Waits with 50 ms of looper time per round, since the downloader delivers its results
        // with a delay.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 50);
        SuperFileViewActivity viewer = next(SuperFileViewActivity.class);
        assertEquals("方案摘要.pdf", viewer.getTitle().toString());
        File file = new File(viewer.getIntent().getStringExtra("path"));
        // The downloaded file's bytes must equal the attachment's content on the server.
        assertEquals("方案摘要：随机、双盲、安慰剂对照的多中心III期临床试验。", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Navigator.openDetailScene6(home, "e1");
        DetailActivity experience = opened();
        tap((View) shown(experience, "case-1.png").getParent());
        Intent image = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        // An image attachment is not downloaded; it opens the image viewer with its URL as the
        // first list entry.
        assertTrue(image.getStringArrayListExtra("image_url").get(0).endsWith("/files/f6/case-1.png"));
    }
}
