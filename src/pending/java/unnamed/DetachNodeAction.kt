package unnamed

/** Calls [mq.S1] on the given node. */
internal val DetachNodeAction: (mq) -> Unit = { it.S1() }
