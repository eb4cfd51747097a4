/*
 * Defines the four main screen tabs in display order. Each tab pairs a title string, a tab icon
 * and the fragment class that shows its content. Callers read these through getters and create the
 * fragment from the returned class.
 */
package com.solbevia.share.view.business;

import com.solbevia.share.R;
import com.solbevia.share.view.business.experience.ExperienceTabFragment;
import com.solbevia.share.view.business.project.ProjectFragment;
import com.solbevia.share.view.business.qa.QuestionFragment;
import com.solbevia.share.view.business.study.StudyFragment;

public enum MainTab {
    PROJECT(0, R.string.main_tab_name_project, R.drawable.tab_icon_project, ProjectFragment.class),
    KNOWLEDGE(1, R.string.main_tab_name_study, R.drawable.tab_icon_knowledge, StudyFragment.class),
    QA(2, R.string.main_tab_name_qa, R.drawable.tab_icon_qa, QuestionFragment.class),
    SHARE(3, R.string.main_tab_name_share, R.drawable.tab_icon_share, ExperienceTabFragment.class);

    /**
     * Each index equals the constant's declaration position, 0 to 3, the same value ordinal()
     * gives.
     */
    private int index;
    private int titleRes;
    private int iconRes;
    private Class<?> fragmentClass;

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Only the class is returned, so the caller creates the fragment instance itself.
     */
    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

    MainTab(int index, int titleRes, int iconRes, Class<?> fragmentClass) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.index = index;
        this.fragmentClass = fragmentClass;
    }

}
