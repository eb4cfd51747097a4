/*
 * Passes a stored string to MainApi.getShareUrl and returns the resulting String Observable.
 * setText supplies the input.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class TextFetchTask extends UseCase<String>
{
    private final MainApi remote;
    /**
     * This is null until setText is called.
     */
    private String text;

    public TextFetchTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    @Override
    protected Observable<String> createObservable()
    {
        return remote.getShareUrl(text);
    }
}
