package unnamed

/**
 * A screen told which button of a sheet was used to go on to take a power bank.
 */
interface TakePowerBankListener {
    fun onTakePowerBank(buttonKey: String)
}
