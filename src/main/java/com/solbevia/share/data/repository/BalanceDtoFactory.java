/*
 * Builds a new experience repository on each get() call and fills its four fields through the
 * given members injector before returning it.
 */
package com.solbevia.share.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BalanceDtoFactory
    implements Factory<BalanceDto> {
  private final MembersInjector<BalanceDto> membersInjector;

  public BalanceDtoFactory(MembersInjector<BalanceDto> membersInjector) {
    // This check runs only when assertions are enabled; otherwise a null injector is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BalanceDto get() {
    return MembersInjectors.injectMembers(membersInjector, new BalanceDto());
  }

  public static Factory<BalanceDto> create(MembersInjector<BalanceDto> membersInjector) {
    return new BalanceDtoFactory(membersInjector);
  }
}
