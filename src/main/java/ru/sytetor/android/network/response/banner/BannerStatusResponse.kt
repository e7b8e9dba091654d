package ru.sytetor.android.network.response.banner

/**
 * The two-chargers banner's status (TwoBanksBannerApi: its availability, and the answer when it was
 * shown), parsed by Gson. Nothing in the tree reads a field of it, so it declares none.
 */
class BannerStatusResponse
