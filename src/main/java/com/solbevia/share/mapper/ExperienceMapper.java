/*
 * Turns experience records into NoticeViewModel objects for display. File lists go through the
 * static ProjectMapper.toFileViews, and toExperienceViews applies toExperienceView to every
 * element of a collection.
 */
package com.solbevia.share.mapper;

import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.model.NoticeViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p> 经验映射.</p>
 */

public class ExperienceMapper {

    public ExperienceMapper() {
    }

    /**
     * A null model yields an empty NoticeViewModel.
     */
    public NoticeViewModel toExperienceView(ExperienceEntity.Experience model) {
        NoticeViewModel experienceViewModel = new NoticeViewModel();
        if (null != model) {
            experienceViewModel.setCount(model.getDiscussCount());
            experienceViewModel.setSize(model.getExperienceType());
            experienceViewModel.setContent(model.getExperienceContent());
            experienceViewModel.setCreateUser(model.getName());
            experienceViewModel.setExperienceId(model.getExperienceId());
            experienceViewModel.setCreateTime(model.getExperienceCreateTime());
            experienceViewModel.setTitle(model.getExperienceTitle());
            experienceViewModel.setCollected(model.getCollectionStatus());
            // toFileViews returns Collections.emptyList() for a null or empty file list. In that
            // case the view's files list is immutable and rejects additions.
            experienceViewModel.setFiles(ProjectMapper.toFileViews(model.getFileList()));
        }
        return experienceViewModel;
    }

    public List<NoticeViewModel> toExperienceViews(Collection<ExperienceEntity.Experience> models) {
        // The list is created before the check, so null, empty and filled inputs all return a new
        // mutable ArrayList. Null elements become empty NoticeViewModel entries and keep their
        // positions.
        List<NoticeViewModel> experienceViewModelList = new ArrayList<>();
        if (!(null == models || models.isEmpty())) {
            for (ExperienceEntity.Experience model : models) {
                experienceViewModelList.add(toExperienceView(model));
            }
        }
        return experienceViewModelList;
    }
}
