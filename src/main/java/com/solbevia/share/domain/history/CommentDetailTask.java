/*
 * Fetches the replies for one comment as a CommentEntity from MainApi. setCommentId supplies the
 * id that createObservable passes to getReplies.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.CommentEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class CommentDetailTask extends UseCase<CommentEntity> {

    private final MainApi remote;
    /**
     * This defaults to 0. Set it before each request, because the task keeps the last id between
     * runs.
     */
    private int commentId;

    public CommentDetailTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setCommentId(int commentId)
    {
        this.commentId = commentId;
    }

    @Override
    protected Observable<CommentEntity> createObservable()
    {
        return remote.getReplies(commentId);
    }
}
