/*
 * Single-instance ObjectAccessor for an object with no backing Realm storage: every getter and
 * setter throws an IllegalStateException, and isValid is the only member that answers, returning
 * false. The accessor holds no state, so one enum constant can serve every detached object.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsMap;
import io.realm.internal.OsSet;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

public enum UnmanagedObjectAccessor implements ObjectAccessor {
    /**
     * The accessor holds no fields, so sharing this one constant among many detached objects
     * cannot mix their data.
     */
    INSTANCE;

    /**
     * Builds a new exception on each call, so each throw carries its own stack trace; callers
     * write throw unmanagedError(), so even value-returning methods need no return statement.
     */
    private RuntimeException unmanagedError() {
        return new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
    }

    @Override
    public void setLong(long columnKey, long value) {
        // Writes fail as reads do, so nothing is silently dropped for a detached object.
        throw unmanagedError();
    }

    @Override
    public Date getDate(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public void setLink(long columnKey, long targetKey) {
        throw unmanagedError();
    }

    @Override
    public void setDecimal128(long columnKey, Decimal128 value) {
        throw unmanagedError();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public void setNull(long columnKey) {
        // Clearing a value to null throws too, rather than acting as a no-op.
        throw unmanagedError();
    }

    @Override
    public long getColumnKey(String fieldName) {
        // Even looking up a field name fails, so no column key can be resolved for a detached
        // object.
        throw unmanagedError();
    }

    @Override
    public OsMap getMap(long columnKey) {
        // Collection views such as maps, sets and lists throw rather than returning empty
        // collections.
        throw unmanagedError();
    }

    @Override
    public void setObjectId(long columnKey, ObjectId value) {
        throw unmanagedError();
    }

    @Override
    public OsSet getSet(long colKey, RealmFieldType primitiveType) {
        throw unmanagedError();
    }

    @Override
    public NativeRealmAny getRealmAny(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public boolean isNull(long columnKey) {
        // The null test throws like a read, so only isValid can be used to check whether access
        // will work.
        throw unmanagedError();
    }

    @Override
    public void clearColumn(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public byte[] getBinary(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public double getDouble(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public void setUUID(long columnKey, UUID value) {
        throw unmanagedError();
    }

    @Override
    public float getFloat(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public String getString(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public OsList getList(long columnKey, RealmFieldType primitiveType) {
        throw unmanagedError();
    }

    @Override
    public OsMap getDictionary(long columnKey, RealmFieldType realmFieldType) {
        throw unmanagedError();
    }

    @Override
    public void setDate(long columnKey, Date value) {
        throw unmanagedError();
    }

    @Override
    public RealmFieldType getColumnType(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public void setDouble(long columnKey, double value) {
        throw unmanagedError();
    }

    @Override
    public Decimal128 getDecimal128(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public void setBinary(long columnKey, byte[] value) {
        throw unmanagedError();
    }

    @Override
    public long getObjectKey() {
        // No object key is available once the backing row is gone, so this throws as well.
        throw unmanagedError();
    }

    @Override
    public String[] getColumnNames() {
        // Schema details such as column names and types throw too, not only field values.
        throw unmanagedError();
    }

    @Override
    public boolean isValid() {
        // The one member that returns a value; callers that check it first can avoid every
        // exception above and below.
        return false;
    }

    @Override
    public void setString(long columnKey, String value) {
        throw unmanagedError();
    }

    @Override
    public void setFloat(long columnKey, float value) {
        throw unmanagedError();
    }

    @Override
    public Table getTable() {
        // The table is unavailable as well, so inspecting the schema through this accessor fails.
        throw unmanagedError();
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        throw unmanagedError();
    }

    @Override
    public OsSet getObjectSet(long colKey) {
        throw unmanagedError();
    }

    @Override
    public ObjectId getObjectId(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public UUID getUUID(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public boolean hasNullValue(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public long getLong(long columnKey) {
        throw unmanagedError();
    }

    @Override
    public void setLinkUnchecked(long columnKey, long targetKey) {
        // The unchecked link setter fails just like setLink; neither form bypasses the detached
        // state.
        throw unmanagedError();
    }

    @Override
    public OsList getLinkList(long columnKey) {
        // Link lists throw like every other accessor method, and isValid stays the only one that
        // answers.
        throw unmanagedError();
    }
}
