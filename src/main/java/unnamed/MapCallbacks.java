package unnamed;

import moxy.viewstate.strategy.alias.AddToEndSingle;

/**
 * What the map presenter asks of the map screen beyond drawing: the sign-in choice for a guest.
 */
public interface MapCallbacks {
    /**
     * AddToEndSingle: a view attaching later still gets the sign-in choice once.
     */
    @AddToEndSingle
    void openAuthCard();
}
