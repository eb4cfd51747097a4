/*
 * Declares member-injection entry points for HomeActivity and four fragments: ExperienceFragment,
 * ProjectFragment, QAFragment and ItemFragment. An implementing component fills the injectable
 * members of each argument.
 */
package com.solbevia.share.di.component;

import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.experience.ExperienceFragment;
import com.solbevia.share.view.business.project.ProjectFragment;
import com.solbevia.share.view.business.qa.QAFragment;
import com.solbevia.share.view.business.study.ItemFragment;

public interface MainComponent {

    void inject(HomeActivity activity);

    void inject(ExperienceFragment fragment);

    void inject(ProjectFragment fragment);

    void inject(QAFragment fragment);

    void inject(ItemFragment fragment);

}
