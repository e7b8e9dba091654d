/*
 * Collects path modifiers and applies them to an Android Path.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathModifierList {
    private final List<PathModifier> items = new ArrayList<PathModifier>();

    void add(PathModifier modifier) {
        items.add(modifier);
    }

    public void applyTo(Path path) {
        // Walks backwards, so the most recently added modifier is applied first.
        for (int i = items.size() - 1; i >= 0; i--) {
            PathModifierUtils.applyModifier(path, items.get(i));
        }
    }
}
