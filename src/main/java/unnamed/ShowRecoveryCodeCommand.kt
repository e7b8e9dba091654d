package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.auth.CodeInputArgs
import ru.sytetor.android.presentation.auth.CodeInputAuthFragment

/**
 * The SMS code screen (CodeInputAuthFragment) that the legacy password screens open: the phone, when
 * the code was sent and how long to wait for the next one, as the server answered.
 */
class ShowRecoveryCodeCommand(private val params: RecoveryCodeParams) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = CodeInputAuthFragment().apply {
        arguments = CodeInputArgs(
            AuthorizationType.AUTHORIZATION_BY_PHONE_ONLY,
            params.phone,
            params.sendTime?.let { DateParser.parse(it) }?.let { it.timeInMillis / 1000 },
            params.nextEventWait.toString(),
            params.verificationMethod?.let { VerificationType.fromString(it) },
        ).toBundle()
    }
}
