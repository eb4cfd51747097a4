/*
 * Contract for string lists cached under a type key: add entries, observe a list and delete it.
 */
package com.solbevia.share.data.cache;

import java.util.List;

import rx.Observable;

public interface CacheStore {
    void savePerformance(String title);

    void saveComment(String title);

    Observable<List<String>> observeList(String type);

    void delete(String id);
}
