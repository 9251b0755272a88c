// Stand-in for AndroidX ContextCompat's no-backup directory lookup.
package storage;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

public final class BackupDirs {
    public static File getNoBackupDir(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
