package ru.sytetor.android.presentation.base

import androidx.fragment.app.Fragment

// Fallback фабрики ViewModel для общей ViewModel активности.
private val ViewModelFactoryFallbackProvider =
    { fragment: Fragment -> fragment.requireActivity().defaultViewModelProviderFactory }
