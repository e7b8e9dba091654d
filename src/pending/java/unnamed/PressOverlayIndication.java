/*
 * Singleton factory that, during composition, collects press, hover and focus states from an
 * interaction source and remembers a drawing callback built from them. The callback draws the
 * content and then a black rectangle over its full size: a stronger one while pressed, a lighter
 * one while hovered or focused. The states are read at draw time, so the remembered callback
 * follows interaction changes without being rebuilt.
 */
package unnamed;

final class PressOverlayIndication implements AdapterFactory {

    public static final PressOverlayIndication INSTANCE = new PressOverlayIndication();

    private PressOverlayIndication() {}

    @Override
    public Callback2 create(final MenuItemsProvider interactionSource, Composer composer, int i) {
        // Opens the outer group that is closed just before the return; each start must be matched
        // by an end in nested order, or the composer's groups go out of step.
        composer.startReplaceableGroup(
                1683566979
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    1683566979,
                    i,
                    -1,
                    "androidx.compose.foundation.DefaultDebugIndication.rememberUpdatedInstance (Indication.kt:166)"
            );
        }

        // Each collector gets i masked with 0b1110, passing on only the change bits that belong to
        // interactionSource.
        final State<Boolean> isPressed = PressInteractionKt.collectIsPressedAsState(
                interactionSource,
                composer,
                i & 0b1110
        );

        final State<Boolean> isHovered = HoverInteractionKt.collectIsHoveredAsState(
                interactionSource,
                composer,
                i & 0b1110
        );

        final State<Boolean> isFocused = FocusInteractionKt.collectIsFocusedAsState(
                interactionSource,
                composer,
                i & 0b1110
        );

        composer.startReplaceableGroup(
                1157296644
        );
        // The callback is rebuilt only when interactionSource differs from the previous
        // composition or nothing is stored yet; otherwise the remembered instance and the State
        // objects it holds are reused.
        final boolean changed = composer.changed(
                interactionSource
        );
        Object presser = composer.rememberedValue();
        if (changed || presser == Composer.Companion.getEmpty()) {
            final PressOverlayInstance newInstance = new PressOverlayInstance(
                    isPressed,
                    isHovered,
                    isFocused
            );
            presser = newInstance;
            composer.updateRememberedValue(
                    newInstance
            );
        }
        composer.endReplaceableGroup();
        final PressOverlayInstance userRipple = (PressOverlayInstance) presser;

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return userRipple;
    }

    private static final class PressOverlayInstance implements Callback2 {

        private final State<Boolean> isPressed;

        private final State<Boolean> isHovered;

        private final State<Boolean> isFocused;

        public PressOverlayInstance(
                final State<Boolean> isPressed,
                final State<Boolean> isHovered,
                final State<Boolean> isFocused) {
            this.isPressed = isPressed;
            this.isHovered = isHovered;
            this.isFocused = isFocused;
        }

        @Override
        public void onResult(final ContentDrawScope contentDrawScope) {
            // Content is drawn first so the overlay lies on top of it.
            contentDrawScope.drawContent();

            // Pressed takes priority: an item that is pressed and also focused gets only the 0.3f
            // overlay, not both.
            if (isPressed.getValue()) {
                DrawScopeDefaults.drawRect(
                        contentDrawScope,
                        Color2.copy$default(
                                Color2.Companion.getBlack(),
                                0.3f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                        ),
                        0L,
                        contentDrawScope.getSize(),
                        0.0f,
                        null,
                        null,
                        0,
                        122,
                        null
                );
            } else if (isHovered.getValue() || isFocused.getValue()) {
                // Hover and focus share the same 0.1f overlay; with none of the three states set,
                // only the content is drawn.
                DrawScopeDefaults.drawRect(
                        contentDrawScope,
                        Color2.copy$default(
                                Color2.Companion.getBlack(),
                                0.1f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                        ),
                        0L,
                        contentDrawScope.getSize(),
                        0.0f,
                        null,
                        null,
                        0,
                        122,
                        null
                );
            }
        }
    }

}
