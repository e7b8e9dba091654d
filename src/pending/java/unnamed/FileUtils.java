/*
 * Provides two helpers over a FileSystem and Path. One creates a directory tree only when the path
 * does not exist. The other deletes a directory's contents depth-first but leaves the directory
 * itself in place. It keeps going past entries that fail and at the end rethrows the first
 * IOException, even though the method declares none.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class FileUtils {
    public static final void createDirectoryIfMissing(FileSystem fileSystem, Path directory) throws IOException {
        if (!fileSystem.exists(directory)) {
            fileSystem.createDirectories(directory);
        }
    }

    public static final void deleteRecursively(FileSystem fileSystem, Path directory) {
        try {
            List<Path> files;
            try {
                // A directory that cannot be listed because it does not exist counts as already
                // empty and returns quietly.
                files = fileSystem.list(directory);
            } catch (FileNotFoundException e) {
                return;
            }

            IOException firstException = null;
            Iterator<Path> iterator = files.iterator();

            while (iterator.hasNext()) {
                Path file = iterator.next();

                try {
                    // The contents of a subdirectory go first, so the subdirectory is empty when
                    // delete is called on it next.
                    if (fileSystem.metadata(file).isDirectory()) {
                        deleteRecursively(fileSystem, file);
                    }

                    fileSystem.delete(file);
                } catch (IOException e) {
                    // Only the first failure is kept, and the loop carries on deleting the
                    // remaining entries.
                    if (firstException == null) {
                        firstException = e;
                    }
                }
            }

            if (firstException != null) {
                throw firstException;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
