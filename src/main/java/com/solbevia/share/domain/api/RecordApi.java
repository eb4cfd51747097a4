package com.solbevia.share.domain.api;

import com.solbevia.share.domain.model.RecordEntity;

import java.util.List;

/**
 * Plain return values, not the rx.Observable wrapper used by the other interfaces.
 */
public interface RecordApi {

    List<RecordEntity> getRecords();

    void addRecord(RecordEntity record);

    /**
     * Removes every stored record, not one.
     */
    void clearRecords();
}
