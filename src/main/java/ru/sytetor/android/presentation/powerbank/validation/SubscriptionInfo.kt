package ru.sytetor.android.presentation.powerbank.validation

/** The user's subscription as the legacy check shows it: its hours, its price and its period, where known. */
class SubscriptionInfo(val workTime: String?, val price: String?, val validPeriodInDays: Int?)
