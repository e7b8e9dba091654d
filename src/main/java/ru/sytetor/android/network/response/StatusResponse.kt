package ru.sytetor.android.network.response

/** GET /status: the server's state; any answer means it is up. */
class StatusResponse(val status: String?)
