/*
 * A doOnNext callback for question searches that writes the search keywords to the repository's
 * search history through saveAq.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.request.QuestionSearch;

/**
 * Cache search keyword
 */
final class QuestionSearchAction implements rx.functions.Action1<SimoResponse> {
    private final QuestionRepository repository;
    private final boolean refresh;
    private final QuestionSearch search;

    private QuestionSearchAction(QuestionRepository repository, boolean refresh, QuestionSearch search) {
        this.repository = repository;
        this.refresh = refresh;
        this.search = search;
    }

    public static rx.functions.Action1<SimoResponse> create(QuestionRepository repository, boolean refresh, QuestionSearch search) {
        return new QuestionSearchAction(repository, refresh, search);
    }

    @Override
    public void call(SimoResponse response) {
        // refresh carries the showHistory argument of searchQuestions. Only when it is true are
        // the keywords saved, once for each emitted response.
        if (refresh) {
            this.repository.searchHistory.saveAq(search.getKey_Words());
        }
    }
}
