/*
 * Adapts an Android SQLiteStatement to SupportStatement: executeUpdate runs executeUpdateDelete
 * and returns the count of affected rows, and executeInsert returns the new row id, or -1 on
 * failure. The same statement also goes to the base class.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class SqliteStatementWrapper extends SqliteStatementBase implements SupportStatement {
    private final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.statement = delegate;
    }

    @Override
    public int executeUpdate() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }
}
