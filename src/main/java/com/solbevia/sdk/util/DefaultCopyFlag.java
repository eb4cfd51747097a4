/*
 * Shared singleton implementation of the empty CopyFlag interface, exposed as
 * FileUtils.defaultCopyFlag; it has no behaviour of its own.
 */
package com.solbevia.sdk.util;

import com.solbevia.sdk.util.FileUtils.CopyFlag;

/**
 * 默认复制标记
 * 
 *
 */
final class DefaultCopyFlag implements CopyFlag
{
    private final static DefaultCopyFlag instance = new DefaultCopyFlag();

    private DefaultCopyFlag()
    {
    }

    public static CopyFlag getInstance()
    {
        return instance;
    }
}
