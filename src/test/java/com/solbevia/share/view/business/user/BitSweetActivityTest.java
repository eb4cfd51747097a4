/*
 * Exercises the photo album screens reached from the home screen of a signed-in user. The album
 * list loads more albums when scrolled to its end, an album opens a grid of photos, photos can be
 * added through the image picker and removed again, and a photo opens in the full-screen viewer.
 * openAlbums and openAlbum each wait until their list has more than one item, so later lookups run
 * on loaded rows. upload answers for the picker with files it writes itself. In a grid cell, child
 * 1 is the delete button, shown for the user's own uploads, and child 0 opens the viewer.
 */
package com.solbevia.share.view.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.view.business.ImageActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BitSweetActivityTest extends AppTest {

    private static BitSweetActivity openAlbums() throws Exception {
        tapToStart(signIn("wangqiang@solbevia.com", "wq654321").findViewById(R.id.llyt_bit_sweet));
        BitSweetActivity albums = next(BitSweetActivity.class);
        // Waiting for more than one item keeps later lookups from running before the first page
        // has loaded.
        waitFor(() -> albums.getRecyclerView().getAdapter().getItemCount() > 1);
        return albums;
    }

    private static BitSweetDetailActivity openAlbum(BitSweetActivity albums, String title) throws Exception {
        // The tap goes to the parent of the album's title text, not to the text itself.
        tapToStart((View) withText(albums.getRecyclerView(), title).getParent());
        BitSweetDetailActivity album = next(BitSweetDetailActivity.class);
        waitFor(() -> album.getRecyclerView().getAdapter().getItemCount() > 1);
        return album;
    }

    /** The cell at the position of the album's photo grid. */
    private static ViewGroup photo(BitSweetDetailActivity album, int position) {
        // findViewByPosition returns null for a position that is not laid out, and the cast passes
        // that null on, so callers ask for cells near the top of the grid.
        return (ViewGroup) album.getRecyclerView().getLayoutManager().findViewByPosition(position);
    }

    /** Picks the named images through the album's add button and the picker's answer. */
    private static void upload(BitSweetDetailActivity album, String... names) throws Exception {
        album.findViewById(R.id.toolbar_add).performClick();
        Intent picker = shadowOf(album).getNextStartedActivityForResult().intent;
        // The add button must have started the picker for a result, or there is no request to
        // answer.
        assertEquals(BoxingActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<BaseMedia> picked = new ArrayList<>();
        for (String name : names) {
            // Each name becomes a file in the cache directory holding the same fixed bytes, so
            // several names give several identical images.
            File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(image.toPath(), Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
            picked.add(new ImageMedia(image.getPath()));
        }
        // The answer arrives as if the picker had finished with RESULT_OK, carrying the picked
        // list under Boxing's result extra.
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));
    }

    @Test
    public void albumGridPagesAndOpensAnAlbum() throws Exception {
        BitSweetActivity albums = openAlbums();
        // The first page gives 11 adapter items and paging to the end gives 13, so the second page
        // adds two.
        assertEquals(11, albums.getRecyclerView().getAdapter().getItemCount());
        MonthPerformanceActivityTest.scrollToEnd(albums.getRecyclerView());
        waitFor(() -> albums.getRecyclerView().getAdapter().getItemCount() == 13);
        // Scrolling back to the top brings the album's row into view again before it is looked up
        // by its text.
        albums.getRecyclerView().scrollToPosition(0);
        waitFor(() -> withText(albums.getRecyclerView(), "2026年会") != null);
        BitSweetDetailActivity album = openAlbum(albums, "2026年会");
        assertEquals(3, album.getRecyclerView().getAdapter().getItemCount());
        assertNotNull(withText(album.getWindow().getDecorView(), "年会现场照片"));
    }

    @Test
    public void uploadsPickedPhotosThenDeletesOwnOne() throws Exception {
        BitSweetActivity albums = openAlbums();
        BitSweetDetailActivity album = openAlbum(albums, "2026年会");
        // Before any upload, the first photo of the album shows no delete button.
        assertEquals(View.GONE, photo(album, 0).getChildAt(1).getVisibility());
        upload(album, "picked.png");
        waitFor(() -> album.getRecyclerView().getAdapter().getItemCount() == 4);

        // The upload raised the count from 3 to 4 and sits at position 2, with its delete button
        // shown because it belongs to this user.
        View delete = photo(album, 2).getChildAt(1);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // The click is retried inside the wait until the confirm dialog shows, covering taps the
        // screen drops when they come too close together.
        waitFor(() -> {
            delete.performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> album.getRecyclerView().getAdapter().getItemCount() == 3);
        // Reopening the album loads it again, so a count of 3 shows that the server kept the
        // delete and the screen did more than hide the row.
        assertEquals(3, openAlbum(albums, "2026年会").getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void twoPhotosDeletedBeforeEitherAnswerComesBothGo() throws Exception {
        BitSweetActivity albums = openAlbums();
        BitSweetDetailActivity album = openAlbum(albums, "2026年会");
        upload(album, "first.png", "second.png");
        // Two uploads take the grid from 3 to 5 items, and deleting positions 2 and 3 must bring
        // it back to 3.
        waitFor(() -> album.getRecyclerView().getAdapter().getItemCount() == 5);
        for (int position : new int[] {2, 3}) {
            // No looper run between the two: the first answer waits until both deletes are sent.
            Thread.sleep(600);
            photo(album, position).getChildAt(1).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Both photos must go, even though the second delete was sent while the first was still
        // waiting for its answer.
        waitFor(() -> album.getRecyclerView().getAdapter().getItemCount() == 3);
        assertEquals(3, openAlbum(albums, "2026年会").getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void openingAPhotoShowsItInTheViewer() throws Exception {
        BitSweetDetailActivity album = openAlbum(openAlbums(), "2026年会");
        // Child 0 of the second cell opens the viewer, whose counter reads 2/2 for the second of
        // the album's two photos.
        tapToStart(photo(album, 1).getChildAt(0));
        ImageActivity viewer = next(ImageActivity.class);
        assertNotNull(withText(viewer.getWindow().getDecorView(), "2/2"));
    }
}
