/*
 * Toolbar left-button handler for ExperienceTabFragment that asks the host RefreshListener to
 * refresh, and does nothing when no host is attached.
 */
package com.solbevia.share.view.business.experience;

import android.view.View;

import com.solbevia.share.listener.RefreshListener;

final class HostActionClickListener implements View.OnClickListener {
  private final ExperienceTabFragment fragment;

  private HostActionClickListener(ExperienceTabFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ExperienceTabFragment fragment) {
    return new HostActionClickListener(fragment);
  }

  @Override public void onClick(View v) {
    // Read at click time because the fragment clears this field on detach.
    RefreshListener listener = fragment.hostListener;
    if (listener != null) {
      listener.onRefresh();
    }
  }
}
