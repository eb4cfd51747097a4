/*
 * Side effect for the monthly performance search. When the caller asked for history to be saved,
 * each response it sees records the search keywords in the record repository's cache store.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.domain.model.MonthPerformanceEntity;
import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.request.MonthPerformance;

import rx.functions.Action1;

final class RecordPerformanceAction implements Action1<SimoResponse<MonthPerformanceEntity>> {

    private final MonthPerformance performance;
    private final boolean saveHistory;
    private final RecordDto recordDto;

    private RecordPerformanceAction(RecordDto recordDto, boolean saveHistory, MonthPerformance performance) {
        this.recordDto = recordDto;
        this.saveHistory = saveHistory;
        this.performance = performance;
    }

    public static Action1 create(RecordDto recordDto, boolean saveHistory, MonthPerformance performance) {
        return new RecordPerformanceAction(recordDto, saveHistory, performance);
    }

    @Override
    public void call(SimoResponse<MonthPerformanceEntity> response) {
        // Both conditions must hold: saving was requested and the keywords are non-null. Example:
        // isSave true with null keywords stores nothing. A null performance object throws here and
        // becomes a stream error.
        if (saveHistory) {
            if(performance.getKey_Words() != null) {
                recordDto.cacheStore.savePerformance(performance.getKey_Words());
            }
        }
    }
}
