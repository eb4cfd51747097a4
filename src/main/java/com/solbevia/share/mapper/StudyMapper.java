/*
 * Turns study records into StudyViewModel objects, reusing the static ProjectMapper.toFileViews
 * for attachments. toStudyViews applies toStudyView to each element of a collection.
 */
package com.solbevia.share.mapper;

import com.solbevia.share.domain.model.StudyEntity;
import com.solbevia.share.model.StudyViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class StudyMapper {

    public StudyMapper() {
    }

    /**
     * A null model yields an empty StudyViewModel.
     */
    public StudyViewModel toStudyView(StudyEntity.StudyDetail model) {
        StudyViewModel studyViewModel = new StudyViewModel();
        if (null != model) {
            studyViewModel.setSummary(model.getStudyContent());
            studyViewModel.setStudyId(model.getStudyId());
            studyViewModel.setTitle(model.getStudyTitle());
            studyViewModel.setCollected(model.isCollectionStatus());
            studyViewModel.setKind(model.getStudyType());
            // For a null or empty file list the view's items list is the immutable
            // Collections.emptyList() and rejects additions.
            studyViewModel.setItems(ProjectMapper.toFileViews(model.getFileList()));
        }
        return studyViewModel;
    }

    public List<StudyViewModel> toStudyViews(Collection<StudyEntity.StudyDetail> models) {
        List<StudyViewModel> studyViewModels;
        if (null == models || models.isEmpty()) {
            // Unlike QuestionMapper and ExperienceMapper, an empty result here is immutable, so
            // callers must copy it before adding.
            studyViewModels = Collections.emptyList();
        } else {
            studyViewModels = new ArrayList<>();
            for (StudyEntity.StudyDetail model : models) {
                studyViewModels.add(toStudyView(model));
            }
        }
        return studyViewModels;
    }
}
