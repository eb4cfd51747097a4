/*
 * Dagger members injector that fills AddQaActivity's use case field from a provider, with one
 * provider lookup on each injection call.
 */
package com.solbevia.share.view.business.qa;

import com.solbevia.share.domain.usecase.question.QaCreateUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddQaActivityMembersInjector implements MembersInjector<AddQaActivity> {
  private final Provider<QaCreateUseCase> presenterProvider;

  public AddQaActivityMembersInjector(Provider<QaCreateUseCase> presenterProvider) {
    // assert checks only when assertions are enabled; otherwise a null provider gets through until
    // get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddQaActivity> create(Provider<QaCreateUseCase> presenterProvider) {
    return new AddQaActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddQaActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private in the activity so this class can assign it directly.
    instance.presenter3 = presenterProvider.get();
  }
}
