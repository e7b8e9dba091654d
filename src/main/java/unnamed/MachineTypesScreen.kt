package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScannerFragment

/**
 * The QR scanner (ScannerFragment) for taking (showHeader) or returning a power bank; the machine
 * types limit which stations suit a return.
 */
class MachineTypesScreen(
    private val showHeader: Boolean,
    /**
     * An omitted machineTypes list passes an empty list, never null.
     */
    private val machineTypes: List<MachineType> = emptyList(),
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return ScannerFragment.newInstance(
            modeTake = showHeader,
            machineTypes = machineTypes
        )
    }
}
