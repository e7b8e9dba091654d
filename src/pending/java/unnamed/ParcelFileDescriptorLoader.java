/*
 * ContentLoader specialization that opens a content URI read-only and returns its
 * ParcelFileDescriptor. The same descriptor is later released through closeDescriptor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorLoader extends ContentLoader<ParcelFileDescriptor> {
  public ParcelFileDescriptorLoader(ContentResolver resolver, Uri uri) {
    super(resolver, uri);
  }

  @Override
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }

  @Override
  protected void closeDescriptor(ParcelFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  protected ParcelFileDescriptor openDescriptor(Uri uri, ContentResolver resolver)
      throws FileNotFoundException {
    AssetFileDescriptor assetFd = resolver.openAssetFileDescriptor(uri, "r");
    // openAssetFileDescriptor can return null. That result is turned into FileNotFoundException,
    // so callers see one failure type for an unopenable URI.
    if (assetFd == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    ParcelFileDescriptor pfd = assetFd.getParcelFileDescriptor();
    return pfd;
  }
}
