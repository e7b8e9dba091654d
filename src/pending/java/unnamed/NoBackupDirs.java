/*
 * Returns the app's no-backup files directory for a Context, checking both the argument and the
 * returned File for null with named messages; INSTANCE holds no state.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class NoBackupDirs {

    public static final NoBackupDirs INSTANCE = new NoBackupDirs();

    private NoBackupDirs() {
    }

    public static final File getNoBackupDir(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        File noBackupFilesDir = context.getNoBackupFilesDir();
        NullChecks.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }
}
