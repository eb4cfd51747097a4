/*
 * Click listener for the toolbar's left button that forwards the click to the fragment's
 * RefreshListener.
 */
package com.solbevia.share.view.business.qa;

import android.view.View;

import com.solbevia.share.listener.RefreshListener;

final class CallbackClickListener implements View.OnClickListener{
  private final QuestionFragment fragment;

  private CallbackClickListener(QuestionFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(QuestionFragment fragment) {
    return new CallbackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The listener is read at click time because the fragment sets it only for a RefreshListener
    // activity and clears it on detach; when it is null the click does nothing.
    RefreshListener listener = fragment.listener;
    if (listener != null) {
      listener.onRefresh();
    }
  }
}
