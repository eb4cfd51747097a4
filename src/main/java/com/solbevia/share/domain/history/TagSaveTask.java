/*
 * Sends a tag name and a list of strings to MainApi.voteExperiences, giving a Void Observable.
 * setParams stores both.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

import java.util.List;

public class TagSaveTask extends UseCase<Void> {
    private final MainApi remote;
    /**
     * This holds the caller's list reference, so changes the caller makes to that list before the
     * call is built are included.
     */
    private List<String> tags;
    private String tagName;

    public TagSaveTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setParams(String tagName,List<String> tags)
    {
        this.tagName = tagName;
        this.tags = tags;
    }

    @Override
    protected Observable<Void> createObservable()
    {
        // The arguments go in the order tags, then tagName, which is the reverse of setParams.
        return remote.voteExperiences(tags, tagName);
    }
}
