/*
 * Uses the producer's extras when given, else the host activity's default creation extras.
 */
package ru.sytetor.android.presentation.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private val CreationExtrasProvider =
    { extrasProducer: (() -> CreationExtras)?, fragment: Fragment -> extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras }
