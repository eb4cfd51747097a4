/*
 * Checks that the image viewer pages between two server images and that its download action saves
 * the image being shown. The saved file must hold the same bytes the server serves. The test
 * grants storage permissions, signs in, opens the viewer at index 0 and moves the pager to index
 * 1. It then taps download and reads the saved path back out of the toast text.
 */
package com.solbevia.share.view.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageActivityTest extends AppTest {

    @Test
    public void imagesArePagedAndTheShownOneIsSaved() throws Exception {
        // Both storage permissions are granted before the viewer starts, since saving writes the
        // image to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        String base = home.getString(R.string.base_url);
        ImageActivity.start(home, new ArrayList<>(Arrays.asList(base + "files/f5/team-1.png", base + "files/f6/case-1.png")), 0);
        ImageActivity images = next(ImageActivity.class);
        TextView present = (TextView) images.findViewById(R.id.tv_present);
        // The counter shows position plus one over the list size, so index 0 of two images reads
        // 1/2.
        assertEquals("1/2", present.getText().toString());
        ((ViewPager) images.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("2/2", present.getText().toString());
        withText(images.getWindow().getDecorView(), images.getString(R.string.action_download)).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("图片已保存到 ") && toast.endsWith("case-1.png"));
        try (InputStream served = new URL(base + "files/f6/case-1.png").openStream()) {
            byte[] expected = new byte[4096];
            int n = served.read(expected);
            // The toast prefix is six characters plus a space, so substring(7) leaves just the
            // file path. The expected bytes come from a single read into a 4096-byte buffer,
            // trimmed to the n bytes that read returned.
            assertArrayEquals(Arrays.copyOf(expected, n), Files.readAllBytes(new File(toast.substring(7)).toPath()));
        }
    }
}
