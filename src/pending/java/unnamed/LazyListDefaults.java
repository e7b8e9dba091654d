/*
 * Supplies shared defaults for a lazy list: a 1 dp padding value, an empty measure result used as
 * the starting state, and a composable that creates a LazyListState and keeps it across
 * recompositions and saved state. rememberLazyListState must open and close its replaceable groups
 * in matching pairs, because the Composer tracks its position by group.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LazyListDefaults {
    private static final float initialPadding = Dimensions.dp(1);
    private static final LazyListMeasureResult defaultState;

    static {
        // Empty layout result: zero size, no alignment lines, nothing to place.
        MeasureResult emptyMeasureResult = new MeasureResult() {
            // Never assigned, so width and height stay 0 and the result has zero size.
            private int height;
            private int width;
            private final Map<AlignmentLine, Integer> alignmentLines = MapsKt.emptyMap();

            @Override
            public Map<AlignmentLine, Integer> getAlignmentLines() {
                return alignmentLines;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public void placeChildren() {
            }
        };
        List emptyItems = CollectionsKt.emptyList();
        // Built once in the static block and shared by every caller of getDefaultState; it holds
        // no items and a vertical orientation.
        defaultState = new LazyListMeasureResult(null, 0, false, 0.0F, emptyMeasureResult, 0.0F, false, emptyItems, 0, 0, 0, false, Orientation.Vertical, 0, 0);
    }

    public static final float getInitialPadding() {
        return initialPadding;
    }

    public static final LazyListMeasureResult getDefaultState() {
        return defaultState;
    }

    public static final LazyListState rememberLazyListState(int index, int offset, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1470655220);
        // Bit 1 of defaults means the caller left index out and bit 2 that it left offset out, so
        // for example defaults 3 starts at item 0 with offset 0.
        if ((defaults & 1) != 0) {
            index = 0;
        }
        if ((defaults & 2) != 0) {
            offset = 0;
        }
        // Trace events are emitted only while a trace is running, and the end call below is
        // guarded by the same check so start and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1470655220, changed, -1, "androidx.compose.foundation.lazy.rememberLazyListState (LazyListState.kt:77)");
        }
        Object[] inputs = new Object[0];
        Saver saver = LazyListState.Companion.getSaver();
        composer.startReplaceableGroup(2079514038);
        // Both values are checked with the non-short-circuiting | so the composer records each of
        // them on every pass.
        boolean invalid = composer.changed(index) | composer.changed(offset);
        Object rememberedValue = composer.rememberedValue();
        // A new initializer is stored when index or offset changed or nothing has been remembered
        // yet; otherwise the earlier one is reused.
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            final int initialIndex = index;
            final int initialOffset = offset;
            rememberedValue = (Function0<LazyListState>) () -> new LazyListState(initialIndex, initialOffset);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 initializer = (Function0) rememberedValue;
        composer.endReplaceableGroup();
        // rememberSaveable calls the initializer only when no state exists yet and none can be
        // restored through the LazyListState saver, so a later change of index or offset does not
        // reset a state that already exists.
        LazyListState state = (LazyListState) RememberSaveableKt.rememberSaveable(inputs, saver, (String) null, initializer, composer, 72, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return state;
    }
}
