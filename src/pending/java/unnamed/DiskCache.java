/*
 * Key-addressed file cache. edit opens an Editor whose data and metadata paths are written and
 * then committed or aborted, and commit returns a Snapshot. get returns a closeable Snapshot of
 * committed files, and a Snapshot can open an editor of its own. Builder takes the directory, file
 * system and dispatcher, sizes the cache from the free disk space, and builds the concrete
 * RealDiskCache.
 */
package unnamed;

import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public interface DiskCache {
    Editor edit(String key) throws IOException;

    Snapshot get(String key) throws IOException;

    FileSystem getFileSystem();

    public static final class Builder {

        private FileSystem fileSystem;

        private long fixedSize;
        private long maxSize;
        private long minSize;
        private double sizeRatio;
        private Path directory;

        private CoroutineDispatcher dispatcher;

        /**
         * By default the cache takes 2% of the volume, bounded between 10 MiB and 250 MiB.
         * fixedSize stays 0 and is used only when the ratio is not positive.
         */
        public Builder() {
            this.fileSystem = FileSystem.SYSTEM;
            this.sizeRatio = 0.02d;
            this.minSize = 10485760L;
            this.maxSize = 262144000L;
            this.dispatcher = Dispatchers.getIO();
        }

        public final Builder setDirectory(Path path) {
            this.directory = path;
            return this;
        }

        public final Builder setDirectory(File file) {
            return setDirectory(Path.Companion.get$default(Path.Companion, file, false, 1, null));
        }

        public final DiskCache build() {
            // A directory must be set before build is called, or it throws IllegalStateException.
            Path path = this.directory;
            if (path == null) {
                throw new IllegalStateException("directory == null".toString());
            }
            long size = this.fixedSize;
            if (this.sizeRatio > 0.0d) {
                try {
                    File file = path.toFile();
                    // The directory is created first so that StatFs has a real path to query.
                    // mkdir creates only the last path segment.
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // Example: 2% of a 32 GB volume is about 640 MB, which is clamped down to 250
                    // MiB.
                    size = MathUtils.clamp((long) (this.sizeRatio * ((double) statFs.getBlockCountLong()) * ((double) statFs.getBlockSizeLong())), this.minSize, this.maxSize);
                } catch (Exception e) {
                    // Any failure here, such as StatFs rejecting the path, falls back to the
                    // minimum size.
                    size = this.minSize;
                }
            }
            return new RealDiskCache(size, path, this.fileSystem, this.dispatcher);
        }
    }

    public interface Editor {
        void abort() throws IOException;

        Snapshot commit() throws IOException;

        Path getData() throws IOException;

        Path getMetadata() throws IOException;
    }

    public interface Snapshot extends Closeable {
        Editor edit() throws IOException;

        Path getData();

        Path getMetadata();
    }
}
