/*
 * Wraps one page of project search results parsed by Gson: two counters, a hasMore paging flag,
 * and the page's ProjectDetailEntity items under the key "list".
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 项目
 */

public class ProjectEntity {
    /**
     * Both counts are Strings, so they must be parsed before numeric comparison; by their notes,
     * one counts all projects and the other the search hits.
     */
    @SerializedName("totalCount")
    private String totalCount;//	所有项目数量
    @SerializedName("searchCount")
    private String searchCount;//	查询项目数量

    /**
     * False when the key is absent, so a missing flag ends paging just like an explicit false.
     */
    @SerializedName("hasMore")
    private boolean hasMore;

    @SerializedName("list")
    private List<ProjectDetailEntity> list;

    public String getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(String searchCount) {
        this.searchCount = searchCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<ProjectDetailEntity> getList() {
        return list;
    }

    public void setList(List<ProjectDetailEntity> list) {
        this.list = list;
    }


}
