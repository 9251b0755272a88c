/*
 * Stores and reads whole response bodies as UTF-8 files in the app's cache directory. Each key
 * maps to one file whose name is built from getCacheKey, so put overwrites the file and get
 * returns the last body written. Read and write failures are swallowed rather than thrown.
 */
package storage;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import text.Strings;

/**
 * Keeps the last response body of a request in the cache directory, one file per key, so a list
 * can be shown offline.
 */
public final class DiskCache {
    private final File dir;

    public DiskCache(Context context) {
        this.dir = context.getCacheDir();
    }

    /**
     * The file name part for a key: the hash codes of its two halves.
     */
    public static String getCacheKey(String key) {
        // With an odd length the second half gets the extra character: "abcde" splits into "ab"
        // and "cde", and the name is the two hash codes written one after the other.
        int half = key.length() / 2;
        return String.valueOf(key.substring(0, half).hashCode()) + key.substring(half).hashCode();
    }

    private File fileFor(String key) {
        return new File(dir, Strings.join(getCacheKey(key), "data.bin"));
    }

    /**
     * Returns null when nothing is cached for the key or the file cannot be read.
     */
    public String get(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized from the file length at this moment; readFully either fills it
        // exactly or throws, and a throw ends as null below.
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, String body) {
        try (FileOutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only printed; the caller gets no sign of it.
            e.printStackTrace();
        }
    }
}
