/*
 * Tracks how long the user stays in a module and sends those visits to the server in batches.
 * trackEvent and untrackEvent set the start and end times, and stopTracking turns them into a
 * RecordEntity in an in-memory pending list. flush uploads that list once it holds more than ten
 * records, or whenever a lifecycle tracker sees the app move between foreground and background.
 * Entering the foreground first reloads rows kept in the local table. A failed upload on entering
 * the background writes the pending list back to that table.
 */
package com.solbevia.share.data.repository;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.solbevia.sdk.Session;
import com.solbevia.sdk.util.ListUtils;
import com.solbevia.sdk.util.LogUtils;
import com.solbevia.share.data.net.service.ApiService;
import com.solbevia.share.domain.model.RecordEntity;
import com.solbevia.share.domain.api.ActionTracker;
import com.solbevia.share.domain.api.RecordApi;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordManagerImpl implements ActionTracker {

    /**
     * This is injected by RecordManagerMembersInjector after construction, and flush needs it as
     * soon as a batch is due.
     */
    ApiService uploadService;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * This is a plain ArrayList; adds, drains and restores synchronize on this manager.
     */
    ArrayList<RecordEntity> pendingRecords = new ArrayList<>();
    private String appUuid;
    private int ownerModule;
    private String moduleId;
    private String startTime;
    private String endTime;
    /**
     * This is created directly rather than injected, so constructing the manager builds the
     * database helper from the session context, which must already be set.
     */
    final RecordApi recordRepository = new OperationRecordRepository();

    public RecordManagerImpl() {
    }


    @Override
    public void startTracking() {
        Application app = Session.getApplication();
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    @Override
    public void trackEvent(String moduleId, int ownerModule) {
        if (TextUtils.isEmpty(moduleId) || ownerModule == 0) return;
        this.startTime = dateFormat.format(new Date());
        this.ownerModule = ownerModule;
        this.moduleId = moduleId;
        this.appUuid = "android" + String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void untrackEvent(String moduleId, int ownerModule) {
        if (TextUtils.isEmpty(moduleId) || ownerModule == 0) return;
        if (TextUtils.isEmpty(this.startTime)) return;
        this.ownerModule = ownerModule;
        this.moduleId = moduleId;
        this.endTime = dateFormat.format(new Date());
    }

    @Override
    public void stopTracking() {
        // A record is built only when the start time, end time, module id, visit id and a non-zero
        // owner module are all present. These fields are not cleared afterwards.
        if (TextUtils.isEmpty(startTime)) return;
        if (TextUtils.isEmpty(endTime)) return;
        if (TextUtils.isEmpty(moduleId)) return;
        if (TextUtils.isEmpty(appUuid)) return;
        if (ownerModule == 0) return;
        RecordEntity entry = new RecordEntity(startTime, endTime, ownerModule, moduleId, appUuid);
        synchronized (this) {
            pendingRecords.add(entry);
        }
        // This is not a forced flush: the batch is uploaded only when more than ten records are
        // pending, so the eleventh stored visit triggers it.
        flush(false, false);
    }

    public void onEnterBackground() {
        LogUtils.log("RecordManagerContxtImpl", "onBackground");
        flush(true, false);
    }

    public void onEnterForeground() {
        LogUtils.log("RecordManagerContxtImpl", "onForeground");
        flush(false, true);
    }

    private synchronized List<RecordEntity> drainPendingRecords() {
        List<RecordEntity> drained = new ArrayList<>();
        drained.addAll(pendingRecords);
        // This runs under the manager's lock, so records added by other threads wait and are not
        // lost between the copy and the removal.
        pendingRecords.removeAll(drained);
        return drained;
    }

    final synchronized void restoreRecords(List<RecordEntity> records) {
        pendingRecords.addAll(records);
    }

    private void flush(boolean serialize, boolean deserialize) {
        LogUtils.log("RecordManagerContxtImpl", "tractEventService" + this.pendingRecords.size());
        if (deserialize) {
            // Loading before the size check means rows saved while the app was in the background
            // join this foreground upload.
            serializeRecords();
        }
        // upload once more than 10 records are pending or the app changes between background and foreground
        if (pendingRecords.size() > 10 || serialize || deserialize) {
            List<RecordEntity> records = drainPendingRecords();
            if (!ListUtils.isEmpty(records)) {
                RecordEntity[] entrys = new RecordEntity[records.size()];
                // The drained list goes with both callbacks so it can be restored on failure.
                // serialize becomes their refresh flag, so only the background upload persists
                // records after a failure.
                uploadService
                        .uploadRecords(records.toArray(entrys))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.schedulers.Schedulers.io())
                        .subscribe(RecordUploadSuccessAction.create(this, records, serialize), RecordUploadErrorAction.create(this, records, serialize));
            }

        }
    }

    private void serializeRecords() {
        LogUtils.log("RecordManagerContxtImpl", "serializeEvents");
        List<RecordEntity> persisted = recordRepository.getRecords();
        synchronized (this) {
            pendingRecords.addAll(persisted);
        }
        // The table is emptied only after its rows are in the pending list, so an exception in
        // getRecords leaves them stored.
        recordRepository.clearRecords();
    }

    final void deserializeRecords() {
        LogUtils.log("RecordManagerContxtImpl", "deserializeEvents");
        // Each pending record is written to the local table on an IO thread, and the pending list
        // itself is left as it is.
        rx.Observable
                .from(pendingRecords)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(RecordDeserializeAction.create(this));
    }

    private class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Started activities are held through weak references so this list does not keep them
         * alive, and its size counts the activities that are currently started.
         */
        private List<WeakReference<Activity>> activities = new ArrayList<>();

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activities.size() == 0) {
                RecordManagerImpl.this.onEnterForeground();
            }
            activities.add(new WeakReference<>(activity));
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (WeakReference<Activity> reference : activities) {
                // Activities are matched by identity. The loop breaks right after the removal so
                // the for-each iterator is not advanced over a changed list.
                if (reference.get() == activity) {
                    activities.remove(reference);
                    break;
                }
            }
            if (activities.size() == 0) {
                RecordManagerImpl.this.onEnterBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
