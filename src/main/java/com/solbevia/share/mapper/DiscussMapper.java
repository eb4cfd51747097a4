/*
 * Converts discussion entities into view objects. A top-level discussion becomes an
 * ExperienceViewModel, and its child discussions become either ExperienceAttachment items or full
 * ExperienceViewModel items. Each single-item method returns a new, empty view object when given
 * null. Each list method returns a new mutable ArrayList, empty for null or empty input, so
 * callers never receive null. toDiscussView nests the child conversion by passing getChild_Discuss
 * through toChildViews.
 */
package com.solbevia.share.mapper;

import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.model.ExperienceAttachment;
import com.solbevia.share.model.ExperienceViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p> 用于映射评论.</p>
 */

public class DiscussMapper {

    public DiscussMapper() {
    }

    /**
     * A null model yields an empty ExperienceViewModel instead of null.
     */
    public ExperienceViewModel toDiscussView(DiscussEntity.ListDiscuss model) {
        ExperienceViewModel experienceViewModel = new ExperienceViewModel();
        if (null != model) {
            experienceViewModel.setContent(model.getContent());
            experienceViewModel.setExperienceId(model.getDiscussId());
            experienceViewModel.setDiscussCount(model.getChildCount());
            experienceViewModel.setVoteCount(model.getLikeCount());
            experienceViewModel.setUserName(model.getName());
            experienceViewModel.setAuthorId(model.getUserId());
            experienceViewModel.setLiked(model.isLiked());
            experienceViewModel.setCreateTime(model.getCreateTime());
            experienceViewModel.setAvatar(model.getAvatar());
            // Here the children become attachments. toDiscussViewsFromChildren is the separate
            // path that turns the same children into full view models.
            experienceViewModel.setAttachments(toChildViews(model.getChild_Discuss()));
        }
        return experienceViewModel;
    }

    /**
     * Returns an empty attachment for null. A null element inside a list also maps to an empty
     * attachment, so the output list has the same size as the input.
     */
    public ExperienceAttachment toChildView(DiscussEntity.ChildDiscuss model) {
        ExperienceAttachment attachment = new ExperienceAttachment();
        if (null != model) {
            attachment.setUrl(model.getcContent());
            attachment.setId(model.getcDiscussId());
            attachment.setName(model.getcName());
            attachment.setCreateTime(model.getcCreateTime());

            attachment.setType(model.getcUserId());
        }
        return attachment;
    }

    /**
     * Only content, id, name, time, author and avatar are set. The discussion count, vote count,
     * liked flag and attachments are not set by this method.
     */
    public ExperienceViewModel toDiscussViewFromChild(DiscussEntity.ChildDiscuss model) {
        ExperienceViewModel experienceViewModel = new ExperienceViewModel();
        if (null != model) {
            experienceViewModel.setContent(model.getcContent());
            experienceViewModel.setExperienceId(model.getcDiscussId());
            experienceViewModel.setUserName(model.getcName());
            experienceViewModel.setCreateTime(model.getcCreateTime());
            experienceViewModel.setAuthorId(model.getcUserId());
            experienceViewModel.setAvatar(model.getcAvatar());
        }
        return experienceViewModel;
    }


    /**
     * Example: three children, one of them null, give three view models, and the one at the null
     * position is empty.
     */
    public List<ExperienceViewModel> toDiscussViewsFromChildren(List<DiscussEntity.ChildDiscuss> children) {
        List<ExperienceViewModel> experienceViewModelList;
        if (null == children || children.isEmpty()) {
            // A zero-capacity ArrayList is still mutable, so callers may add to the result.
            experienceViewModelList = new ArrayList<>(0);
        } else {
            experienceViewModelList = new ArrayList<>();
            for (DiscussEntity.ChildDiscuss model : children) {
                experienceViewModelList.add(toDiscussViewFromChild(model));
            }
        }
        return experienceViewModelList;
    }

    /**
     * Follows the same empty and null rules as toDiscussViewsFromChildren, but produces
     * attachments through toChildView.
     */
    public List<ExperienceAttachment> toChildViews(List<DiscussEntity.ChildDiscuss> experiences) {
        List<ExperienceAttachment> experienceViewModelList;
        if (null == experiences || experiences.isEmpty()) {
            experienceViewModelList = new ArrayList<>(0);
        } else {
            experienceViewModelList = new ArrayList<>();
            for (DiscussEntity.ChildDiscuss model : experiences) {
                experienceViewModelList.add(toChildView(model));
            }
        }
        return experienceViewModelList;
    }

    /**
     * Accepts any Collection, so the output order follows that collection's iteration order.
     */
    public List<ExperienceViewModel> toDiscussViews(Collection<DiscussEntity.ListDiscuss> models) {
        List<ExperienceViewModel> experienceViewModelList;
        if (null == models || models.isEmpty()) {
            experienceViewModelList = new ArrayList<>(0);
        } else {
            experienceViewModelList = new ArrayList<>();
            for (DiscussEntity.ListDiscuss model : models) {
                experienceViewModelList.add(toDiscussView(model));
            }
        }
        return experienceViewModelList;
    }
}
