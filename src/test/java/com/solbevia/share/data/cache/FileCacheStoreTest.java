/*
 * Writes search history through the app component's FileCacheStore and reads it back through
 * MainApi.getSearchHistory, blocking on the Observable. Saving a term already present moves it to
 * the front instead of repeating it, so saving 肺癌, 糖尿病, 肺癌 gives 肺癌 then 糖尿病. Each type keeps its
 * own list, and delete on one type empties it and leaves the other alone.
 */
package com.solbevia.share.data.cache;

import static org.junit.Assert.assertEquals;

import com.solbevia.share.AppTest;
import com.solbevia.share.SimoApplication;
import com.solbevia.share.di.component.AppComponent;
import com.solbevia.share.domain.api.MainApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The search screens' history: what the searches save, read back the way the search screen reads it. */
@RunWith(RobolectricTestRunner.class)
public class FileCacheStoreTest {

    @Test
    public void historyIsNewestFirstWithoutRepeatsPerTypeAndDeleteClearsIt() throws Exception {
        AppComponent component = SimoApplication.getInstance().getAppComponent();
        // The cast holds only because the component's remote data source is a FileCacheStore.
        FileCacheStore store = (FileCacheStore) component.getRemoteDataSource();
        MainApi api = component.getProjectRepository();
        // Each save is written on the component's executor, so the test waits for it to show.
        store.saveProject("肺癌");
        AppTest.waitFor(() -> history(api, "project_").equals(Collections.singletonList("肺癌")));
        store.saveProject("糖尿病");
        AppTest.waitFor(() -> history(api, "project_").equals(Arrays.asList("糖尿病", "肺癌")));
        store.saveProject("肺癌");
        AppTest.waitFor(() -> history(api, "project_").equals(Arrays.asList("肺癌", "糖尿病")));
        store.saveStudy("2", "GCP");
        AppTest.waitFor(() -> history(api, "study_train").equals(Collections.singletonList("GCP")));

        component.getRemoteDataSource().delete("project_");
        // This is asserted at once without waitFor, so delete must take effect before it returns.
        assertEquals(Collections.emptyList(), history(api, "project_"));
        assertEquals(Collections.singletonList("GCP"), history(api, "study_train"));
    }

    private static List<String> history(MainApi api, String type) {
        return api.getSearchHistory(type).toBlocking().single();
    }
}
