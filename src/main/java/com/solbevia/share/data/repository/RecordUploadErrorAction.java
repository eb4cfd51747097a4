/*
 * The error callback for a record upload. It puts the batch back into the manager's pending list.
 * When the upload was forced by entering the background, it also writes the pending list to the
 * local table.
 */
package com.solbevia.share.data.repository;

import java.util.List;

final class RecordUploadErrorAction implements rx.functions.Action1<Throwable> {
    private final RecordManagerImpl manager;
    private final List records;
    private final boolean refresh;

    private RecordUploadErrorAction(RecordManagerImpl manager, List records, boolean refresh) {
        this.manager = manager;
        this.records = records;
        this.refresh = refresh;
    }

    public static rx.functions.Action1<Throwable> create(RecordManagerImpl manager, List records, boolean refresh) {
        return new RecordUploadErrorAction(manager, records, refresh);
    }

    @Override
    public void call(Throwable th) {
        manager.restoreRecords(records);
        if (refresh) {
            manager.deserializeRecords();
        }
    }
}
