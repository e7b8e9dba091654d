package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.sytetor.android.presentation.partners.info.PartnerInfoFragment

/**
 * One partner's offer (PartnerInfoFragment): by id and title, or from a push's arguments, which
 * carry the partner info.
 */
class SelectedPartnerScreen private constructor(
    private val id: String?,
    private val title: String?,
    private val partnerInfo: Bundle?
) : FragmentScreen {

    constructor(screen: String?, title: String) : this(screen, title, null)

    constructor(arguments: Bundle) : this(null, null, arguments)

    override fun createFragment(factory: FragmentFactory): Fragment =
        PartnerInfoFragment.newInstance(id, title, partnerInfo)
}
