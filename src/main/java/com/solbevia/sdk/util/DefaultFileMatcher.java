/*
 * Singleton FileMatcher that the copy methods in FileUtils use by default to decide whether an
 * existing target can be kept.
 */
package com.solbevia.sdk.util;

import com.solbevia.sdk.util.FileUtils.FileMatcher;

import java.io.File;

/**
 * 默认匹配方法
 * 
 *
 */
final class DefaultFileMatcher implements FileMatcher
{
    private final static DefaultFileMatcher instance = new DefaultFileMatcher();

    private DefaultFileMatcher()
    {
    }

    public static FileMatcher getInstance()
    {
        return instance;
    }

    @Override
    public boolean matches(File source, File target)
    {
        // A target counts as up to date when both its size and its modification time equal the
        // source's. Contents are never compared, so a changed file with the same size and
        // timestamp is skipped.
        return source.length() == target.length() && source.lastModified() == target.lastModified();
    }

}
