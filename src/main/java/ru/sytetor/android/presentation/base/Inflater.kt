/*
 * Exposes FragmentMapBinding.inflate as a function object, delegating every call to that inflater.
 */
package ru.sytetor.android.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sytetor.android.databinding.FragmentMapBinding

private object Inflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapBinding by FragmentMapBinding::inflate
