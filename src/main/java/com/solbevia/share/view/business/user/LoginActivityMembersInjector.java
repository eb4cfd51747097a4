/*
 * Injects a LoginActivity's single dependency. A TokenLoginTask provider is stored at
 * construction, and injectMembers rejects a null activity, then assigns one value from that
 * provider.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.history.TokenLoginTask;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<TokenLoginTask> tokenLoginTaskProvider;

  public LoginActivityMembersInjector(Provider<TokenLoginTask> tokenLoginTaskProvider) {
    // With Java assertions disabled, the JVM default, this check is skipped and a null provider
    // fails only when injectMembers calls get().
    assert tokenLoginTaskProvider != null;
    this.tokenLoginTaskProvider = tokenLoginTaskProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<TokenLoginTask> tokenLoginTaskProvider) {
    return new LoginActivityMembersInjector(tokenLoginTaskProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginUseCase = tokenLoginTaskProvider.get();
  }
}
