/*
 * Factory that wraps each helper made by a delegate factory in a CopyingOpenHelper, passing along
 * the database name, file and stream source held since construction.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class CopyingOpenHelperFactory implements SqliteOpenHelper.Factory {

    private final String databaseName;
    private final File file;
    private final Callable<InputStream> inputStreamCallable;
    private final SqliteOpenHelper.Factory delegate;

    public CopyingOpenHelperFactory(String databaseName, File file, Callable<InputStream> inputStreamCallable, SqliteOpenHelper.Factory mDelegate) {
        this.databaseName = databaseName;
        this.file = file;
        this.inputStreamCallable = inputStreamCallable;
        this.delegate = mDelegate;
    }

    @Override
    public SqliteOpenHelper create(SqliteOpenHelper.Configuration configuration) {
        // The delegate's create runs first with the same configuration; the context comes from the
        // configuration and the version from its callback.
        return new CopyingOpenHelper(configuration.context, this.databaseName, this.file, this.inputStreamCallable, configuration.callback.version, this.delegate.create(configuration));
    }
}
