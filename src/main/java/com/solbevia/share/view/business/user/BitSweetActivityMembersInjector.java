/*
 * Fills the two dependency fields of a BitSweetActivity from two providers kept since
 * construction. create is a static factory over the same constructor. Each injectMembers call
 * calls get() once on each provider and writes the result straight into the activity's fields.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.history.BitSweetIndexTask;
import com.solbevia.share.mapper.EntityMapper;

import javax.inject.Provider;

public final class BitSweetActivityMembersInjector
    implements MembersInjector<BitSweetActivity> {
  private final Provider<BitSweetIndexTask> bitSweetIndexTaskProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  public BitSweetActivityMembersInjector(
      Provider<BitSweetIndexTask> bitSweetIndexTaskProvider,
      Provider<EntityMapper> entityMapperProvider) {
    // These asserts check only when Java assertions are enabled at runtime. Otherwise a null
    // provider is stored and fails with a NullPointerException at its first get().
    assert bitSweetIndexTaskProvider != null;
    this.bitSweetIndexTaskProvider = bitSweetIndexTaskProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
  }

  public static MembersInjector<BitSweetActivity> create(
      Provider<BitSweetIndexTask> bitSweetIndexTaskProvider,
      Provider<EntityMapper> entityMapperProvider) {
    return new BitSweetActivityMembersInjector(
        bitSweetIndexTaskProvider, entityMapperProvider);
  }

  @Override
  public void injectMembers(BitSweetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bitSweetUseCase = bitSweetIndexTaskProvider.get();
    instance.bitSweetMapper = entityMapperProvider.get();
  }
}
