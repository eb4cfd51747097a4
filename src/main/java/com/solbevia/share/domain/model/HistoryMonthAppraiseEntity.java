/*
 * Gson target for one page of monthly appraisal records, each a MonthAppraiseEntity.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of past monthly appraisals.
 */
public class HistoryMonthAppraiseEntity {

    @SerializedName("hasMore")
    private boolean hasMore;

    /**
     * Null when the key is absent; the getter returns this list itself.
     */
    @SerializedName("list")
    private List<MonthAppraiseEntity> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<MonthAppraiseEntity> getList() {
        return list;
    }
}
