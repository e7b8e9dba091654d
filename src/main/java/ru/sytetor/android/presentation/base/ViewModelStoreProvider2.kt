/*
 * Returns the hosting activity's ViewModelStore on each call, so view models scoped through it are
 * shared at activity level.
 */
package ru.sytetor.android.presentation.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
