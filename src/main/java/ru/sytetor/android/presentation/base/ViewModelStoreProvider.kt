/*
 * Returns the host activity's view model store instead of the fragment's own.
 */
package ru.sytetor.android.presentation.base

import androidx.fragment.app.Fragment

private val ViewModelStoreProvider =
    { fragment: Fragment -> fragment.requireActivity().viewModelStore }
