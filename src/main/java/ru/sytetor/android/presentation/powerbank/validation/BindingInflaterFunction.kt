package ru.sytetor.android.presentation.powerbank.validation

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sytetor.android.databinding.FragmentPowerbankCheckingBinding

/** The inflate function that BaseBindingFragment takes, for the legacy check's binding (BankCardInflater). */
typealias BindingInflaterFunction = (LayoutInflater, ViewGroup?, Boolean) -> FragmentPowerbankCheckingBinding
