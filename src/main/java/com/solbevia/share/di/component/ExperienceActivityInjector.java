/*
 * Each overload takes one concrete screen type, so a component implementing this interface picks
 * the matching inject method at compile time from the argument's declared type.
 */
package com.solbevia.share.di.component;

import com.solbevia.share.view.business.common.DetailActivity;
import com.solbevia.share.view.business.experience.AddExperienceActivity;
import com.solbevia.share.view.business.experience.ExperienceSearchActivity;

/**
 * Injection targets for the experience screens and DetailActivity.
 */
public interface ExperienceActivityInjector {
  void inject(AddExperienceActivity activity);

  void inject(ExperienceSearchActivity activity);

  void inject(DetailActivity activity);
}
