/*
 * Side effect for experience searches. On every response it is handed, it writes the search
 * keywords to the file cache store of the repository it was created with.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.request.ExperienceSearch;

import rx.functions.Action1;

final class ExperienceSearchAction implements Action1<SimoResponse<ExperienceEntity>> {

    private final ExperienceSearch search;
    private final BalanceDto balanceDto;

    private ExperienceSearchAction(BalanceDto balanceDto, ExperienceSearch search) {
        this.balanceDto = balanceDto;
        this.search = search;
    }

    public static Action1 create(BalanceDto balanceDto, ExperienceSearch search) {
        return new ExperienceSearchAction(balanceDto, search);
    }

    @Override
    public void call(SimoResponse<ExperienceEntity> tSimoResponse) {
        // If the search object is null, this throws, and doOnNext turns the exception into an
        // error for the subscriber.
        balanceDto.fileCacheStore.saveExperience(search.getKey_Words());
    }
}
