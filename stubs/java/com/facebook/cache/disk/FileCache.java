// Stands in for the main disk cache (FileCache) of the Fresco image library (com.facebook.fresco),
// whose native pipeline cannot start under Robolectric. The downloaded images, one file per URI in
// one folder, least recently used dropped first; the settings screen trims and measures it.
package com.facebook.cache.disk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * In Fresco, FileCache is an interface keyed by CacheKey that gives a BinaryResource; this stub is
 * a class keyed by String that gives the cached File itself.
 */
public class FileCache {

    /** The cache is kept under this size when images are added. */
    private static final long MAX_SIZE = 40L * 1024 * 1024;
    /** trimToMinimum brings the cache down to this size. */
    private static final long MIN_SIZE = 10L * 1024 * 1024;

    private final File dir;

    public FileCache(File dir) {
        this.dir = dir;
    }

    /** The cached file for the key, or null. */
    public synchronized File getResource(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    public synchronized void insert(String key, byte[] data) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File temp = new File(dir, fileFor(key).getName() + ".tmp");
        OutputStream out = new FileOutputStream(temp);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        if (!temp.renameTo(fileFor(key))) {
            temp.delete();
            throw new IOException("Cannot store " + key);
        }
        trimTo(MAX_SIZE);
    }

    /** The bytes the cached files take. */
    public synchronized long getSize() {
        long size = 0;
        for (File file : files()) {
            size += file.length();
        }
        return size;
    }

    /** Drops the least recently used files until the cache is at most its minimum size. */
    public synchronized void trimToMinimum() {
        trimTo(MIN_SIZE);
    }

    public synchronized void clearAll() {
        for (File file : files()) {
            file.delete();
        }
    }

    private void trimTo(long limit) {
        File[] files = files();
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long size = getSize();
        for (int i = 0; i < files.length && size > limit; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private File[] files() {
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(Charset.forName("UTF-8")));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name.append(".cnt").toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
