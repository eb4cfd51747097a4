/*
 * Loads and saves whole text files: read copies the file into memory in 4096-byte chunks and
 * decodes the bytes once as UTF-8, while write encodes the string and replaces what the file held.
 * Both rethrow IOException as an unchecked RuntimeException, so callers see no checked exceptions.
 */
package com.solbevia.share.data.cache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Reads and writes a file's whole text (UTF-8). A missing file reads as an empty string.
 */
public class FileStorage {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public String read(File file) {
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding only after every chunk is in keeps a multi-byte character that is split
            // across two reads intact.
            return new String(out.toByteArray(), UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void write(File file, String content) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
