/*
 * Fills the five dependency fields of a HomeActivity from Dagger providers. create wraps the
 * providers in an injector, and injectMembers later asks each provider for a value and writes it
 * straight into the activity's fields. Injection must therefore run on an existing activity before
 * any of those fields are read. The field names differ from the types they hold: userRepository
 * holds a UserProfileTask and signHelper holds a LogoutTask, so go by the provider types when
 * wiring.
 */
package com.solbevia.share.view.business;

import com.solbevia.share.domain.history.LogoutTask;
import com.solbevia.share.domain.history.TextFetchTask;
import com.solbevia.share.domain.history.UserProfileTask;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.helper.LifecycleHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<LifecycleHelper> lifecycleHelperProvider;
  private final Provider<UserProfileTask> userRepositoryProvider;
  private final Provider<TextFetchTask> userCacheProvider;
  private final Provider<EntityMapper> userMapperProvider;
  private final Provider<LogoutTask> signHelperProvider;
  
  public HomeActivity_MembersInjector(Provider<LifecycleHelper> lifecycleHelperProvider, Provider<UserProfileTask> userRepositoryProvider, Provider<TextFetchTask> userCacheProvider, Provider<EntityMapper> userMapperProvider, Provider<LogoutTask> signHelperProvider)
   {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on its first get() inside injectMembers.
    assert lifecycleHelperProvider != null;
    this.lifecycleHelperProvider = lifecycleHelperProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userCacheProvider != null;
    this.userCacheProvider = userCacheProvider;
    assert userMapperProvider != null;
    this.userMapperProvider = userMapperProvider;
    assert signHelperProvider != null;
    this.signHelperProvider = signHelperProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<LifecycleHelper> lifecycleHelperProvider, Provider<UserProfileTask> userRepositoryProvider, Provider<TextFetchTask> userCacheProvider, Provider<EntityMapper> userMapperProvider, Provider<LogoutTask> signHelperProvider) {  
      return new HomeActivity_MembersInjector(lifecycleHelperProvider, userRepositoryProvider, userCacheProvider, userMapperProvider, signHelperProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity is rejected up front, so no provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in declaration order, one get() per injection, so any scoping or reuse
    // of the values depends on how each provider was built.
    instance.lifecycleHelper = lifecycleHelperProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.userCache = userCacheProvider.get();
    instance.userMapper = userMapperProvider.get();
    instance.signHelper = signHelperProvider.get();
  }
}
