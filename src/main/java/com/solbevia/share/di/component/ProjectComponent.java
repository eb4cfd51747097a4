/*
 * Declares the single member-injection entry point for ProjectSearchActivity.
 */
package com.solbevia.share.di.component;

import com.solbevia.share.view.business.project.ProjectSearchActivity;

public interface ProjectComponent {

    void inject(ProjectSearchActivity activity);
}
