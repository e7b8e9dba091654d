package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlin.collections.emptyList

class MachineTypesScreen(
    private val showHeader: Boolean,
    private val machineTypes: List<ColorItem> = emptyList(),
) : FragmentScreen {

    /**
     * An omitted machineTypes list passes an empty list, never null.
     */
    override fun create(factory: FragmentFactory): Fragment {
        return MachineFragment.newInstance(
            showHeader = showHeader,
            machineTypes = machineTypes
        )
    }
}
