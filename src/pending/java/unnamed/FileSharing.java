/*
 * Static entry points that share by identifier and message through ShareLauncher, plus nested
 * interfaces for storage, options and a share handler.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class FileSharing {
    public static void share(Context context, String identifier, String message) {
        shareWithCallback(context, identifier, message, null);
    }

    public static void shareWithCallback(Context context, String identifier, String message, Options callback) {
        // A new ShareLauncher is created for every call, so no launcher object is kept between
        // shares.
        new ShareLauncher().share(context, identifier, message, callback);
    }

    public interface Storage {
        void write(String identifier);

        String read(String data);

        void remove(String path);
        String[] listKeys();

        String resolve(String key);
    }

    public interface Options {
    }

    public interface Handler2 {
        void handle(Context context, String[] paths, String mimeType, File directory, ShareLauncher callback);
    }
}
