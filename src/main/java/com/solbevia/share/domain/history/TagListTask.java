/*
 * Fetches a list of strings from MainApi.getSearchHistory for the tag stored by setTag.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

import java.util.List;

public class TagListTask extends UseCase<List<String>> {

    private final MainApi remote;
    /**
     * This is null until setTag runs. The value is read each time createObservable builds the
     * call.
     */
    private String tag;

    public TagListTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    @Override
    protected Observable<List<String>> createObservable()
    {
        return remote.getSearchHistory(tag);
    }
}
