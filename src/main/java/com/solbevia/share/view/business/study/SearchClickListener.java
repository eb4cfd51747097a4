/*
 * Toolbar search action for StudyFragment. Each click opens the study search with the fragment's
 * activity and the tab position selected at that moment, 0 to 2.
 */
package com.solbevia.share.view.business.study;

import android.view.View;

import com.solbevia.share.Navigator;

final class SearchClickListener implements View.OnClickListener {
    private final StudyFragment fragment;

    private SearchClickListener(StudyFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(StudyFragment fragment) {
        return new SearchClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        Navigator.openStudySearch(fragment.activity,fragment.currentPage);
    }
}
