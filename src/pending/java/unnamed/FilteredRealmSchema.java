/*
 * Wraps a SchemaMediator and limits it to a fixed set of model classes. The constructor computes
 * that set once from the delegate's own classes. Most operations then reject any class outside the
 * set with an IllegalArgumentException before forwarding to the delegate, and getSchemaInfo
 * returns only the allowed entries. getClassForName and hasTable forward without the check. A null
 * delegate leaves the set empty, and hasNoBaseSchema then reports true.
 */
package unnamed;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilteredRealmSchema extends SchemaMediator {

    private final SchemaMediator delegate;
    /**
     * Unmodifiable after construction, so getAllowedClasses can return it directly without callers
     * changing it.
     */
    private final Set<Class<? extends RealmEntity>> allowedClasses;

    public FilteredRealmSchema(SchemaMediator delegate,
                               Collection<Class<? extends RealmEntity>> classes,
                               boolean inclusive) {
        this.delegate = delegate;
        Set<Class<? extends RealmEntity>> classesToInclude = new HashSet<>();
        // With no delegate nothing is added, so the set stays empty and every checked call fails.
        if (delegate != null) {
            Set<Class<? extends RealmEntity>> realmClasses = delegate.getAllowedClasses();
            // With inclusive false, only listed classes the delegate also knows are kept; with
            // true, the list works as exclusions from the delegate's classes. Example: delegate
            // has A, B, C and the list is B, D; false gives {B}, true gives {A, C}.
            if (!inclusive) {
                for (Class<? extends RealmEntity> aClass : classes) {
                    if (realmClasses.contains(aClass)) {
                        classesToInclude.add(aClass);
                    }
                }
            } else {
                for (Class aClass : realmClasses) {
                    if (!classes.contains(aClass)) {
                        classesToInclude.add(aClass);
                    }
                }
            }
        }
        allowedClasses = Collections.unmodifiableSet(classesToInclude);
    }

    /**
     * Guards delegated calls: throws IllegalArgumentException naming the class when it is outside
     * allowedClasses.
     */
    private void checkAllowed(Class<? extends RealmEntity> aClass) {
        if (!allowedClasses.contains(aClass)) {
            throw new IllegalArgumentException(aClass.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public <E extends RealmEntity> E copyOrUpdate(io.realm.d0 realm,
                                                  E realmObject,
                                                  boolean update,
                                                  Map<RealmEntity, ManagedObjectProxy> cache,
                                                  Set<ImportOption> flags) {
        //noinspection unchecked
        checkAllowed(Util.b(realmObject.getClass()));
        return delegate.copyOrUpdate(realm, realmObject, update, cache, flags);
    }

    @Override
    public ColumnDetails createColumnInfo(Class<? extends RealmEntity> clazz, OsSchemaInfo schemaInfo) {
        checkAllowed(clazz);
        return delegate.createColumnInfo(clazz, schemaInfo);
    }

    @Override
    public <E extends RealmEntity> E createDetachedCopy(E realmObject,
                                                        int maxDepth,
                                                        Map<RealmEntity, ManagedObjectProxy.CacheData<RealmEntity>> cache) {
        //noinspection unchecked
        checkAllowed(Util.b(realmObject.getClass()));
        return delegate.createDetachedCopy(realmObject, maxDepth, cache);
    }

    @Override
    protected <T extends RealmEntity> Class<T> getClassForName(String className) {
        // Resolves names through the delegate with no allowed-set check, so a filtered-out class
        // can still be returned.
        return delegate.classForName(className);
    }

    @Override
    public Map<Class<? extends RealmEntity>, OsObjectSchemaInfo> getSchemaInfo() {
        // Builds a new map on each call, copying only delegate entries whose class is allowed;
        // changing the returned map does not affect this schema.
        Map<Class<? extends RealmEntity>, OsObjectSchemaInfo> objectInfo = new HashMap<>();
        for (Map.Entry<Class<? extends RealmEntity>, OsObjectSchemaInfo> entry :
                delegate.getSchemaInfo().entrySet()) {
            if (allowedClasses.contains(entry.getKey())) {
                objectInfo.put(entry.getKey(), entry.getValue());
            }
        }
        return objectInfo;
    }

    @Override
    public Set<Class<? extends RealmEntity>> getAllowedClasses() {
        return allowedClasses;
    }

    @Override
    protected String getTableName(Class<? extends RealmEntity> clazz) {
        checkAllowed(clazz);
        return delegate.tableName(clazz);
    }

    @Override
    protected boolean hasTable(Class<? extends RealmEntity> clazz) {
        // Unlike getTableName, this forwards even for classes outside the allowed set.
        return delegate.tableExists(clazz);
    }

    @Override
    public <E extends RealmEntity> boolean isEmbeddedClass(Class<E> clazz) {
        checkAllowed(Util.b(clazz));
        return delegate.isEmbeddedClass(clazz);
    }

    @Override
    public <E extends RealmEntity> E createUsingJsonObject(Class<E> clazz,
                                                           Object json,
                                                           RowReader reader,
                                                           ColumnDetails columnInfo,
                                                           boolean update,
                                                           List<String> excludeProperties) {
        checkAllowed(clazz);
        return delegate.createUsingJsonObject(clazz, json, reader, columnInfo, update, excludeProperties);
    }

    @Override
    public boolean hasNoBaseSchema() {
        if (delegate == null) {
            return true;
        }
        return delegate.hasNoBaseSchema();
    }
}
