package com.solbevia.share.mapper;

/**
 * Hands out EntityMapper instances through the c.a.b_2 interface.
 */
public final class MapperProvider implements c.a.b_2 {

  private static final MapperProvider INSTANCE = new MapperProvider();

  @Override
  public Object c() {
    // Each call goes through create, so every call returns a new EntityMapper.
    return create();
  }

  public EntityMapper create() {
    return new EntityMapper();
  }

  /**
   * The provider itself is a singleton, but the mappers it creates are not.
   */
  public static c.a.b_2<EntityMapper> getInstance() {
    return INSTANCE;
  }
}
