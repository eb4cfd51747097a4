/*
 * Builds a new record repository on each get() call and fills its fields through the given members
 * injector before returning it.
 */
package com.solbevia.share.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecordDtoFactory
    implements Factory<RecordDto> {
  private final MembersInjector<RecordDto> membersInjector;

  public RecordDtoFactory(MembersInjector<RecordDto> membersInjector) {
    // This check runs only when assertions are enabled; otherwise a null injector is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RecordDto get() {
    return MembersInjectors.injectMembers(membersInjector, new RecordDto());
  }

  public static Factory<RecordDto> create(MembersInjector<RecordDto> membersInjector) {
    return new RecordDtoFactory(membersInjector);
  }
}
