/*
 * Gives fragments their host activity's default view model factory.
 */
package ru.sytetor.android.presentation.base

import androidx.fragment.app.Fragment

private val ViewModelFactoryProvider =
    { fragment: Fragment -> fragment.requireActivity().defaultViewModelProviderFactory }
