/*
 * Searches comments through MainApi by a numeric key and a keyword. setParams sets both together
 * before createObservable forwards them.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.CommentEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class CommentByKeyTask extends UseCase<CommentEntity>
{
    private final MainApi remote;
    private String keyword;
    private int commentKey;

    public CommentByKeyTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setParams(String keyword,int commentKey)
    {
        this.keyword = keyword;
        this.commentKey = commentKey;
    }

    @Override
    protected Observable<CommentEntity> createObservable()
    {
        // The arguments go in the order commentKey first, then keyword, which is the reverse of
        // setParams.
        return remote.getComments(commentKey,keyword);
    }
}
