/*
 * A per-record callback used by RecordManagerImpl.deserializeRecords. It logs each record and
 * inserts it into the manager's local record table, so pending records are kept until the next
 * foreground load reads them back.
 */
package com.solbevia.share.data.repository;

import com.solbevia.sdk.util.LogUtils;
import com.solbevia.share.domain.model.RecordEntity;

final class RecordDeserializeAction implements rx.functions.Action1<RecordEntity> {
    private final RecordManagerImpl manager;

    private RecordDeserializeAction(RecordManagerImpl manager) {
        this.manager = manager;
    }

    public static rx.functions.Action1<RecordEntity> create(RecordManagerImpl manager) {
        return new RecordDeserializeAction(manager);
    }

    @Override
    public void call(RecordEntity record) {
        LogUtils.log("RecordManagerContxtImpl", record.toString());
        manager.recordRepository.addRecord(record);
    }

}
