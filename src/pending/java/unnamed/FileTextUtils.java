/*
 * Reads and writes a whole file as text or bytes, closing the stream on both the success and the
 * failure path. The $default variants fill in UTF-8 when the mask bit for the charset argument is
 * set, then call the main method. writeFileText encodes the text and hands the bytes to
 * writeFileBytes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.Unit;

class FileTextUtils extends FileIoBase {
    public static final String readFileText(File file, Charset charset) throws FileNotFoundException {
        Intrinsics.f(file, "<this>");
        Intrinsics.f(charset, "charset");
        InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            text = ReaderUtils.readText(reader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(reader, e);
            }
        }
        // Success path: closes with no pending error before returning the text.
        Closeables.closeFinally(reader, null);
        return text;
    }

    public static String readFileText$default(File file, Charset charset, int i, Object obj) throws FileNotFoundException {
        // Bit 0 marks an omitted charset; for example, mask 1 reads as UTF-8, while mask 0 uses
        // the charset passed in.
        if ((i & 1) != 0) {
            charset = Charsets.UTF_8;
        }
        return readFileText(file, charset);
    }

    public static final void writeFileBytes(File file, byte[] array) throws IOException {
        Intrinsics.f(file, "<this>");
        Intrinsics.f(array, "array");
        // FileOutputStream creates the file or truncates an existing one, so the array replaces
        // the whole content.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(array);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(fileOutputStream, e);
            }
        }
        Closeables.closeFinally(fileOutputStream, null);
    }

    public static final void writeFileText(File file, String text, Charset charset) throws IOException {
        Intrinsics.f(file, "<this>");
        Intrinsics.f(text, "text");
        Intrinsics.f(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        Intrinsics.e(bytes, "getBytes(...)");
        writeFileBytes(file, bytes);
    }

    public static void writeFileText$default(File file, String str, Charset charset, int i, Object obj) throws IOException {
        // Here the charset flag is bit 1: mask 2 selects UTF-8.
        if ((i & 2) != 0) {
            charset = Charsets.UTF_8;
        }
        writeFileText(file, str, charset);
    }
}
