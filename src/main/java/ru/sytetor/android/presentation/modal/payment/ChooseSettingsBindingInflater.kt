/*
 * Wraps the generated binding's inflate function in a function object, so the dialog's base class
 * can inflate this layout.
 */
package ru.sytetor.android.presentation.modal.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sytetor.android.databinding.FragmentPaymentsChooseSettingsBinding

internal object ChooseSettingsBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean,
) -> FragmentPaymentsChooseSettingsBinding by FragmentPaymentsChooseSettingsBinding::inflate
