package ru.sytetor.android.presentation.powerbank.validation

/** What the legacy station check's button does next: go on to the rent, take at once (a subscription), or return. */
enum class NextStep {
    CONTINUE,
    CREATE_ORDER,
    FINISH_ORDER,
}
