/*
 * Passes every editor action from its TextView on to LoginActivity.handleEditorAction, with the
 * same view, action id and key event. It returns that method's result, which tells the TextView
 * whether the action was consumed.
 */
package com.solbevia.share.view.business.user;

import android.view.KeyEvent;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
  private final LoginActivity activity;

  private LoginEditorActionListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(LoginActivity activity) {
    return new LoginEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
    return activity.handleEditorAction(view, actionId, keyEvent);
  }
}
