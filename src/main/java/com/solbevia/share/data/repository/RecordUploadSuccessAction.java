/*
 * The callback for a completed record upload, which decides from the status code whether the batch
 * was accepted.
 */
package com.solbevia.share.data.repository;

import com.solbevia.sdk.util.LogUtils;
import com.solbevia.share.domain.model.SimoResponse;

import java.util.List;

/**
 * Handles the server response after uploading records
 */
final class RecordUploadSuccessAction implements rx.functions.Action1<SimoResponse> {
    private final RecordManagerImpl manager;
    private final List records;
    private final boolean refresh;

    private RecordUploadSuccessAction(RecordManagerImpl manager, List records, boolean refresh) {
        this.manager = manager;
        this.records = records;
        this.refresh = refresh;
    }

    public static rx.functions.Action1<SimoResponse> create(RecordManagerImpl manager, List records, boolean refresh) {
        return new RecordUploadSuccessAction(manager, records, refresh);
    }

    @Override
    public void call(SimoResponse response) {
        // A status code of 0 counts as success and the batch is dropped, while any other code
        // restores the batch into the pending list.
        if (response.getStatusCode() == 0) {
            LogUtils.log("RecordManagerContxtImpl", "STATUS_CODE_SUCCESS");
        } else {
            manager.restoreRecords(records);
            // refresh is the serialize flag of the flush, so only a rejected background upload
            // persists the pending list to the local table.
            if (refresh) {
                manager.deserializeRecords();
            }
        }
    }
}
