/*
 * Gson target for a child-discussion page: a hasMore flag and a list of DiscussEntity.ChildDiscuss
 * items, emitted by DiscussApi.getChildDiscuss. The list stays null when its key is absent.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildDiscussEntity {

    @SerializedName("hasMore")
    private boolean hasMore;

    @SerializedName("list")
    private List<DiscussEntity.ChildDiscuss> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<DiscussEntity.ChildDiscuss> getList() {
        return list;
    }

    public void setList(List<DiscussEntity.ChildDiscuss> list) {
        this.list = list;
    }

}
