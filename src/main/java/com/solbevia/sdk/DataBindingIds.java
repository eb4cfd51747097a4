/*
 * Shared constants that adapters and bindings pass as the variable id when they set item,
 * expandPresenter or presenter on a generated binding.
 */
package com.solbevia.sdk;

/**
 * Ids of the data binding variables set by the adapters and bindings. The values are the ones the
 * binding classes already compare against (1 item, 2 expandPresenter, 3 presenter) and the ones
 * both DataBinderMapperImpl tables name.
 */
public final class DataBindingIds {
    public static final int item = 1;
    public static final int expandPresenter = 2;
    public static final int presenter = 3;
}
