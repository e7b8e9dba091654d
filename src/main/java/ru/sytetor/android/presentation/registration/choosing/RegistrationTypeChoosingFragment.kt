/*
 * Bottom sheet offering a guest the ways to sign in. The phone button logs a tap, closes the sheet
 * and navigates to the phone screen. Each bot button appears only when its messenger's package is
 * installed; a tap logs an event named after the bot type and starts the bot with the tracker's
 * session id. The bot is given one callback that dismisses the sheet and one that hides the
 * button. Dependencies are injected in onAttach, and the view binding is held only between
 * onCreateView and onDestroyView.
 */
package ru.sytetor.android.presentation.registration.choosing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.sytetor.android.databinding.FragmentRegistrationTypeChoosingBinding
import unnamed.BotType
import unnamed.EventTracker
import unnamed.Injector
import unnamed.MessengerBotLauncher
import unnamed.PhoneRegistrationScreen
import unnamed.onDebouncedClick

/**
 * The sign-in choice for a guest (opened by the map's openAuthCard): by phone number, or through
 * the Telegram or WhatsApp bot, each shown only when that messenger is installed. A bot opens
 * with this device's id; once it opens, the sheet closes.
 */
class RegistrationTypeChoosingFragment : BottomSheetDialogFragment() {

    lateinit var router: Router
    lateinit var botManager: MessengerBotLauncher
    lateinit var analyticsManager: EventTracker

    private var binding: FragmentRegistrationTypeChoosingBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs first so the lateinit fields are set before onViewCreated reads them;
        // reading an unset one would throw.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRegistrationTypeChoosingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.vpnDescription.root.visibility = View.GONE
        binding.phoneAuthButton.root.onDebouncedClick {
            analyticsManager.trackEvent("login_phone_tap")
            dismiss()
            router.navigateTo(PhoneRegistrationScreen())
        }
        bindBot(binding.telegramAuthButton.root, BotType.TELEGRAM)
        bindBot(binding.whatsappAuthButton.root, BotType.WHATSAPP)
        binding.button.onDebouncedClick { dismiss() }
    }

    private fun bindBot(button: View, botType: BotType) {
        button.visibility = if (botManager.isPackageInstalled(botType.packageName)) View.VISIBLE else View.GONE
        button.onDebouncedClick {
            // The event name is built from the enum name, so TELEGRAM gives login_telegram_tap.
            analyticsManager.trackEvent("login_${botType.name.lowercase()}_tap")
            botManager.startBot(
                botType,
                analyticsManager.sessionId,
                { dismiss() },
                { button.visibility = View.GONE },
            )
        }
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the sheet from holding destroyed views; onViewCreated returns
        // early whenever it is null.
        binding = null
        super.onDestroyView()
    }
}
