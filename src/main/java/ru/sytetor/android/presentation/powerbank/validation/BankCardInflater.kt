/*
 * Exposes FragmentPowerbankCheckingBinding's inflate function as a BindingInflaterFunction through
 * delegation.
 */
package ru.sytetor.android.presentation.powerbank.validation

import ru.sytetor.android.databinding.FragmentPowerbankCheckingBinding

internal object BankCardInflater : BindingInflaterFunction by FragmentPowerbankCheckingBinding::inflate
