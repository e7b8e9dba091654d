/*
 * Wraps a pointer-change map and a pointer event source for one gesture, exposing the map, the
 * source's current MotionEvent and a pressed flag. A pointer's down state is found by scanning the
 * source's current pointer list rather than the map.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class GestureState {

    private final LongKeyMap<PointerChange> events;
    private final PointerEventSource eventSource;
    private boolean pressed;

    public GestureState(LongKeyMap<PointerChange> events, PointerEventSource eventSource) {
        this.events = events;
        this.eventSource = eventSource;
    }

    public final LongKeyMap<PointerChange> getEvents() {
        return events;
    }

    public final MotionEvent getMotionEvent() {
        return eventSource.getMotionEvent();
    }

    public final boolean isPressed() {
        return pressed;
    }

    /**
     * Returns the down flag of the pointer with the given id, or false if no such pointer exists.
     */
    public final boolean isPointerDown(long pointerId) {
        // Linear scan in list order; the first pointer whose id matches wins, so any later
        // duplicate is ignored.
        List<PointerData> changes = eventSource.getPointers();
        int size = changes.size();
        PointerData pointerInputChange = null;
        int i = 0;
        while (true) {
            if (i < size) {
                Object element = changes.get(i);
                if (PointerId.areEqual(((PointerData)element).getId(), pointerId)) {
                    pointerInputChange = (PointerData)element;
                    break;
                } else {
                    i++;
                }
                continue;
            }
            break;
        }
        // An id not in the list, including when the list is empty, yields false.
        return pointerInputChange != null ? pointerInputChange.isDown() : false;
    }
}
