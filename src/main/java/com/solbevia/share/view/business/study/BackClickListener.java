/*
 * Handles the toolbar's left button for StudyFragment. It asks the host activity to refresh if
 * that activity implements RefreshListener. The fragment's field is read on each click, so once
 * onDetach has cleared it, a click does nothing.
 */
package com.solbevia.share.view.business.study;

import android.view.View;

import com.solbevia.share.listener.RefreshListener;

final class BackClickListener implements View.OnClickListener {
    private final StudyFragment fragment;

    private BackClickListener(StudyFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(StudyFragment fragment) {
        return new BackClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        RefreshListener listener = fragment.listener;
        if(listener != null){
            listener.onRefresh();
        }
    }
}
