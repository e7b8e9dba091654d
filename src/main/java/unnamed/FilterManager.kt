package unnamed

import ru.sytetor.android.presentation.map.filter.FilterMode

/**
 * The filters checked in the map's filter sheet. A change counts at once; save() keeps the checked
 * set in the preferences, from which the next start reads it.
 */
class FilterManager(private val preferences: PreferenceStore2) {
    private val checked: MutableSet<FilterMode> = preferences.getString(KEY_CHECKED)
        ?.split(',')
        ?.mapNotNull { name -> FilterMode.entries.firstOrNull { it.name == name } }
        ?.toMutableSet()
        ?: mutableSetOf()

    fun checkedFilterModes(): HashSet<FilterMode> = HashSet(checked)

    fun setFilter(mode: FilterMode, enabled: Boolean) {
        if (enabled) checked.add(mode) else checked.remove(mode)
    }

    fun save() = preferences.putString(KEY_CHECKED, checked.joinToString(",") { it.name })

    private companion object {
        const val KEY_CHECKED = "CHECKED_FILTER_MODES"
    }
}
