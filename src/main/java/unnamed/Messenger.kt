/*
 * Names each messenger flavor of the build by its string; Kind points at the one flavor whose
 * setup is production-only.
 */
package unnamed

/**
 * The build's messenger flavor dimension. Kind is the flavor whose SberPay setup is production-only.
 */
interface Messenger {
    /**
     * Lowercase flavor name, compared as a string.
     */
    val messengerName: String

    object Production : Messenger {
        override val messengerName = "production"
    }

    object Staging : Messenger {
        override val messengerName = "staging"
    }

    object Beta : Messenger {
        override val messengerName = "beta"
    }

    object Demo : Messenger {
        override val messengerName = "demo"
    }

    object Internal : Messenger {
        override val messengerName = "internal"
    }

    object Canary : Messenger {
        override val messengerName = "canary"
    }

    object Qa : Messenger {
        override val messengerName = "qa"
    }

    object Sandbox : Messenger {
        override val messengerName = "sandbox"
    }

    /**
     * key is read from Production on each access, so it always equals "production".
     */
    object Kind {
        val key: String get() = Production.messengerName
    }
}
