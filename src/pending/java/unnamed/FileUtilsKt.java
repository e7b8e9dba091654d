/*
 * Static file helpers that forward reading, writing, copying, extension lookup and path resolution
 * to FileTextUtils and FileUtilsBase. Parameters named $this$ are the receiver file, and every
 * argument, mask and marker included, is passed on unchanged.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtilsKt extends FileUtilsBase {

  public static String readText(File $this$readText, Charset charset, int mask, Object marker) throws FileNotFoundException {
    // A missing file surfaces as the declared FileNotFoundException from the delegate.
    return FileTextUtils.readFileText($this$readText, charset, mask, marker);
  }

  public static void writeText(File $this$writeText, String text, Charset charset, int mask, Object marker) throws IOException {
    FileTextUtils.writeFileText($this$writeText, text, charset, mask, marker);
  }

  public static File copyTo(File $this$copyTo, File target, boolean overwrite, int bufferSize, int mask, Object marker) throws IOException {
    // The returned File and any IOException come from FileUtilsBase.copyTo as is.
    return FileUtilsBase.copyTo($this$copyTo, target, overwrite, bufferSize, mask, marker);
  }

  public static String getExtension(File file) {
    return FileUtilsBase.getExtension(file);
  }

  public static File resolve(File file, String relative) {
    return FileUtilsBase.resolve(file, relative);
  }
}
