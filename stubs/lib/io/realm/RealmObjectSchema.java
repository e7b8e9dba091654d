// Stand-in for Realm (io.realm:realm-android-library): an in-memory replacement, because the real
// library holds only native code and cannot run on a JVM or under Robolectric.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.Required;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The fields of one model class. Stored objects are plain Java objects that already have the
 * shape of the current model class, so schema changes are only recorded here: adding a field that
 * the class already declares is not an error.
 */
public class RealmObjectSchema {
    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private final Set<String> requiredFields = new HashSet<>();

    RealmObjectSchema(Class<?> modelClass) {
        this.className = modelClass.getSimpleName();
        for (Class<?> c = modelClass; c != null && c != Object.class && c != RealmObject.class;
                c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                fields.put(field.getName(), field.getType());
                if (field.getType().isPrimitive() || field.isAnnotationPresent(Required.class)) {
                    requiredFields.add(field.getName());
                }
            }
        }
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fieldType == null) {
            throw new IllegalArgumentException("Non-null 'fieldType' required.");
        }
        fields.put(fieldName, fieldType);
        if (fieldType.isPrimitive()) {
            requiredFields.add(fieldName);
        }
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        checkFieldExists(fieldName);
        if (required) {
            requiredFields.add(fieldName);
        } else {
            requiredFields.remove(fieldName);
        }
        return this;
    }

    public boolean isRequired(String fieldName) {
        checkFieldExists(fieldName);
        return requiredFields.contains(fieldName);
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return setRequired(fieldName, !nullable);
    }

    private void checkFieldExists(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException(
                    "Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
