/*
 * Click listener that opens the question search screen, using the fragment's activity as read at
 * the moment of the click.
 */
package com.solbevia.share.view.business.qa;

import android.view.View;

import com.solbevia.share.Navigator;

final class SearchClickListener implements View.OnClickListener{
  private final QuestionFragment fragment;

  private SearchClickListener(QuestionFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(QuestionFragment fragment) {
    return new SearchClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    Navigator.openQaSearch(fragment.activity);
  }
}
