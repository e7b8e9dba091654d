package ru.sytetor.android.presentation.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Fallback вспомогательных значений создания из активности.
private val CreationExtrasFallbackProvider =
    { extrasProducer: (() -> CreationExtras)?, fragment: Fragment -> extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras }
