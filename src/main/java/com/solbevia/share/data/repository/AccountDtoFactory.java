/*
 * Builds a new discussion repository on each get() call and fills its fields through the given
 * members injector before returning it.
 */
package com.solbevia.share.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountDtoFactory
    implements Factory<AccountDto> {
  private final MembersInjector<AccountDto> membersInjector;

  public AccountDtoFactory(MembersInjector<AccountDto> membersInjector) {
    // This check runs only when assertions are enabled; otherwise a null injector is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AccountDto get() {
    return MembersInjectors.injectMembers(membersInjector, new AccountDto());
  }

  public static Factory<AccountDto> create(MembersInjector<AccountDto> membersInjector) {
    return new AccountDtoFactory(membersInjector);
  }
}
