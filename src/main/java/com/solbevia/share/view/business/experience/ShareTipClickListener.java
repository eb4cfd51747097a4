/*
 * Toolbar add-button handler that calls Navigator.openAddExperience with the
 * ExperienceTabFragment's activity field, read when the click happens.
 */
package com.solbevia.share.view.business.experience;

import android.view.View;

import com.solbevia.share.Navigator;

final class ShareTipClickListener implements View.OnClickListener {
  private final ExperienceTabFragment fragment;

  private ShareTipClickListener(ExperienceTabFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ExperienceTabFragment fragment) {
    return new ShareTipClickListener(fragment);
  }

  @Override public void onClick(View v) {
    Navigator.openAddExperience(fragment.activity);
  }
}
