/*
 * Contract implemented by DaggerQaComponent, with one member-injection method each for
 * AddQaActivity and QaSearchActivity.
 */
package com.solbevia.share.di.component;

import com.solbevia.share.view.business.qa.AddQaActivity;
import com.solbevia.share.view.business.qa.QaSearchActivity;

public interface QaComponent {

    void inject(AddQaActivity activity);

    void inject(QaSearchActivity activity);
}
