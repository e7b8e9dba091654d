/*
 * Thin wrappers over SharedPreferences. Each getter passes a fixed default, and each putter opens
 * its own editor and finishes with apply, which updates memory at once and writes to disk in the
 * background.
 */
package unnamed

import android.content.SharedPreferences

/**
 * Key-value store over one SharedPreferences file. Absent keys read as false, 0, null and -1L.
 */
class PreferenceStore2(private val preferences: SharedPreferences) {

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    /**
     * With -1L as the default, a missing long reads differently from a stored zero, though not
     * from a stored -1.
     */
    fun getLong(key: String): Long = preferences.getLong(key, -1L)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun clear() = preferences.edit().clear().apply()
}
