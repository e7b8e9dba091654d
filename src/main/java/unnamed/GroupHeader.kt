package unnamed

/** The first row of a LeadingItemGroup, told of the group it heads. */
interface GroupHeader {
    fun attachToGroup(group: LeadingItemGroup)
}
