/*
 * Supplies a ChangePasswordActivity with its single dependency. The provider given to the
 * constructor or to create is kept, and each injectMembers call takes one value from it.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.history.TokenByKeyTask;

import javax.inject.Provider;

public final class ChangePasswordActivityMembersInjector
    implements MembersInjector<ChangePasswordActivity> {
  private final Provider<TokenByKeyTask> tokenByKeyTaskProvider;

  public ChangePasswordActivityMembersInjector(
      Provider<TokenByKeyTask> tokenByKeyTaskProvider) {
    assert tokenByKeyTaskProvider != null;
    this.tokenByKeyTaskProvider = tokenByKeyTaskProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<TokenByKeyTask> tokenByKeyTaskProvider) {
    return new ChangePasswordActivityMembersInjector(tokenByKeyTaskProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The TokenByKeyTask value is what the activity holds as changePasswordUseCase. Injecting
    // again replaces any earlier value.
    instance.changePasswordUseCase = tokenByKeyTaskProvider.get();
  }
}
