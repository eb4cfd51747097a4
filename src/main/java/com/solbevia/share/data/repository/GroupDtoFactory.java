/*
 * Builds a new study repository on each get() call and fills its fields through the given members
 * injector before returning it.
 */
package com.solbevia.share.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupDtoFactory
    implements Factory<GroupDto> {
  private final MembersInjector<GroupDto> membersInjector;

  public GroupDtoFactory(MembersInjector<GroupDto> membersInjector) {
    // This check runs only when assertions are enabled; otherwise a null injector is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GroupDto get() {
    return MembersInjectors.injectMembers(membersInjector, new GroupDto());
  }

  public static Factory<GroupDto> create(MembersInjector<GroupDto> membersInjector) {
    return new GroupDtoFactory(membersInjector);
  }
}
