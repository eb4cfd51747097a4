/*
 * Keeps recent-string lists as JSON arrays, one file per type key, in the app's cache directory. A
 * save reads the file on the calling thread, then adds the name or moves it to the end. It then
 * hands the new JSON to the ThreadExecutor, which writes it. observeList defers the read until
 * subscription and emits the list reversed, newest first. delete removes the file for a key.
 */
package com.solbevia.share.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class FileCacheStore implements CacheStore {
    private final FileStorage store;
    private final File cacheDir;
    private final ThreadExecutor executor;
    private final Gson gson = new Gson();

    public FileCacheStore(Context context, FileStorage cache, ThreadExecutor threadExecutor) {
        this.cacheDir = context.getCacheDir();
        this.store = cache;
        this.executor = threadExecutor;
    }

    private List<String> readList(String type, boolean reverse) {
        final File file = getFile(type);
        final String text = store.read(file);
        // Gson returns null for a missing or empty text, and that case turns into an empty list
        // below.
        final List<String> entity = gson.fromJson(text, new TypeToken<List<String>>() {
        }.getType());
        if (entity == null) {
            return new ArrayList<>();
        }
        if (reverse) {
            // The file stores the oldest entry first, so reversing puts the newest first: a stored
            // ["a","b"] comes back as ["b","a"].
            Collections.reverse(entity);
        }
        return entity;
    }

    /**
     * Package-private so that ReadListAction can read on subscription.
     */
    final List<String> getList(String type) {
        return readList(type, true);
    }

    private void appendToList(String name, String type) {
        // A null or empty name is ignored, and no file is touched.
        if (!TextUtils.isEmpty(name)) {
            final File file = getFile(type);
            List<String> list = readList(type, false);
            // A repeated name is removed and then appended again, so it moves to the end:
            // ["a","b","c"] saved with "a" becomes ["b","c","a"].
            if (list.contains(name)) {
                // 移动到最顶
                list.remove(name);
            }
            list.add(name);
            String json = gson.toJson(list).toString();
            // The write runs on the executor, so this method returns before the file is updated.
            execute(new WriteTask(store, file, json));
        }
    }

    public void saveProject(String name) {
        appendToList(name, "project_");
    }

    public void saveStudy(String type, String name) {
        // A type other than "1", "2" or "3" saves nothing, and a null type throws
        // NullPointerException.
        if (type.equals("1")) {
            appendToList(name, "study_process");
        } else if (type.equals("2")) {
            appendToList(name, "study_train");
        } else if (type.equals("3")) {
            appendToList(name, "study_knowledge");
        }
    }

    public void saveAq(String name) {
        appendToList(name, "aq_");
    }

    public void saveExperience(String name) {
        appendToList(name, "experience_");
    }

    @Override
    public void savePerformance(String title) {
        appendToList(title, "performance_");
    }

    @Override
    public void saveComment(String title) {
        appendToList(title, "comment_");
    }

    @Override
    public void delete(String type) {
        // The argument is used as the file name, the same key that observeList and the save
        // methods use.
        File file = getFile(type);
        if (file.exists()) {
            // A missing file is a no-op, and the result of delete is not checked.
            file.delete();
        }
    }

    @Override
    public Observable<List<String>> observeList(String type) {
        return Observable.create(ReadListAction.create(this, type));
    }

    private void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    private File getFile(String type) {
        // The key is used as the file name exactly as given, so "aq_" maps to the file aq_ in the
        // cache directory.
        return new File(cacheDir.getPath() + File.separator + type);
    }

    /**
     * Holds JSON that has already been serialized, so later changes to the list do not change what
     * gets written.
     */
    private static class WriteTask implements Runnable {

        private final FileStorage store;
        private final File file;
        private final String content;

        WriteTask(FileStorage store, File file, String content) {
            this.store = store;
            this.file = file;
            this.content = content;
        }

        @Override
        public void run() {
            store.write(file, content);
        }
    }
}
