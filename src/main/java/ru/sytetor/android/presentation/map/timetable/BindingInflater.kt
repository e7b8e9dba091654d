/*
 * Adapts the generated inflate method of the working-time bottom sheet binding to a plain function
 * value, so a base fragment constructor can take it.
 */
package ru.sytetor.android.presentation.map.timetable

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.sytetor.android.databinding.WorkingTimeBottomSheetBinding

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> WorkingTimeBottomSheetBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) =
        WorkingTimeBottomSheetBinding.inflate(inflater, root, attachToRoot)
}
