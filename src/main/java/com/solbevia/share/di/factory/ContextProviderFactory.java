/*
 * Supplies the Android Context by returning whatever AppModule.provideContext gives, which is the
 * SimoApplication passed to the module.
 */
package com.solbevia.share.di.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<Context> {
  private final AppModule module;
  public ContextProviderFactory(AppModule module) { 
    assert module != null;
    this.module = module;
  }
  @Override public Context get() {    
    // A module built with a null application would fail here with this NullPointerException
    // message.
    return Preconditions.checkNotNull(
            module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<Context> create(AppModule module) {  
    return new ContextProviderFactory(module);
  }
}
