/*
 * Maps Android layout resource ids to the ViewDataBinding class that binds each layout's root
 * view, for the 58 layouts listed here. A static table turns a resource id into a dense local
 * number from 1 to 58. getDataBinder then reads the root view's tag, picks a group of fifty from
 * that number, and lets the matching helper check the tag text against the expected
 * "layout/<name>_0" string before it constructs the binding. getLayoutId runs the reverse path,
 * from tag text to resource id, and convertBrIdToString turns a numeric binding-variable id into
 * its name. collectDependencies hands back two further mappers from other packages. Every table is
 * filled once in a static initializer and only read afterwards.
 */
package com.solbevia.share;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.solbevia.share.binding.ProgressToolbarBinding;
import com.solbevia.share.binding.DropDownMenuFragmentBinding;
import com.solbevia.share.binding.LoginAgreeBinding;
import com.solbevia.share.binding.TabPagerToolbarBinding;
import com.solbevia.share.binding.RefreshListImplBinding;
import com.solbevia.share.binding.DropDownMenuToolbarBinding;
import com.solbevia.share.binding.StudyBinding;
import com.solbevia.share.binding.ToolbarBindingImpl;
import com.solbevia.share.binding.ExperienceItemBindingImpl;
import com.solbevia.share.binding.BitSweetDetailBindingImpl;
import com.solbevia.share.binding.BitSweetBindingImpl;
import com.solbevia.share.binding.InfoBindingImpl;
import com.solbevia.share.binding.DiscussDetailBindingImpl;
import com.solbevia.share.binding.DiscussItemBinding;
import com.solbevia.share.binding.HeaderBinding;
import com.solbevia.share.binding.CommentItemBinding;
import com.solbevia.share.binding.ExperienceCommentItemBinding;
import com.solbevia.share.binding.ProjectCommentItemBinding;
import com.solbevia.share.binding.ReplyItemBinding;
import com.solbevia.share.binding.StudyCommentItemBinding;
import com.solbevia.share.binding.ExperienceDiscussBinding;
import com.solbevia.share.binding.ItemExperienceDetailBinding;
import com.solbevia.share.binding.ItemExperienceHistoryBinding;
import com.solbevia.share.binding.ItemFileBinding;
import com.solbevia.share.binding.ItemHistoryBinding;
import com.solbevia.share.binding.HistoryAppraiseItemBinding;
import com.solbevia.share.binding.WebViewBinding;
import com.solbevia.share.binding.MothAppraiseItemBinding;
import com.solbevia.share.binding.PerformanceItemBinding;
import com.solbevia.share.binding.TextBinding;
import com.solbevia.share.binding.ItemPhotoBinding;
import com.solbevia.share.binding.ItemProjectBindingImpl;
import com.solbevia.share.binding.ItemProjectDetailBinding;
import com.solbevia.share.binding.ItemProjectHeaderBinding;
import com.solbevia.share.binding.ProjectBinding;
import com.solbevia.share.binding.PositionBinding;
import com.solbevia.share.binding.QaItemBinding;
import com.solbevia.share.binding.QaDetailBinding;
import com.solbevia.share.binding.QaHeaderBinding;
import com.solbevia.share.binding.ItemQaHistoryBinding;
import com.solbevia.share.binding.ItemStudyBinding;
import com.solbevia.share.binding.ItemStudyDetailBinding;
import com.solbevia.share.binding.ItemStudyHistoryBinding;
import com.solbevia.share.binding.LayoutDetailDiscussHeaderBinding;
import com.solbevia.share.binding.SignInBindingImpl;
import com.solbevia.share.binding.AddQaBindingImpl;
import com.solbevia.share.binding.ListToolbarBindingImpl;
import com.solbevia.share.binding.ChangePasswordBindingImpl;
import com.solbevia.share.binding.DiscussBindingImpl;
import com.solbevia.share.binding.ActivityDiscussBindingImpl;
import com.solbevia.share.binding.ActivityMainBindingImpl;
import com.solbevia.share.binding.FragmentPhotoBindingImpl;
import com.solbevia.share.binding.FragmentListBindingImpl;
import com.solbevia.share.binding.FragmentLoginBindingImpl;
import com.solbevia.share.binding.FragmentDropDownBindingImpl;
import com.solbevia.share.binding.ToolbarListBinding;
import com.solbevia.share.binding.AddExperienceBinding;
import com.solbevia.share.binding.AddKnowledgeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds three independent lookups. Only layoutIds drives binding creation, while the two nested
 * classes serve the tag-to-layout and id-to-name queries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids, which are large and sparse, and values are the local numbers 1
   * to 58 used as case labels below. The initial capacity equals the 58 entries, so the array does
   * not grow. Zero is never stored as a value, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder treats 0 as "not a layout of this mapper".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(58);

  static {
    // The numbers given here must match the case labels in bindFirstGroup and bindSecondGroup one
    // for one. Adding a layout means a new put with 59, a case 59 in bindSecondGroup, and a
    // matching tag entry in LayoutIdLookup.
    layoutIds.put(com.solbevia.share.R.layout.activity_add_experience, 1);
    layoutIds.put(com.solbevia.share.R.layout.activity_add_knowledge, 2);
    layoutIds.put(com.solbevia.share.R.layout.activity_add_qa, 3);
    layoutIds.put(com.solbevia.share.R.layout.activity_bitsweet_detail, 4);
    layoutIds.put(com.solbevia.share.R.layout.activity_change_password, 5);
    layoutIds.put(com.solbevia.share.R.layout.activity_child_discuss, 6);
    layoutIds.put(com.solbevia.share.R.layout.activity_experience_detail, 7);
    layoutIds.put(com.solbevia.share.R.layout.activity_home, 8);
    layoutIds.put(com.solbevia.share.R.layout.activity_image, 9);
    layoutIds.put(com.solbevia.share.R.layout.activity_list, 10);
    layoutIds.put(com.solbevia.share.R.layout.activity_login, 11);
    layoutIds.put(com.solbevia.share.R.layout.activity_monthperformance, 12);
    layoutIds.put(com.solbevia.share.R.layout.activity_moth_appraise, 13);
    layoutIds.put(com.solbevia.share.R.layout.activity_project_detail, 14);
    layoutIds.put(com.solbevia.share.R.layout.activity_project_search, 15);
    layoutIds.put(com.solbevia.share.R.layout.activity_setting, 16);
    layoutIds.put(com.solbevia.share.R.layout.activity_tab_layout, 17);
    layoutIds.put(com.solbevia.share.R.layout.fragment_list, 18);
    layoutIds.put(com.solbevia.share.R.layout.fragment_project, 19);
    layoutIds.put(com.solbevia.share.R.layout.fragment_tab_layout, 20);
    // include_toolbar gets 21 like any other entry: a layout meant to be included elsewhere still
    // needs its own number and case to be bound on its own.
    layoutIds.put(com.solbevia.share.R.layout.include_toolbar, 21);
    layoutIds.put(com.solbevia.share.R.layout.item_add_photo, 22);
    layoutIds.put(com.solbevia.share.R.layout.item_bit_sweet_detail, 23);
    layoutIds.put(com.solbevia.share.R.layout.item_bitsweet, 24);
    layoutIds.put(com.solbevia.share.R.layout.item_center, 25);
    layoutIds.put(com.solbevia.share.R.layout.item_child_discuss, 26);
    layoutIds.put(com.solbevia.share.R.layout.item_child_fist_discuss, 27);
    layoutIds.put(com.solbevia.share.R.layout.item_clear_history, 28);
    layoutIds.put(com.solbevia.share.R.layout.item_discuss, 29);
    layoutIds.put(com.solbevia.share.R.layout.item_discuss_experience, 30);
    layoutIds.put(com.solbevia.share.R.layout.item_discuss_project, 31);
    layoutIds.put(com.solbevia.share.R.layout.item_discuss_question, 32);
    layoutIds.put(com.solbevia.share.R.layout.item_discuss_study, 33);
    layoutIds.put(com.solbevia.share.R.layout.item_experience, 34);
    layoutIds.put(com.solbevia.share.R.layout.item_experience_detail, 35);
    layoutIds.put(com.solbevia.share.R.layout.item_experience_history, 36);
    layoutIds.put(com.solbevia.share.R.layout.item_file, 37);
    layoutIds.put(com.solbevia.share.R.layout.item_history, 38);
    layoutIds.put(com.solbevia.share.R.layout.item_history_month_appraise, 39);
    layoutIds.put(com.solbevia.share.R.layout.item_knowledge_detail, 40);
    layoutIds.put(com.solbevia.share.R.layout.item_month_appraise, 41);
    layoutIds.put(com.solbevia.share.R.layout.item_month_performance, 42);
    layoutIds.put(com.solbevia.share.R.layout.item_not_discuss, 43);
    layoutIds.put(com.solbevia.share.R.layout.item_photo, 44);
    layoutIds.put(com.solbevia.share.R.layout.item_project, 45);
    layoutIds.put(com.solbevia.share.R.layout.item_project_detail, 46);
    layoutIds.put(com.solbevia.share.R.layout.item_project_header, 47);
    layoutIds.put(com.solbevia.share.R.layout.item_project_history, 48);
    layoutIds.put(com.solbevia.share.R.layout.item_qa, 49);
    layoutIds.put(com.solbevia.share.R.layout.item_qa_all_heaer, 50);
    layoutIds.put(com.solbevia.share.R.layout.item_qa_detail, 51);
    layoutIds.put(com.solbevia.share.R.layout.item_qa_heaer, 52);
    layoutIds.put(com.solbevia.share.R.layout.item_qa_history, 53);
    layoutIds.put(com.solbevia.share.R.layout.item_study, 54);
    layoutIds.put(com.solbevia.share.R.layout.item_study_detail, 55);
    layoutIds.put(com.solbevia.share.R.layout.item_study_history, 56);
    // Number 57 still lands in the second group, because (57 - 1) / 50 = 1 in getDataBinder.
    layoutIds.put(com.solbevia.share.R.layout.layout_detail_discuss_header, 57);
    // The last entry, 58, sets the current upper bound. Any number above 100 would make the group
    // index 2, and getDataBinder has no case for that.
    layoutIds.put(com.solbevia.share.R.layout.navigation_view, 58);
  }

  /**
   * Handles local numbers 1 through 50 only. Each case accepts the view just when its tag equals
   * one exact string, and returns a freshly constructed binding for that layout. A wrong tag
   * throws IllegalArgumentException naming the layout and the tag received. A number without a
   * case falls through to null.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // Worked path: R.layout.activity_add_experience is stored as 1 in layoutIds, (1 - 1) / 50 =
      // 0 sends it here, and the tag "layout/activity_add_experience_0" then yields an
      // AddExperienceBinding.
      case 1: {
        // The string literal is the receiver of equals, so a tag of another type, such as an
        // Integer, simply compares false and reaches the throw below instead of causing a
        // ClassCastException.
        if ("layout/activity_add_experience_0".equals(tag)) {
          return new AddExperienceBinding(bindingComponent, view);
        }
        // The received tag is joined into the message through string concatenation, which uses its
        // toString, so the mismatching value shows up in the crash report.
        throw new IllegalArgumentException("The tag for activity_add_experience is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_knowledge_0".equals(tag)) {
          return new AddKnowledgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_knowledge is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_add_qa_0".equals(tag)) {
          return new AddQaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_qa is invalid. Received: " + tag);
      }
      // The class constructed for a layout is fixed only by the pairing in its case. No naming
      // rule links layout and class, so swapping a binding class means editing exactly this case.
      case 4: {
        if ("layout/activity_bitsweet_detail_0".equals(tag)) {
          return new ListToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bitsweet_detail is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ChangePasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_child_discuss_0".equals(tag)) {
          return new DiscussBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_child_discuss is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_experience_detail_0".equals(tag)) {
          return new ActivityDiscussBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_experience_detail is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_image_0".equals(tag)) {
          return new FragmentPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_list_0".equals(tag)) {
          return new FragmentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_monthperformance_0".equals(tag)) {
          return new FragmentDropDownBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_monthperformance is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_moth_appraise_0".equals(tag)) {
          return new ToolbarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_moth_appraise is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_project_detail_0".equals(tag)) {
          return new ProgressToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_detail is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_project_search_0".equals(tag)) {
          return new DropDownMenuFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_search is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new LoginAgreeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_tab_layout_0".equals(tag)) {
          return new TabPagerToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_layout is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new RefreshListImplBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/fragment_project_0".equals(tag)) {
          return new DropDownMenuToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/fragment_tab_layout_0".equals(tag)) {
          return new StudyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_layout is invalid. Received: " + tag);
      }
      // Same pattern as the other cases. The tag literal has to be the layout name from layoutIds
      // plus the "layout/" prefix and "_0" suffix, or this case can never succeed.
      case 21: {
        if ("layout/include_toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/item_add_photo_0".equals(tag)) {
          return new ExperienceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_photo is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/item_bit_sweet_detail_0".equals(tag)) {
          return new BitSweetDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bit_sweet_detail is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/item_bitsweet_0".equals(tag)) {
          return new BitSweetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bitsweet is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/item_center_0".equals(tag)) {
          return new InfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_center is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/item_child_discuss_0".equals(tag)) {
          return new DiscussDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_child_discuss is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/item_child_fist_discuss_0".equals(tag)) {
          return new DiscussItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_child_fist_discuss is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/item_clear_history_0".equals(tag)) {
          return new HeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_clear_history is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/item_discuss_0".equals(tag)) {
          return new CommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discuss is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/item_discuss_experience_0".equals(tag)) {
          return new ExperienceCommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discuss_experience is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/item_discuss_project_0".equals(tag)) {
          return new ProjectCommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discuss_project is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/item_discuss_question_0".equals(tag)) {
          return new ReplyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discuss_question is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/item_discuss_study_0".equals(tag)) {
          return new StudyCommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discuss_study is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/item_experience_0".equals(tag)) {
          return new ExperienceDiscussBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_experience is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/item_experience_detail_0".equals(tag)) {
          return new ItemExperienceDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_experience_detail is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/item_experience_history_0".equals(tag)) {
          return new ItemExperienceHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_experience_history is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/item_file_0".equals(tag)) {
          return new ItemFileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/item_history_month_appraise_0".equals(tag)) {
          return new HistoryAppraiseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_month_appraise is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/item_knowledge_detail_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_knowledge_detail is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/item_month_appraise_0".equals(tag)) {
          return new MothAppraiseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_month_appraise is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/item_month_performance_0".equals(tag)) {
          return new PerformanceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_month_performance is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/item_not_discuss_0".equals(tag)) {
          return new TextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_not_discuss is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/item_photo_0".equals(tag)) {
          return new ItemPhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
      }
      // Number 45 sits in the first group, since (45 - 1) / 50 = 0.
      case 45: {
        if ("layout/item_project_0".equals(tag)) {
          return new ItemProjectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_project is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/item_project_detail_0".equals(tag)) {
          return new ItemProjectDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_project_detail is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/item_project_header_0".equals(tag)) {
          return new ItemProjectHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_project_header is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/item_project_history_0".equals(tag)) {
          return new ProjectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_project_history is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_qa_0".equals(tag)) {
          return new QaItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_qa is invalid. Received: " + tag);
      }
      // This is the highest number the first group may receive: (50 - 1) / 50 = 0, while 51
      // already gives (51 - 1) / 50 = 1. Moving this case to the other method would make layout 50
      // resolve to null.
      case 50: {
        if ("layout/item_qa_all_heaer_0".equals(tag)) {
          return new PositionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_qa_all_heaer is invalid. Received: " + tag);
      }
    }
    // This point is reached only when the number has no case here. Since getDataBinder sends just
    // 1 to 50 to this method, that would mean layoutIds and the case labels have drifted apart.
    return null;
  }

  /**
   * Handles local numbers 51 through 58 with the same exact-tag check as bindFirstGroup. It
   * returns null for any number without a case.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // Worked path: R.layout.item_qa_detail is stored as 51, and (51 - 1) / 50 = 1 routes it
      // here. The tag "layout/item_qa_detail_0" then yields a QaDetailBinding.
      case 51: {
        if ("layout/item_qa_detail_0".equals(tag)) {
          return new QaDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_qa_detail is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/item_qa_heaer_0".equals(tag)) {
          return new QaHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_qa_heaer is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/item_qa_history_0".equals(tag)) {
          return new ItemQaHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_qa_history is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/item_study_0".equals(tag)) {
          return new ItemStudyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_study is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/item_study_detail_0".equals(tag)) {
          return new ItemStudyDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_study_detail is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/item_study_history_0".equals(tag)) {
          return new ItemStudyHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_study_history is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/layout_detail_discuss_header_0".equals(tag)) {
          return new LayoutDetailDiscussHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_discuss_header is invalid. Received: " + tag);
      }
      // This is the last number in layoutIds. Its group index is (58 - 1) / 50 = 1, so it belongs
      // here and not in the first group.
      case 58: {
        if ("layout/navigation_view_0".equals(tag)) {
          return new SignInBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for navigation_view is invalid. Received: " + tag);
      }
    }
    // Reached only when the number lies outside 51 to 58 or has no case. The caller then returns
    // this null unchanged.
    return null;
  }

  /**
   * Resolves a resource id to a binding for a single root view. A layout missing from layoutIds
   * returns null before the view is touched, so a foreign layout never trips the tag check here.
   * For a known layout, a null tag is a hard error, and the group helper returns the binding or
   * throws on a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown resource ids come back as 0, because that is SparseIntArray's default for missing
    // keys, and the check below turns them into a null result.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognised as one of this mapper's. That order
      // keeps untagged views of other layouts from throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division buckets the numbers into blocks of fifty: 1 to 50 give 0 and 51 to 100
      // give 1. For example, 57 gives 56 / 50 = 1. A third block would need a case 2 here and a
      // third helper.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return bindFirstGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondGroup(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here covers both an unknown resource id and a group index with no case.
    return null;
  }

  /**
   * Overload for a layout handed over as an array of root views. The same layoutIds lookup decides
   * whether the layout belongs to this mapper, and the tag is taken from the first element only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below never goes out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Any further elements in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the R.layout resource id, with 0 meaning
   * "unknown". For example, "layout/item_qa_0" returns R.layout.item_qa, and feeding that into
   * getDataBinder gives local number 49.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 at once, so no map lookup runs for it.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers LayoutIdLookup's static initializer, under the JVM's
    // class-initialisation rules, so the map is only built when a tag lookup is actually made.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // The explicit null check is needed because the value is an Integer. Returning tmpVal directly
    // for an unknown tag would unbox null and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through BrIdLookup. SparseArray.get returns
   * null for a missing key, so ids outside 0 to 30 give null. For example, 9 returns "title" and
   * 31 returns null.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdLookup.brNamesById.get(id);
    return tmpVal;
  }

  /**
   * Builds a new list with two newly constructed mappers on every call, in a fixed order with the
   * baseAdapters mapper first. The data binding library can then consult these for layouts and ids
   * this class does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solbevia.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used only by convertBrIdToString. As a nested static class it is
   * initialised on first use rather than when DataBinderMapperImpl loads.
   */
  private static class BrIdLookup {
    /**
     * Holds 31 entries, ids 0 through 30 with no gaps, inside a capacity of 32. A new variable
     * takes id 31 and still fits without growth.
     */
    static final SparseArray<String> brNamesById = new SparseArray<String>(32);

    static {
      // Id 0 holds the name "_all". The remaining names start at 1, so any id in the table is also
      // a valid index into this contiguous range.
      brNamesById.put(0, "_all");
      brNamesById.put(1, "item");
      brNamesById.put(2, "expandPresenter");
      brNamesById.put(3, "presenter");
      brNamesById.put(4, "myFile");
      brNamesById.put(5, "showProgress");
      brNamesById.put(6, "totalContributionCount");
      brNamesById.put(7, "likeCount");
      brNamesById.put(8, "cShowDelete");
      brNamesById.put(9, "title");
      brNamesById.put(10, "liked");
      brNamesById.put(11, "total");
      brNamesById.put(12, "height");
      brNamesById.put(13, "res");
      brNamesById.put(14, "canSign");
      brNamesById.put(15, "voteStatus");
      brNamesById.put(16, "avatar");
      brNamesById.put(17, "questionNewCount");
      brNamesById.put(18, "resId");
      brNamesById.put(19, "url");
      brNamesById.put(20, "totalInGroupCount");
      brNamesById.put(21, "isShow");
      brNamesById.put(22, "sofar");
      brNamesById.put(23, "fileSize");
      brNamesById.put(24, "showVoteExperien");
      brNamesById.put(25, "showDelete");
      brNamesById.put(26, "topStatus");
      brNamesById.put(27, "hadHistory");
      brNamesById.put(28, "backGroundId");
      brNamesById.put(29, "user");
      // This is the highest id in the table, and convertBrIdToString returns null for any id above
      // it.
      brNamesById.put(30, "marginTop");
    }
  }

  /**
   * Holds the tag-to-layout table used only by getLayoutId. Its keys must be the same strings the
   * bind helpers compare against, and its values the same R.layout ids used as keys in layoutIds.
   * Otherwise a tag could resolve to a layout that getDataBinder then cannot bind.
   */
  private static class LayoutIdLookup {
    /**
     * The capacity of 58 equals the number of entries. HashMap resizes on its load factor rather
     * than at full capacity, so this sizing alone does not prevent a rehash.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(58);

    static {
      // Each entry pairs the exact tag literal from one bind case with that layout's resource id.
      // A typo on either side makes getLayoutId return 0 for a view that getDataBinder would
      // otherwise accept.
      layoutIdsByTag.put("layout/activity_add_experience_0", com.solbevia.share.R.layout.activity_add_experience);
      layoutIdsByTag.put("layout/activity_add_knowledge_0", com.solbevia.share.R.layout.activity_add_knowledge);
      layoutIdsByTag.put("layout/activity_add_qa_0", com.solbevia.share.R.layout.activity_add_qa);
      layoutIdsByTag.put("layout/activity_bitsweet_detail_0", com.solbevia.share.R.layout.activity_bitsweet_detail);
      layoutIdsByTag.put("layout/activity_change_password_0", com.solbevia.share.R.layout.activity_change_password);
      layoutIdsByTag.put("layout/activity_child_discuss_0", com.solbevia.share.R.layout.activity_child_discuss);
      layoutIdsByTag.put("layout/activity_experience_detail_0", com.solbevia.share.R.layout.activity_experience_detail);
      layoutIdsByTag.put("layout/activity_home_0", com.solbevia.share.R.layout.activity_home);
      layoutIdsByTag.put("layout/activity_image_0", com.solbevia.share.R.layout.activity_image);
      layoutIdsByTag.put("layout/activity_list_0", com.solbevia.share.R.layout.activity_list);
      layoutIdsByTag.put("layout/activity_login_0", com.solbevia.share.R.layout.activity_login);
      layoutIdsByTag.put("layout/activity_monthperformance_0", com.solbevia.share.R.layout.activity_monthperformance);
      layoutIdsByTag.put("layout/activity_moth_appraise_0", com.solbevia.share.R.layout.activity_moth_appraise);
      layoutIdsByTag.put("layout/activity_project_detail_0", com.solbevia.share.R.layout.activity_project_detail);
      layoutIdsByTag.put("layout/activity_project_search_0", com.solbevia.share.R.layout.activity_project_search);
      layoutIdsByTag.put("layout/activity_setting_0", com.solbevia.share.R.layout.activity_setting);
      layoutIdsByTag.put("layout/activity_tab_layout_0", com.solbevia.share.R.layout.activity_tab_layout);
      layoutIdsByTag.put("layout/fragment_list_0", com.solbevia.share.R.layout.fragment_list);
      layoutIdsByTag.put("layout/fragment_project_0", com.solbevia.share.R.layout.fragment_project);
      layoutIdsByTag.put("layout/fragment_tab_layout_0", com.solbevia.share.R.layout.fragment_tab_layout);
      layoutIdsByTag.put("layout/include_toolbar_0", com.solbevia.share.R.layout.include_toolbar);
      layoutIdsByTag.put("layout/item_add_photo_0", com.solbevia.share.R.layout.item_add_photo);
      layoutIdsByTag.put("layout/item_bit_sweet_detail_0", com.solbevia.share.R.layout.item_bit_sweet_detail);
      layoutIdsByTag.put("layout/item_bitsweet_0", com.solbevia.share.R.layout.item_bitsweet);
      layoutIdsByTag.put("layout/item_center_0", com.solbevia.share.R.layout.item_center);
      layoutIdsByTag.put("layout/item_child_discuss_0", com.solbevia.share.R.layout.item_child_discuss);
      layoutIdsByTag.put("layout/item_child_fist_discuss_0", com.solbevia.share.R.layout.item_child_fist_discuss);
      layoutIdsByTag.put("layout/item_clear_history_0", com.solbevia.share.R.layout.item_clear_history);
      layoutIdsByTag.put("layout/item_discuss_0", com.solbevia.share.R.layout.item_discuss);
      layoutIdsByTag.put("layout/item_discuss_experience_0", com.solbevia.share.R.layout.item_discuss_experience);
      layoutIdsByTag.put("layout/item_discuss_project_0", com.solbevia.share.R.layout.item_discuss_project);
      layoutIdsByTag.put("layout/item_discuss_question_0", com.solbevia.share.R.layout.item_discuss_question);
      layoutIdsByTag.put("layout/item_discuss_study_0", com.solbevia.share.R.layout.item_discuss_study);
      layoutIdsByTag.put("layout/item_experience_0", com.solbevia.share.R.layout.item_experience);
      layoutIdsByTag.put("layout/item_experience_detail_0", com.solbevia.share.R.layout.item_experience_detail);
      layoutIdsByTag.put("layout/item_experience_history_0", com.solbevia.share.R.layout.item_experience_history);
      layoutIdsByTag.put("layout/item_file_0", com.solbevia.share.R.layout.item_file);
      layoutIdsByTag.put("layout/item_history_0", com.solbevia.share.R.layout.item_history);
      layoutIdsByTag.put("layout/item_history_month_appraise_0", com.solbevia.share.R.layout.item_history_month_appraise);
      layoutIdsByTag.put("layout/item_knowledge_detail_0", com.solbevia.share.R.layout.item_knowledge_detail);
      layoutIdsByTag.put("layout/item_month_appraise_0", com.solbevia.share.R.layout.item_month_appraise);
      layoutIdsByTag.put("layout/item_month_performance_0", com.solbevia.share.R.layout.item_month_performance);
      layoutIdsByTag.put("layout/item_not_discuss_0", com.solbevia.share.R.layout.item_not_discuss);
      layoutIdsByTag.put("layout/item_photo_0", com.solbevia.share.R.layout.item_photo);
      layoutIdsByTag.put("layout/item_project_0", com.solbevia.share.R.layout.item_project);
      layoutIdsByTag.put("layout/item_project_detail_0", com.solbevia.share.R.layout.item_project_detail);
      layoutIdsByTag.put("layout/item_project_header_0", com.solbevia.share.R.layout.item_project_header);
      layoutIdsByTag.put("layout/item_project_history_0", com.solbevia.share.R.layout.item_project_history);
      // Worked path: the tag "layout/item_qa_0" maps to R.layout.item_qa. layoutIds turns that
      // into 49, and bindFirstGroup then builds a QaItemBinding for it.
      layoutIdsByTag.put("layout/item_qa_0", com.solbevia.share.R.layout.item_qa);
      layoutIdsByTag.put("layout/item_qa_all_heaer_0", com.solbevia.share.R.layout.item_qa_all_heaer);
      layoutIdsByTag.put("layout/item_qa_detail_0", com.solbevia.share.R.layout.item_qa_detail);
      layoutIdsByTag.put("layout/item_qa_heaer_0", com.solbevia.share.R.layout.item_qa_heaer);
      layoutIdsByTag.put("layout/item_qa_history_0", com.solbevia.share.R.layout.item_qa_history);
      layoutIdsByTag.put("layout/item_study_0", com.solbevia.share.R.layout.item_study);
      layoutIdsByTag.put("layout/item_study_detail_0", com.solbevia.share.R.layout.item_study_detail);
      layoutIdsByTag.put("layout/item_study_history_0", com.solbevia.share.R.layout.item_study_history);
      layoutIdsByTag.put("layout/layout_detail_discuss_header_0", com.solbevia.share.R.layout.layout_detail_discuss_header);
      // The last entry matches case 58 in bindSecondGroup. Removing it would leave that layout
      // bindable but unknown to getLayoutId.
      layoutIdsByTag.put("layout/navigation_view_0", com.solbevia.share.R.layout.navigation_view);
    }
  }
}
