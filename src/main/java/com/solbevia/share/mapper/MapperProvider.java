/*
 * Supplies a new EntityMapper on every get() or create() call, while getInstance() always returns
 * the one shared provider instance.
 */
package com.solbevia.share.mapper;

/**
 * Hands out EntityMapper instances through the dagger.internal.Factory interface.
 */
public final class MapperProvider implements dagger.internal.Factory {

  private static final MapperProvider INSTANCE = new MapperProvider();

  @Override
  public Object get() {
    return create();
  }

  public EntityMapper create() {
    return new EntityMapper();
  }

  public static dagger.internal.Factory<EntityMapper> getInstance() {
    return INSTANCE;
  }
}
