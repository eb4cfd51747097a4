/*
 * Copies, deletes and measures files and directory trees. The copy overloads fill in a null filter
 * and the default matcher, then recurse through the source tree and hand each regular file to
 * copyFile. copyFile skips files that the filter rejects or that the matcher calls unchanged,
 * removes stale targets, and writes the bytes through NIO channels. delete removes a tree
 * depth-first and can keep the directories, while getSize sums file lengths while holding the
 * class lock.
 */
package com.solbevia.sdk.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * 文件操作辅助类
 */
public final class FileUtils {

    /**
     * Default for the three-argument copy; it compares size and modification time only.
     */
    public static final FileMatcher defaultMatcher = DefaultFileMatcher.getInstance();

    public static final CopyFlag defaultCopyFlag = DefaultCopyFlag.getInstance();

    /**
     * 匹配文件
     */
    public interface FileMatcher {

        /**
         * 匹配源文件和目标文件
         * 
         * @param source
         *            源文件
         * @param target
         *            目标文件
         * @return 满足条件返回true, 否则返回false.
         */
        boolean matches(File source, File target);
    }

    public interface CopyFlag {
    }

    /**
     * 文件路径分割符字符串
     */
    private static String separator = File.separator;

    /**
     * 文件路径分割符
     */
    private static char separatorChar = File.separatorChar;

    /**
     * 复制目录
     * 
     * @param sourceDir
     *            源目录
     * @param targetDir
     *            目标目录
     * @return 操作结果
     */
    public static boolean copy(File sourceDir, File targetDir) {
        // A null filter makes copyFile accept every file.
        return copy(sourceDir, targetDir, null);
    }

    /**
     * 复制目录
     * 
     * @param sourceDir
     *            源目录
     * @param targetDir
     *            目标目录
     * @param filter
     *            过滤器
     * @return 操作结果
     */
    public static boolean copy(File sourceDir, File targetDir, FileFilter filter) {
        return copy(sourceDir, targetDir, filter, defaultMatcher);
    }

    /**
     * 复制目录
     * 
     * @param sourceDir
     *            源目录
     * @param targetDir
     *            目标目录
     * @param filter
     *            过滤器
     * @param matcher
     *            文件匹配器
     * @return 操作结果
     */
    public static boolean copy(File sourceDir, File targetDir, FileFilter filter, FileMatcher matcher) {
        // A null argument or a missing source fails at once, and nothing is created at the target.
        if (sourceDir == null || targetDir == null) {
            return false;
        }

        if (!sourceDir.exists()) {
            return false;
        }

        boolean result = true;
        String parentPath = sourceDir.getAbsolutePath();
        String targetPath = targetDir.getAbsolutePath();
        // Copying onto itself reports success without touching anything. Paths are compared as
        // strings, so two different paths that reach the same file are not caught here.
        if (parentPath.equals(targetPath)) { // 源目录与目标目录为同一目录
            return result;
        }

        // When the source is a file, targetDir names the destination file itself, not a folder to
        // copy into.
        if (sourceDir.isFile()) {
            return copyFile(sourceDir, targetDir, filter, matcher);
        } else {
            // A null from listFiles (an unreadable directory) fails the copy. An empty directory
            // yields an empty array and returns true without creating the target directory.
            File[] files = sourceDir.listFiles();
            if (files == null) {
                return false;
            }

            for (File file : files) {
                // Recursion passes the caller's matcher down to every level. A failure marks the
                // whole result false, but the loop keeps copying the remaining files.
                result = copy(file, new File(targetDir, file.getName()), filter, matcher) ? result : false;
            }
            return result;
        }
    }

    private static boolean copyFile(File sourceDir, File targetDir, FileFilter filter, FileMatcher matcher) {
        // A file the filter rejects counts as copied, so filtering never makes the result false.
        // The filter only ever sees files, and directories are always descended into.
        if (filter != null) {
            if (!filter.accept(sourceDir)) {
                return true;
            }
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            // An existing target that the matcher calls unchanged is left as it is. Otherwise it
            // is deleted first, including a whole directory tree that sits where the file should
            // go.
            if (targetDir.exists()) {
                if (matcher != null) {
                    if (matcher.matches(sourceDir, targetDir)) {
                        return true;
                    }
                }
                // 删除无效文件
                delete(targetDir);
            }

            File parentDir = targetDir.getParentFile();
            // A plain file occupying the parent directory's path is removed so that mkdirs can
            // create the directory.
            if (parentDir.isFile()) {
                // 删除无效文件
                delete(parentDir);
            }

            // The copy of this file stops only when the parent is still absent after mkdirs fails.
            if (!parentDir.exists() && !parentDir.mkdirs()) {
                return false;
            }

            // 复制文件
            inChannel = new FileInputStream(sourceDir).getChannel();
            outChannel = new FileOutputStream(targetDir).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());

            return true;
        } catch (Throwable e) {
            LogUtils.error("FileUtils", "fail to copy file"+e.getMessage());
            FileUtils.delete(targetDir);

            return false;
        } finally {
            // Runs on every path, including the early returns taken before either channel was
            // opened.
            IoUtils.close(inChannel);
            IoUtils.close(outChannel);
        }
    }

    /**
     * 删除文档
     * 
     * @param file
     *            待删除文件
     * @return 操作结果
     */
    public static boolean delete(File file) {
        // Removes the directory itself as well as its contents.
        return delete(file, false);
    }

    /**
     * 删除文档
     * 
     * @param file
     *            待删除文件
     * @param isClean
     *            是否清理目录
     * @return 操作结果
     */
    public static boolean delete(File file, boolean isClean) {
        // A null or missing path returns false, so deleting something already gone reports
        // failure.
        if (file == null || !file.exists()) {
            return false;
        }

        if (file.isFile()) {
            return file.delete();
        }

        // A null from listFiles (an unreadable directory) stops before anything is deleted.
        File[] files = file.listFiles();
        if (files == null) {
            return false;
        }

        // 删除文件夹下所有文件
        for (File item : files) {
            // Results from the children are ignored. The final value reflects only whether this
            // directory itself went, and that fails if any child survived.
            delete(item, isClean);
        }

        boolean result = false;
        // With isClean, files are emptied out, but this directory and every subdirectory remain,
        // and the result is false even when every file was removed.
        if (!isClean) { // 判断是否删除目录
            result = file.delete();
        }

        return result;
    }

    /**
     * 
     * 磁盘缓存使用量，指定的路径下的文件大小总和
     *
     * @return 缓存使用量 byte
     */
    public static synchronized long getSize(String path) {
        // A null or blank path counts as size 0.
        if (StringUtils.isEmpty(path)) {
            return 0;
        }

        File file = new File(path);
        return getSize(file);
    }

    public static long getSize(File file) {
        long size = 0;
        // This is the same lock that the static synchronized methods hold. It is reentrant, so the
        // recursive calls and the String overload take it again without blocking.
        synchronized (FileUtils.class) {
            if (file == null) {
                return size;
            }

            // Only the lengths of non-directories are added. For example, a folder holding a
            // 10-byte file and a subfolder with a 5-byte file gives 15. An unreadable directory
            // adds 0.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File file2 : files) {
                        if (file2.isDirectory()) {
                            size += getSize(file2);
                        } else {
                            size += file2.length();
                        }
                    }
                }

            } else {
                // For a path that does not exist, File.length returns 0.
                size = file.length();
            }
        }
        return size;
    }

    /**
     * 删除指定路径的文件或目录
     */
    public static synchronized boolean deleteFile(String path) {
        // A blank path returns false without touching the file system.
        if (StringUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return delete(file);
    }
}
