/*
 * Forwards every click on the view it is set on to BitSweetDetailActivity.handleClick, passing the
 * clicked view. The private constructor, reached through create, ties the listener to one
 * activity.
 */
package com.solbevia.share.view.business.user;

import android.view.View;

final class BitSweetDetailClickListener implements View.OnClickListener {
  private final BitSweetDetailActivity activity;

  private BitSweetDetailClickListener(BitSweetDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BitSweetDetailActivity activity) {
    return new BitSweetDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.handleClick(view);
  }
}
