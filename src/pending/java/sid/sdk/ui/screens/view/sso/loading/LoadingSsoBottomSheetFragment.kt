/*
 * Shows a bottom sheet drawn with Compose whose content can cancel the dialog; cancelling runs
 * onCancel, which is the only reader of vm, so the view model is first built there.
 */
package sid.sdk.ui.screens.view.sso.loading

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.y

import sid.sdk.ui.screens.view.defaults.SIDBottomSheetDialogFragment

import unnamed.kb9
import unnamed.kr9
import unnamed.ol9
import unnamed.qn8
import unnamed.w33
import unnamed.wo9
import unnamed.yy2

class LoadingSsoBottomSheetFragment : SIDBottomSheetDialogFragment() {

    // Resolved through the SDK's own DI container, which exists only after SID initialization
    private val vm: kb9 by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = (kr9(this).invoke() as qn8).viewModelStore
        val extras = defaultViewModelCreationExtras
        val scope = wo9.a?.b()?.d()?.c()
            ?: error("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
        w33.a(kb9::class, viewModelStore, extras, null, scope, null)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Stop the running job once the sheet is cancelled
        vm.B.k?.a()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(y.c)
            setContent {
                yy2.a {
                    ol9.a(300L) {
                        // DialogFragment listens for its dialog's cancel, so this call ends in
                        // onCancel; while dialog is null, nothing happens.
                        dialog?.cancel()
                    }
                }
            }
        }

}
