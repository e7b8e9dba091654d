package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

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
        return factory.instantiateByName(
            "unnamed.ScannerFragment",
            Bundle().apply {
                putBoolean("mode_take", showHeader)
                putStringArrayList("machineTypes", ArrayList(machineTypes.map { it.name }))
            },
        )
    }
}
