/*
 * Body that hands out a BufferedSource, either the one given at construction or one opened from a
 * file path and cached, and releases both on close. getSource and close lock the same instance, so
 * opening and closing never interleave. Once the body is closed, every getSource call throws
 * IllegalStateException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function0;

import okio.BufferedSource;

public final class LazyBufferedSourceBody extends SourceBody {

    private final SourceBody.ContentType contentType;
    private Function0<? extends File> fileProvider;
    private boolean closed;
    private BufferedSource source;
    private FilePath path;

    public LazyBufferedSourceBody(
            BufferedSource initBufferedSource,
            Function0<? extends File> fileProvider,
            SourceBody.ContentType contentType
    ) {
        super(null);
        this.contentType = contentType;
        this.source = initBufferedSource;
        this.fileProvider = fileProvider;
    }

    private void throwIfClosed() {
        if (!!closed) {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public SourceBody.ContentType getContentType() {
        return contentType;
    }

    @Override
    public synchronized BufferedSource getSource() {
        try {
            throwIfClosed();
            BufferedSource s = source;
            if (s != null) {
                return s;
            }
            // With no cached source, the body is reopened from path through the file store,
            // buffered, and cached so that later calls share one stream.
            FileStore fs = getFileSystem();
            FilePath p = path;
            Intrinsics.c(p);
            BufferedSource b = SourceBuffers.buffer(fs.source(p));
            source = b;
            return b;
        } catch (Throwable thrown) {
            // Checked exceptions from opening the file leave through rethrow unchanged, even
            // though getSource declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public synchronized void close() throws IOException {
        // Set first so that, after this call, getSource fails at once instead of reopening a file
        // that is about to be deleted.
        closed = true;
        BufferedSource s = source;
        if (s != null) {
            CloseableUtils.closeQuietly(s);
        }
        FilePath p = path;
        if (p != null) {
            FileStore fs = getFileSystem();
            fs.delete(p);
        }
    }

    public FileStore getFileSystem() {
        return FileStore.SYSTEM;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
