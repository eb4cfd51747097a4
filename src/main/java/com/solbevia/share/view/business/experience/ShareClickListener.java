/*
 * Toolbar search-button handler that calls Navigator.openExperienceSearch with the
 * ExperienceTabFragment's activity field, read when the click happens.
 */
package com.solbevia.share.view.business.experience;

import android.view.View;

import com.solbevia.share.Navigator;

final class ShareClickListener implements View.OnClickListener {
  private final ExperienceTabFragment fragment;

  private ShareClickListener(ExperienceTabFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ExperienceTabFragment fragment) {
    return new ShareClickListener(fragment);
  }

  @Override public void onClick(View v) {
    Navigator.openExperienceSearch(fragment.activity);
  }
}
