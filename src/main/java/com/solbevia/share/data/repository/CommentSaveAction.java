/*
 * Side effect for the comment list request. When a response arrives, it stores the comment text in
 * the record repository's cache store, but only if the text is neither null nor empty.
 */
package com.solbevia.share.data.repository;

import android.text.TextUtils;

import com.solbevia.share.domain.model.CommentEntity;
import com.solbevia.share.domain.model.SimoResponse;

import rx.functions.Action1;

final class CommentSaveAction implements Action1<SimoResponse<CommentEntity>> {

    private final String comment;
    private final RecordDto recordDto;

    private CommentSaveAction(RecordDto recordDto, String comment) {
        this.recordDto = recordDto;
        this.comment = comment;
    }

    public static Action1 create(RecordDto recordDto, String comment) {
        return new CommentSaveAction(recordDto, comment);
    }

    @Override
    public void call(SimoResponse<CommentEntity> entitySimoResponse) {
        if (comment != null && !TextUtils.isEmpty(comment)) {
            // This reads the repository's field directly, so the repository must already have been
            // injected, or a NullPointerException becomes an error in the stream.
            recordDto.cacheStore.saveComment(comment);
        }
    }
}
