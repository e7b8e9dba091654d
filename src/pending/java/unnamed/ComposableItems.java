/*
 * Measure scope that composes content for a key and returns its measurables.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public interface ComposableItems extends MeasureScope {
    List<Measurable> composeItems(Object key, Function2<? super Composer, ? super Integer, Unit> content);
}
