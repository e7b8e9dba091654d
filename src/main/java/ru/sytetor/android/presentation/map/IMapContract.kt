package ru.sytetor.android.presentation.map

/** What the map's cards tell the map fragment that hosts them. */
interface IMapContract {
    /** Implemented by the fragment that hosts the station card (MapItemCardFragment). */
    interface IMapCardToMap {
        fun onCardViewDestroyed(isDestroyed: Boolean)
    }
}
