/*
 * Maps a project detail entity into a ProfileViewModel, filling its colleague list from project
 * centers and its file list from file entities. The list methods share one rule. Null or empty
 * input returns Collections.emptyList(), which is immutable. Filled input returns a new ArrayList
 * with one element per input element, in order. toFileViews and toFileView are static so that
 * ExperienceMapper and StudyMapper can reuse them without an instance.
 */
package com.solbevia.share.mapper;

import com.solbevia.share.domain.model.FileEntity;
import com.solbevia.share.domain.model.ProjectDetailEntity;
import com.solbevia.share.model.AttachmentViewModel;
import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.model.UserInfoViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ProjectMapper {

    public ProjectMapper() {
    }

    /**
     * The ProfileViewModel is built with the model's project id. The remaining fields are then
     * copied one by one, paired exactly as the setter calls below show.
     */
    public ProfileViewModel toProjectDetail(ProjectDetailEntity model) {
        ProfileViewModel profileViewModel = new ProfileViewModel(model.getProjectId());
        if (null != model) {
            profileViewModel.setOffice(model.getBidder());
            profileViewModel.setPosition(model.getDiseaseName());
            profileViewModel.setFollowed(model.isDiseaseStatus());
            profileViewModel.setName(model.getDiseaseType());
            profileViewModel.setEmail(model.getExperimentTitle());
            profileViewModel.setWorkplace(model.getDrugName());
            profileViewModel.setExpert(model.isCollectionStatus());
            profileViewModel.setAddress(model.getCrowd());
            profileViewModel.setEducation(model.getExperimentalStage());
            profileViewModel.setMajor(model.getResearchDesign());
            profileViewModel.setSkill(model.getTestProcess());
            profileViewModel.setCertificate(model.getSelectionCriteria());
            profileViewModel.setHonor(model.getExcludeCriteria());
            profileViewModel.setPaper(model.getPointCriteria());
            profileViewModel.setProject(model.getCheckProject());
            profileViewModel.setPatent(model.getSubsidyAmount());
            profileViewModel.setAward(model.getOtherBenefit());
            // Centers and files go through the list helpers, so either field may end up holding
            // the immutable empty list.
            profileViewModel.setColleagues(toProjectCenters(model.getList()));
            profileViewModel.setFiles(toFileViews(model.getFileList()));
            profileViewModel.setIntro(model.getResearchDrugProfile());
            profileViewModel.setIntroContent(model.getEndTime());
        }
        return profileViewModel;
    }

    /**
     * Applies toProjectDetail to each element in iteration order. Null or empty input gives the
     * shared immutable empty list.
     */
    public List<ProfileViewModel> toProjectDetails(Collection<ProjectDetailEntity> models) {
        List<ProfileViewModel> profileViewModels;
        if (null == models || models.isEmpty()) {
            // Callers must not add to this result: Collections.emptyList() throws
            // UnsupportedOperationException on add.
            profileViewModels = Collections.emptyList();
        } else {
            profileViewModels = new ArrayList<>();
            for (ProjectDetailEntity model : models) {
                profileViewModels.add(toProjectDetail(model));
            }
        }
        return profileViewModels;
    }

    /**
     * Static so that other mappers can call it directly. Example: a list of two files gives a
     * two-element ArrayList, while null or an empty list gives the immutable empty list.
     */
    public static List<AttachmentViewModel> toFileViews(List<FileEntity> models) {
        List<AttachmentViewModel> photoViewModels;
        if (null == models || models.isEmpty()) {
            photoViewModels = Collections.emptyList();
        } else {
            photoViewModels = new ArrayList<>();
            for (FileEntity model : models) {
                photoViewModels.add(toFileView(model));
            }
        }
        return photoViewModels;
    }

    /**
     * A null file entity yields an empty AttachmentViewModel, so toFileViews keeps one entry for
     * every input element, null ones included.
     */
    public static AttachmentViewModel toFileView(FileEntity model) {
        AttachmentViewModel photoViewModel = new AttachmentViewModel();
        if (null != model) {
            photoViewModel.setFileName(model.getFileId());
            photoViewModel.setThumbnailUrl(model.getFileName());
            photoViewModel.setExtension(model.getFileType());
            photoViewModel.setUrl(model.getFileUrl());
            photoViewModel.setOwnerId(model.getFileUploadUserId());
        }
        return photoViewModel;
    }

    /**
     * Keeps input order, with one UserInfoViewModel per center. It returns the immutable empty
     * list when there are no centers.
     */
    public List<UserInfoViewModel> toProjectCenters(List<ProjectDetailEntity.ProjectCenter> models) {
        List<UserInfoViewModel> descriptionViewModels;
        if (null == models || models.isEmpty()) {
            descriptionViewModels = Collections.emptyList();
        } else {
            descriptionViewModels = new ArrayList<>();
            for (ProjectDetailEntity.ProjectCenter model : models) {
                descriptionViewModels.add(toProjectCenter(model));
            }
        }
        return descriptionViewModels;
    }

    /**
     * This method reads from the model without a null check, so every center passed in, including
     * each element reached through toProjectCenters, must be non-null.
     */
    public UserInfoViewModel toProjectCenter(ProjectDetailEntity.ProjectCenter model) {
        UserInfoViewModel userInfoViewModel = new UserInfoViewModel();
        userInfoViewModel.setDepartment(model.getCenterName());
        userInfoViewModel.setName(model.getCity());
        userInfoViewModel.setTitle(model.getPi());
        userInfoViewModel.setAvatar(model.getRecruit());
        userInfoViewModel.setUserId(model.getProjectCenterId());
        userInfoViewModel.setPhone(model.getStartedStatus());
        return userInfoViewModel;
    }
}
