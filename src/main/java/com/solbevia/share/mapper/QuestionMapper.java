/*
 * Converts question entities into QaViewModel objects. toQuestionViews applies toQuestionView to
 * each element of a collection, in iteration order.
 */
package com.solbevia.share.mapper;

import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.model.QaViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p> 用于映射问题.</p>
 */

public class QuestionMapper {

    public QuestionMapper() {
    }

    /**
     * A null model yields an empty QaViewModel. Fields are copied under the setter names as
     * written, for example topStatus into liked.
     */
    public QaViewModel toQuestionView(QuestionEntity.Quetion model) {
        QaViewModel qaViewModel = new QaViewModel();
        if (null != model) {
            qaViewModel.setContent(model.getQuestionContent());
            qaViewModel.setCreatedDate(model.getQuestionCreateTime());
            qaViewModel.setQuestionId(model.getQuestionId());
            qaViewModel.setUserId(model.getUserId());
            qaViewModel.setNickname(model.getName());
            qaViewModel.setStatus(model.getDiscussCount());
            qaViewModel.setDateText(model.getQuestionType());
            qaViewModel.setPinned(model.isCollectionStatus());
            qaViewModel.setLiked(model.isTopStatus());
            // The discussion count on the view comes from getQuestionNewCount. The entity's
            // getDiscussCount was already copied into status above.
            qaViewModel.setDiscussCount(model.getQuestionNewCount());
        }
        return qaViewModel;
    }


    /**
     * Example: a collection of two questions gives a list of two QaViewModel objects in the same
     * order.
     */
    public List<QaViewModel> toQuestionViews(Collection<QuestionEntity.Quetion> models) {
        // Created before the check, so this always returns a new mutable list, empty for null or
        // empty input. Null elements become empty QaViewModel entries.
        List<QaViewModel> qaViewModels = new ArrayList<>();
        if (!(null == models || models.isEmpty())) {
            for (QuestionEntity.Quetion model : models) {
                qaViewModels.add(toQuestionView(model));
            }
        }
        return qaViewModels;
    }
}
