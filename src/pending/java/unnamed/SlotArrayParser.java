/*
 * Contract for parsing a character sequence into an array of decoro Slots.
 */
package unnamed;

import ru.tinkoff.decoro.slots.Slot;

public interface SlotArrayParser {
    Slot[] parseSlots(CharSequence charSequence);
}
