/*
 * Supplies the view-binding inflate function for the confirmation screen by delegating the
 * function type to FragmentConfirmationAuthBinding::inflate.
 */
package ru.sytetor.android.presentation.registration.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sytetor.android.databinding.FragmentConfirmationAuthBinding

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentConfirmationAuthBinding
	by FragmentConfirmationAuthBinding::inflate
