package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Provides a Cursor for a URI.
 */
interface CursorSource {
    /**
     * @param uri the uri of the content to get a cursor from
     * @return a cursor to query on
     */
    Cursor queryCursor(Uri uri);
}
