/*
 * Supplies the Activity held by an ActivityHolder, reading it again from module.getActivity on
 * every get call and throwing NullPointerException with the given message if that returns null.
 */
package com.solbevia.share.di.factory;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityHolder module;

  public ActivityFactory(ActivityHolder module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityHolder module) {
    return new ActivityFactory(module);
  }
}
