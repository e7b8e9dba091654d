package unnamed

/** Calls [mq.O1] on the given node. */
internal val AttachNodeAction: (mq) -> Unit = { it.O1() }
