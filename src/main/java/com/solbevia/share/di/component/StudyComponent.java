/*
 * Contract implemented by DaggerStudyComponent, with member-injection methods for
 * StudySearchActivity and AddKnowledgeActivity instances.
 */
package com.solbevia.share.di.component;

import com.solbevia.share.view.business.study.AddKnowledgeActivity;
import com.solbevia.share.view.business.study.StudySearchActivity;

public interface StudyComponent {

    void inject(StudySearchActivity activity);

    void inject(AddKnowledgeActivity activity);

}
