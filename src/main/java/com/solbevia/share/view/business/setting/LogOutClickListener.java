/*
 * Confirm-dialog handler for logging out: it clears the user session and then opens the login
 * screen.
 */
package com.solbevia.share.view.business.setting;

import android.content.DialogInterface;

import com.solbevia.share.Navigator;

final class LogOutClickListener implements DialogInterface.OnClickListener {
  private final SettingActivity activity;

  private LogOutClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SettingActivity activity) {
    return new LogOutClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The session is cleared before navigating, so it is already empty when the login screen
    // opens.
    activity.getUserSession().clear();
    Navigator.openLogin(activity, true);
  }
}
