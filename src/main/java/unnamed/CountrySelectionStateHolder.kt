package unnamed

/** The state of a screen driven by an MviViewModel (MviFragment renders it). */
interface CountrySelectionStateHolder
