/*
 * Robolectric tests of publishing an experience: picking photos through the Boxing picker with a
 * faked result, removing one from the grid, the checks on title, length and board, and the
 * published item showing on its board and in its detail's attachments. pick taps the grid's add
 * tile, checks the picker intent, hands back one ImageMedia and idles the main looper so the
 * screen handles the result. text builds content of an exact length for the length check. The
 * board, rows and shownAt helpers come from the list tests of the experience and question screens.
 */
package com.solbevia.share.view.business.experience;

import static com.solbevia.share.view.business.experience.ExperienceTabFragmentTest.board;
import static com.solbevia.share.view.business.qa.QuestionFragmentTest.rows;
import static com.solbevia.share.view.business.qa.QuestionFragmentTest.shownAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.common.DetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class AddExperienceActivityTest extends AppTest {

    private static String text(int length) {
        // Repeats a four-character phrase and then cuts it; for 499, 125 repeats give 500
        // characters, trimmed to 499.
        StringBuilder content = new StringBuilder();
        while (content.length() < length) {
            content.append("招募经验");
        }
        return content.substring(0, length);
    }

    /** Taps the add tile and answers the picker with one new image, as its result reaches the screen. */
    private static ImageMedia pick(AddExperienceActivity add, RecyclerView photos, String name) throws Exception {
        File photo = new File(add.getCacheDir(), name);
        // A real 64x48 PNG, so the screen can decode and compress it.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        return pick(add, photos, photo);
    }

    private static ImageMedia pick(AddExperienceActivity add, RecyclerView photos, File photo) throws Exception {
        // The last cell of the grid is always the add tile.
        tapToStart(photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1).itemView);
        // The picker must be started for a result and aimed at BoxingActivity.
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(BoxingActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<BaseMedia> picked = new ArrayList<>();
        ImageMedia media = new ImageMedia(photo.getPath());
        picked.add(media);
        // Delivers the picker's answer as onActivityResult would, with the media list under
        // EXTRA_RESULT.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));
        // Runs the work that handling the result posted to the main thread, so the grid has
        // updated before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return media;
    }

    @Test
    public void publishedExperienceWithTheKeptPhotoShowsOnItsBoard() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        openTab(home, 3);
        // Waits for the first board's three rows before switching to the second board by its
        // label.
        waitFor(() -> rows(board(home, "1")) == 3);
        withText(home.getWindow().getDecorView(), "招募特色案例").performClick();
        waitFor(() -> rows(board(home, "2")) == 3);
        home.findViewById(R.id.toolbar_add).performClick();
        AddExperienceActivity add = next(AddExperienceActivity.class);

        // Two picks, each through the add tile: the grid shows the second photo, the first, the add tile.
        RecyclerView photos = (RecyclerView) add.findViewById(R.id.rv_add_experience);
        ImageMedia first = pick(add, photos, "poster.png");
        ImageMedia second = pick(add, photos, "banner.png");
        // Two photos plus the add tile.
        assertEquals(3, photos.getAdapter().getItemCount());
        // The first photo's delete icon.
        View delete = ((ViewGroup) photos.findViewHolderForAdapterPosition(1).itemView).getChildAt(1);
        // Clicks again each round until the grid holds one photo and the add tile.
        waitFor(() -> {
            delete.performClick();
            return photos.getAdapter().getItemCount() == 2;
        });

        ((EditText) add.findViewById(R.id.et_add_experience_title)).setText("社区招募海报怎么做");
        ((EditText) add.findViewById(R.id.et_add_experience_content)).setText(text(500));
        ((RadioButton) add.findViewById(R.id.rb_add_recruit)).performClick();
        // The submit button is found by its label text.
        withText(add.getWindow().getDecorView(), add.getString(R.string.action_submit)).performClick();
        waitFor(add::isFinishing);
        // The second board grows from three to four rows, with the new item at the top.
        waitFor(() -> rows(board(home, "2")) == 4);
        assertEquals("社区招募海报怎么做", shownAt(board(home, "2"), 0, "社区招募海报怎么做"));
        // Its detail lists the kept photo alone among the attachments.
        tapToStart(tapTarget(withText(board(home, "2").findViewHolderForAdapterPosition(0).itemView, "社区招募海报怎么做")));
        DetailActivity detail = next(DetailActivity.class);
        waitFor(() -> withText(detail.getWindow().getDecorView(), "社区招募海报怎么做") != null);
        RecyclerView files = (RecyclerView) detail.findViewById(R.id.rv_file);
        // Only one attachment: the photo deleted before publishing was not uploaded.
        assertEquals(1, files.getAdapter().getItemCount());
        // Attachments are named after the compressed file, so the compressed path gives the
        // expected name.
        waitFor(() -> withText(files, new File(second.getCompressPath()).getName()) != null);
        assertNull(withText(files, new File(first.getCompressPath()).getName()));
    }

    /** Decoding as a device does: a picked file that is no image cannot be compressed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatCannotBeCompressedIsNotShown() throws Exception {
        signIn("lina@solbevia.com", "lina2026");
        // Built directly, since only the picking is under test.
        AddExperienceActivity add = Robolectric.buildActivity(AddExperienceActivity.class).setup().get();
        RecyclerView photos = (RecyclerView) add.findViewById(R.id.rv_add_experience);
        File notAnImage = new File(add.getCacheDir(), "notes.png");
        // Text bytes under a .png name, so decoding fails as it would on a device.
        Files.write(notAnImage.toPath(), "会议纪要".getBytes(StandardCharsets.UTF_8));
        pick(add, photos, notAnImage);
        // Only the add tile is left: the file that could not be compressed was never added.
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void publishingNeedsATitle500CharactersAndABoard() throws Exception {
        signIn("lina@solbevia.com", "lina2026");
        AddExperienceActivity add = Robolectric.buildActivity(AddExperienceActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_add_experience_content)).setText(text(500));
        // Calls the submit handler directly; the title is checked first.
        add.attemtSubmit(null);
        assertEquals("请添加标题", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_add_experience_title)).setText("伦理递交清单");
        ((EditText) add.findViewById(R.id.et_add_experience_content)).setText(text(499));
        add.attemtSubmit(null);
        // 499 characters are rejected; 500 is the minimum.
        assertEquals("不少于500字", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_add_experience_content)).setText(text(500));
        add.attemtSubmit(null);
        // With title and length met, the missing board is reported last.
        assertEquals("请选择发布版块", ShadowToast.getTextOfLatestToast());
        // Runs any posted work, so a finish queued by the failed submits would show before the
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(add.isFinishing());
    }
}
