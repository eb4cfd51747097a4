/*
 * Click listener that opens the add-question screen, using the fragment's activity as read at the
 * moment of the click.
 */
package com.solbevia.share.view.business.qa;

import android.view.View;

import com.solbevia.share.Navigator;

final class PublishClickListener implements View.OnClickListener{
  private final QuestionFragment fragment;

  private PublishClickListener(QuestionFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(QuestionFragment fragment) {
    return new PublishClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    Navigator.openAddQa(fragment.activity);
  }
}
