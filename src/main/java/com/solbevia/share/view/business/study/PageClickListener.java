/*
 * Add action for StudyFragment's knowledge tab. A click opens the add-knowledge screen from the
 * fragment's activity, read at click time.
 */
package com.solbevia.share.view.business.study;

import android.view.View;

import com.solbevia.share.Navigator;

final class PageClickListener implements View.OnClickListener {
    private final StudyFragment pageListener;

    private PageClickListener(StudyFragment pageListener) {
        this.pageListener = pageListener;
    }

    public static View.OnClickListener create(StudyFragment pageListener) {
        return new PageClickListener(pageListener);
    }

    @Override
    public void onClick(View view) {
         Navigator.openAddKnowledge(pageListener.activity);
    }
}
