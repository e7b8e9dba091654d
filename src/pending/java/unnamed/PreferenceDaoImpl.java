/*
 * Stores and reads long values in a Preference table keyed by a string. An insertion adapter binds
 * a Preference to an INSERT OR REPLACE statement, and insert runs it inside a transaction.
 * getLongValue runs a pooled single-parameter query and reads the first column.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferenceDaoImpl implements PreferenceDao {
  private final Database __db;

  private final InsertionAdapter<Preference> __insertionAdapterOfPreference;

  public PreferenceDaoImpl(final Database __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreference = new InsertionAdapter<Preference>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict the existing row is replaced, so repeated inserts overwrite it.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportStatement statement, final Preference entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getValue());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Long getLongValue(final String key) {
    final PooledQuery _statement = PooledQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL, and key = NULL matches no row, so the result is then null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueries.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Null is returned both when no row matches and when the stored value is NULL.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Preference preference) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfPreference.insert(preference);
      // The transaction is marked successful only after the insert returns; an exception skips
      // this line, so endTransaction rolls back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
