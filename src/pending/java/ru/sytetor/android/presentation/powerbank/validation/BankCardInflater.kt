package ru.sytetor.android.presentation.powerbank.validation

import ru.sytetor.android.databinding.FragmentPowerbankCheckingBinding
import binding.BindingInflaterFunction

/**
 * Reuses the generated inflate of FragmentPowerbankCheckingBinding as the fragment's inflater.
 */
internal object BankCardInflater : BindingInflaterFunction by FragmentPowerbankCheckingBinding::inflate
