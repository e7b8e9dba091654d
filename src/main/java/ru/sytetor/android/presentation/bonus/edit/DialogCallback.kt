/*
 * A dialog button listener whose positive and negative handlers both do nothing; it is used for
 * the bonus error dialog.
 */
package ru.sytetor.android.presentation.bonus.edit

import androidx.fragment.app.DialogFragment
import unnamed.ConfirmDialogFragment

class DialogCallback : ConfirmDialogFragment.ButtonListener {
    override fun onNegativeClick(dialog: DialogFragment) {

    }

    override fun onPositiveClick(dialog: DialogFragment) {

    }
}
