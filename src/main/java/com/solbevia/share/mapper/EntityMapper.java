/*
 * Converts domain entities into the view models that screens bind to. There is one field-copying
 * method per entity type, and each type except the user has a list variant. Each list method
 * returns an empty list for null or empty input; otherwise it calls its single-item sibling on
 * every element in order, so the output keeps the input's order and size. Each single-item method
 * first builds a blank model and copies fields only when the entity is non-null, so no method here
 * returns null. The mapper keeps no state between calls, so one instance can serve any number of
 * conversions.
 */
package com.solbevia.share.mapper;

import com.solbevia.share.domain.model.AnswerEntity;
import com.solbevia.share.domain.model.BitSweetEntity;
import com.solbevia.share.domain.model.CommentEntity;
import com.solbevia.share.domain.model.MonthAppraiseEntity;
import com.solbevia.share.domain.model.MonthPerformanceEntity;
import com.solbevia.share.domain.model.UserEntity;
import com.solbevia.share.model.AlbumViewModel;
import com.solbevia.share.model.AnswerViewModel;
import com.solbevia.share.model.AppraiseViewModel;
import com.solbevia.share.model.CommentViewModel;
import com.solbevia.share.model.DetailViewModel;
import com.solbevia.share.model.PerformanceViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EntityMapper {

    /**
     * Copies the user entity into a DetailViewModel: full name becomes the name, year the
     * subtitle, month the icon, the canSign flag visibility, score the count, reply number the
     * order, and avatar the detail title. A null entity yields a model left at whatever defaults
     * DetailViewModel starts with.
     */
    public DetailViewModel toUserViewModel(UserEntity entity){
        DetailViewModel viewModel = new DetailViewModel();
        if(entity != null){
            viewModel.setName(entity.getFullName());
            viewModel.setSubtitle(entity.getYear());
            viewModel.setIcon(entity.getMonth());
            // selected is false only when both year and month are null. For example, a null year
            // with a month present still gives true.
            if(entity.getYear() == null && entity.getMonth() == null){
                viewModel.setSelected(false);
            }else{
                viewModel.setSelected(true);
            }
           viewModel.setVisible(entity.isCanSign());
            viewModel.setCount(entity.getScore());
            viewModel.setOrder(entity.getReplyNumber());
            viewModel.setDetailTitle(entity.getAvatar());
        }
        return viewModel;
    }

    /**
     * Copies the appraisal fields one-to-one, except that the entity's experience_id becomes the
     * model's experienceId.
     */
    public AppraiseViewModel toAppraiseViewModel(MonthAppraiseEntity entity){
        AppraiseViewModel viewModel = new AppraiseViewModel();
        if(entity != null){
            viewModel.setExperienceContent(entity.getExperienceContent());
            viewModel.setExperienceCreateTime(entity.getExperienceCreateTime());
            viewModel.setDiscussCount(entity.getDiscussCount());
            viewModel.setExperienceId(entity.getExperience_id());
            viewModel.setName(entity.getName());
            viewModel.setYear(entity.getYear());
            viewModel.setMonth(entity.getMonth());
            // setVoteStatus and setVoteExperienceId fire change notifications. The model was
            // created in this call, so no listener can be registered on it yet.
            viewModel.setVoteStatus(entity.isVoteStatus());
            viewModel.setExperienceType(entity.getExperienceType());
            viewModel.setExperienceTitle(entity.getExperienceTitle());
            viewModel.setVoteCount(entity.getVoteCount());
            viewModel.setVoteExperienceId(entity.getVoteExperienceId());
        }
        return viewModel;
    }

    /**
     * Null or empty input returns the immutable Collections.emptyList(), so a caller that wants to
     * add items must copy the result first. Other input gets a new ArrayList of the same size.
     */
    public List<AppraiseViewModel> toAppraiseViewModels(List<MonthAppraiseEntity> entities){
        if(entities == null || entities.isEmpty()){
            return Collections.emptyList();
        }
        List<AppraiseViewModel> viewModels = new ArrayList<>();
        // A null element is not skipped: toAppraiseViewModel turns it into a blank model, so the
        // output size always matches the input.
        for(MonthAppraiseEntity entity : entities){
            AppraiseViewModel viewModel = toAppraiseViewModel(entity);
            viewModels.add(viewModel);
        }
        return viewModels;
    }

    public AlbumViewModel toAlbumViewModel(BitSweetEntity.BitSweet cloudAlbum){
        AlbumViewModel viewModel = new AlbumViewModel();
        if(cloudAlbum != null){
            viewModel.setAlbumCover(cloudAlbum.getAlbumCover());
            viewModel.setAlbumInfo(cloudAlbum.getAlbumInfo());
            viewModel.setAlbumTitle(cloudAlbum.getAlbumTitle());
            viewModel.setAlbumId(cloudAlbum.getAlbumId());
            // The file list conversion is delegated to ProjectMapper.toFileViews, and its result
            // is stored on the album model as returned.
            viewModel.setFileList(ProjectMapper.toFileViews(cloudAlbum.getFileList()));
        }
        return viewModel;
    }

    /**
     * Follows the same null and empty rule as toAppraiseViewModels, and a null album in the list
     * also becomes a blank AlbumViewModel.
     */
    public List<AlbumViewModel> toAlbumViewModels(List<BitSweetEntity.BitSweet> cloudAlbums){
        if(cloudAlbums == null || cloudAlbums.isEmpty()){
            return Collections.emptyList();
        }
        List<AlbumViewModel> viewModels = new ArrayList<>();
        for(BitSweetEntity.BitSweet cloudAlbum : cloudAlbums){
            AlbumViewModel viewModel = toAlbumViewModel(cloudAlbum);
            viewModels.add(viewModel);
        }
        return viewModels;
    }

    /**
     * Follows the same empty-input rule and keeps the same order as the other list conversions.
     */
    public List<PerformanceViewModel> toPerformanceViewModels(List<MonthPerformanceEntity.ListMonthPerformance> entities){
        if(entities == null || entities.isEmpty()){
            return Collections.emptyList();
        }
        List<PerformanceViewModel> viewModels = new ArrayList<>();
        for(MonthPerformanceEntity.ListMonthPerformance entity : entities){
            PerformanceViewModel viewModel = toPerformanceViewModel(entity);
            viewModels.add(viewModel);
        }
        return viewModels;
    }

    public PerformanceViewModel toPerformanceViewModel(MonthPerformanceEntity.ListMonthPerformance entity){
        PerformanceViewModel viewModel = new PerformanceViewModel();
        if(entity != null){
            viewModel.setPerformanceId(entity.getPerformanceId());
            viewModel.setYear(entity.getYear());
            viewModel.setMonth(entity.getMonth());
            viewModel.setDepartment(entity.getDeparment());
            viewModel.setPersonnel(entity.getPersonnel());
            // Contribution and contribution rate are copied as raw strings. Rounding and the
            // percent sign are applied later by PerformanceViewModel's getters.
            viewModel.setContribution(entity.getContribution());
            viewModel.setContributionRate(entity.getContributionRate());
            viewModel.setInGroupCount(entity.getInGroupCount());
        }
        return viewModel;
    }

    /**
     * Copies one answer into an AnswerViewModel. setLiked and setLikeCount notify, but the new
     * model has no listeners yet.
     */
    public AnswerViewModel toAnswerViewModel(AnswerEntity.Answer entity){
        AnswerViewModel viewModel = new AnswerViewModel();
        if(entity != null){
            viewModel.setDiscussContent(entity.getDiscussContent());
            viewModel.setDiscussCreateTime(entity.getDiscussCreateTime());
            viewModel.setLikeCount(entity.getLikeCount());
            viewModel.setName(entity.getName());
            viewModel.setQuestionId(viewModel.getQuestionId());
            viewModel.setQuestionTitle(entity.getQuestionTitle());
            viewModel.setQuestionType(entity.getQuestionType());
            viewModel.setDiscussId(entity.getDiscussId());
            viewModel.setFistDiscuss(entity.isFistDiscuss());
            viewModel.setLiked(entity.isLiked());
            viewModel.setQuestionId(entity.getQuestionId());
            viewModel.setAvatar(entity.getAvatar());
        }
        return viewModel;
    }

    /**
     * Follows the same empty-input rule, with a blank model for each null element.
     */
    public List<AnswerViewModel> toAnswerViewModels(List<AnswerEntity.Answer> entities){
        if(entities == null || entities.isEmpty()){
            return Collections.emptyList();
        }
        List<AnswerViewModel> viewModels = new ArrayList<>();
        for(AnswerEntity.Answer entity : entities){
            AnswerViewModel viewModel = toAnswerViewModel(entity);
            viewModels.add(viewModel);
        }
        return viewModels;
    }

    /**
     * Copies every group of context fields (experience, project and study titles and ids) whatever
     * the comment's type value is. No field is filtered by type.
     */
    public CommentViewModel toCommentViewModel(CommentEntity.Comment entity){
        CommentViewModel viewModel = new CommentViewModel();
        if(entity != null){
            viewModel.setName(entity.getName());
            viewModel.setDiscussContent(entity.getDiscussContent());
            viewModel.setDiscussCreateTime(entity.getDiscussCreateTime());
            viewModel.setLikeCount(entity.getLikeCount());

            viewModel.setExperienceType(entity.getExperienceType());
            viewModel.setExperienceTitle(entity.getExperienceTitle());

            viewModel.setProjectSicknessType(entity.getProjectSicknessType());
            viewModel.setProjectExperimentTitle(entity.getProjectExperimentTitle());
            viewModel.setProjectSicknessStatus(entity.isProjectSicknessStatus());

            viewModel.setStudyTitle(entity.getStudyTitle());

            viewModel.setLiked(entity.isLiked());
            viewModel.setFistDiscuss(entity.isFistDiscuss());

            viewModel.setExperienceId(entity.getExperienceId());
            viewModel.setProjectId(entity.getProjectId());
            viewModel.setDiscussId(entity.getDiscussId());
            viewModel.setStudyId(entity.getStudyId());
            viewModel.setType(entity.getType());
            viewModel.setAvatar(entity.getAvatar());
        }
        return viewModel;
    }

    /**
     * Follows the same empty-input rule and keeps the input's order.
     */
    public List<CommentViewModel> toCommentViewModels(List<CommentEntity.Comment> entities){
        if(entities == null || entities.isEmpty()){
            return Collections.emptyList();
        }
        List<CommentViewModel> viewModels = new ArrayList<>();
        for(CommentEntity.Comment entity : entities){
            CommentViewModel viewModel = toCommentViewModel(entity);
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
