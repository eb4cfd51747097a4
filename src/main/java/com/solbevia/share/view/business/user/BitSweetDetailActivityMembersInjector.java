/*
 * Holds five providers and, on each injectMembers call, takes one value from each and assigns it
 * to a field of a BitSweetDetailActivity. The constructor and the static create factory take the
 * providers in one fixed order, and injectMembers reads them in the order the fields are declared.
 * Adding a dependency therefore means extending the field list, both parameter lists and the
 * assignments together.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.api.ActionTracker;
import com.solbevia.share.domain.history.BitSweetDetailTask;
import com.solbevia.share.domain.history.ResourceRemoveTask;
import com.solbevia.share.domain.history.TagSaveTask;
import com.solbevia.share.mapper.EntityMapper;

import javax.inject.Provider;

public final class BitSweetDetailActivityMembersInjector
    implements MembersInjector<BitSweetDetailActivity> {
  private final Provider<BitSweetDetailTask> bitSweetDetailTaskProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<ResourceRemoveTask> resourceRemoveTaskProvider;

  private final Provider<TagSaveTask> tagSaveTaskProvider;

  private final Provider<ActionTracker> actionTrackerProvider;

  public BitSweetDetailActivityMembersInjector(
      Provider<BitSweetDetailTask> bitSweetDetailTaskProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<ResourceRemoveTask> resourceRemoveTaskProvider,
      Provider<TagSaveTask> tagSaveTaskProvider,
      Provider<ActionTracker> actionTrackerProvider) {
    // With assertions off at runtime, these checks are skipped and each field takes whatever was
    // passed, null included.
    assert bitSweetDetailTaskProvider != null;
    this.bitSweetDetailTaskProvider = bitSweetDetailTaskProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
    assert resourceRemoveTaskProvider != null;
    this.resourceRemoveTaskProvider = resourceRemoveTaskProvider;
    assert tagSaveTaskProvider != null;
    this.tagSaveTaskProvider = tagSaveTaskProvider;
    assert actionTrackerProvider != null;
    this.actionTrackerProvider = actionTrackerProvider;
  }

  public static MembersInjector<BitSweetDetailActivity> create(
      Provider<BitSweetDetailTask> bitSweetDetailTaskProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<ResourceRemoveTask> resourceRemoveTaskProvider,
      Provider<TagSaveTask> tagSaveTaskProvider,
      Provider<ActionTracker> actionTrackerProvider) {
    return new BitSweetDetailActivityMembersInjector(
        bitSweetDetailTaskProvider,
        entityMapperProvider,
        resourceRemoveTaskProvider,
        tagSaveTaskProvider,
        actionTrackerProvider);
  }

  @Override
  public void injectMembers(BitSweetDetailActivity instance) {
    // A null activity is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one by one. If a provider's get() throws, the fields assigned before it keep
    // their new values and the later ones stay as they were. Each field is written directly from
    // this class, so these activity members cannot be private.
    instance.detailUseCase = bitSweetDetailTaskProvider.get();
    instance.sweetMapper = entityMapperProvider.get();
    instance.deletePhotoUseCase = resourceRemoveTaskProvider.get();
    instance.uploadUseCase = tagSaveTaskProvider.get();
    instance.recordUseCase = actionTrackerProvider.get();
  }
}
