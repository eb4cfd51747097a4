/*
 * Adds one callback, which receives the QaViewModel that was acted on, to the text actions.
 */
package com.solbevia.share.listener;

import com.solbevia.share.model.QaViewModel;

/**
 * <p> 用判断操作的listener.</p>
 */

public interface QuestionActionListener extends TextActionListener {
    void onQuestionAction(QaViewModel qaViewModel) ;
}
