// An R8-merged base class of the collection helpers; its one called member zipFolder zips a
// folder: every file below it becomes an entry named by its path after basePathLength + 1 chars.
package com.bumptech.glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class UtilsBase {

    public static void zipFolder(ZipOutputStream zip, File dir, int basePathLength) throws IOException {
        // listFiles returns null when dir is not a directory or cannot be listed, and such a
        // folder adds nothing to the zip.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders recurse with the same basePathLength, so every entry name stays
                // relative to the top folder. Folders get no entry of their own, so an empty
                // folder does not appear in the zip.
                zipFolder(zip, file, basePathLength);
                continue;
            }
            // The + 1 drops the separator after the base path. With a base of "/data/x" (length
            // 7), "/data/x/a/b.png" becomes "a/b.png".
            zip.putNextEntry(new ZipEntry(file.getPath().substring(basePathLength + 1)));
            try (FileInputStream in = new FileInputStream(file)) {
                // read returns -1 at the end of the file, which ends the copy loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    zip.write(buffer, 0, n);
                }
            }
            zip.closeEntry();
        }
    }
}
