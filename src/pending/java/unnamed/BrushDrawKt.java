/*
 * Draws a shape outcome onto a DrawScope, filling it either with a Brush or with a packed color
 * value. Both draw methods dispatch on the three Outcome variants. A Failure draws the plain
 * rectangle given as its reason. A Success draws its deferred path when one exists and otherwise a
 * round rectangle. A Pending draws its deferred path. The $default companions replace flagged
 * parameters from a bit mask before delegating, and the private helpers turn rectangle edges into
 * the packed offset and size longs that the draw calls take.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class BrushDrawKt {
    public static final boolean isUniformBounds(RoundRect roundRect) {
        return hasUniformBounds(roundRect);
    }

    /**
     * Brush variant. Only the top-left corner's x radius is read for the round rectangle, so the
     * corner radius passed to drawRoundRect comes from that single value whatever the other
     * corners hold.
     */
    public static final void drawContent(DrawScope drawScope, Outcome outcome, Brush brush, float alpha, DrawStyle drawStyle, ColorFilter colorFilter, int blendMode) {
        if (outcome instanceof Outcome.Failure) {
            Rect2 reason = ((Outcome.Failure) outcome).getReason();
            drawScope.drawRect(brush, offsetOf(reason), sizeOf(reason), alpha, drawStyle, colorFilter, blendMode);
            return;
        }
        Path deferredPath;
        if (outcome instanceof Outcome.Success) {
            Outcome.Success success = (Outcome.Success) outcome;
            deferredPath = success.getDeferred();
            // A Success carrying a deferred path falls through to drawPath below; only a null path
            // makes it use the round rectangle value.
            if (deferredPath == null) {
                RoundRect value = success.getValue();
                float radius = CornerRadius.getX(value.getTopLeft());
                drawScope.drawRoundRect(brush, offsetOf(value), sizeOf(value), FloatPacking.packFloatsWithDefault(radius, 0.0f, 2, null), alpha, drawStyle, colorFilter, blendMode);
                return;
            }
        } else if (outcome instanceof Outcome.Pending) {
            // Pending carries no round rectangle, so its deferred path is what gets drawn.
            deferredPath = ((Outcome.Pending) outcome).getDeferred();
        } else {
            // Any Outcome that is none of the three handled variants ends in
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        drawScope.drawPath(deferredPath, brush, alpha, drawStyle, colorFilter, blendMode);
    }

    /**
     * Bits in defaults mark parameters to replace: 4 resets alpha to 1, 8 sets the style to Fill,
     * 16 clears the filter to null, and 32 takes DrawScope's default blend mode. For example
     * defaults = 36 (4 | 32) draws with alpha 1 and the default blend mode but keeps the passed
     * style and filter. The handler argument is not read.
     */
    public static void drawContent$default(DrawScope drawScope, Outcome outcome, Brush brush, float alpha, DrawStyle drawStyle, ColorFilter colorFilter, int blendMode, int defaults, Object handler) {
        if ((defaults & 4) != 0) {
            alpha = 1.0f;
        }
        float resolvedAlpha = alpha;
        if ((defaults & 8) != 0) {
            drawStyle = Fill.INSTANCE;
        }
        DrawStyle resolvedStyle = drawStyle;
        if ((defaults & 16) != 0) {
            colorFilter = null;
        }
        ColorFilter resolvedFilter = colorFilter;
        int defaultBlendMode = defaults & 32;
        DrawScope.Companion companion = DrawScope.Companion;
        drawContent(drawScope, outcome, brush, resolvedAlpha, resolvedStyle, resolvedFilter, defaultBlendMode != 0 ? companion.getDefaultBlendMode() : blendMode);
    }

    /**
     * Same dispatch as drawContent but fills with a packed color. In its drawRoundRect call the
     * style argument comes before alpha, unlike the other draw calls in this file.
     */
    public static final void drawContentAtOffset(DrawScope drawScope, Outcome outcome, long color, float alpha, DrawStyle drawStyle, ColorFilter colorFilter, int blendMode) {
        if (outcome instanceof Outcome.Failure) {
            Rect2 reason = ((Outcome.Failure) outcome).getReason();
            drawScope.drawRect(color, offsetOf(reason), sizeOf(reason), alpha, drawStyle, colorFilter, blendMode);
            return;
        }
        Path deferredPath;
        if (outcome instanceof Outcome.Success) {
            Outcome.Success success = (Outcome.Success) outcome;
            deferredPath = success.getDeferred();
            if (deferredPath == null) {
                RoundRect value = success.getValue();
                float radius = CornerRadius.getX(value.getTopLeft());
                drawScope.drawRoundRect(color, offsetOf(value), sizeOf(value), FloatPacking.packFloatsWithDefault(radius, 0.0f, 2, null), drawStyle, alpha, colorFilter, blendMode);
                return;
            }
        } else if (outcome instanceof Outcome.Pending) {
            deferredPath = ((Outcome.Pending) outcome).getDeferred();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        drawScope.drawPath(deferredPath, color, alpha, drawStyle, colorFilter, blendMode);
    }

    /**
     * Reads the same default bits as drawContent$default (4 alpha, 8 style, 16 filter, 32 blend
     * mode); the color argument has no default bit.
     */
    public static void drawContentAtOffset$default(DrawScope drawScope, Outcome outcome, long color, float alpha, DrawStyle drawStyle, ColorFilter colorFilter, int blendMode, int defaults, Object handler) {
        if ((defaults & 4) != 0) {
            alpha = 1.0f;
        }
        float resolvedAlpha = alpha;
        if ((defaults & 8) != 0) {
            drawStyle = Fill.INSTANCE;
        }
        DrawStyle resolvedStyle = drawStyle;
        if ((defaults & 16) != 0) {
            colorFilter = null;
        }
        ColorFilter resolvedFilter = colorFilter;
        int defaultBlendMode = defaults & 32;
        DrawScope.Companion companion = DrawScope.Companion;
        drawContentAtOffset(drawScope, outcome, color, resolvedAlpha, resolvedStyle, resolvedFilter, defaultBlendMode != 0 ? companion.getDefaultBlendMode() : blendMode);
    }

    /**
     * True only when all four corners share one x radius and all four share one y radius; x and y
     * may differ from each other. For example four corners of 8 by 4 pass, but one corner of 8 by
     * 5 fails the y check.
     */
    private static final boolean hasUniformBounds(RoundRect roundRect) {
        boolean sameX = CornerRadius.getX(roundRect.getTopLeft()) == CornerRadius.getX(roundRect.getTopRight()) && CornerRadius.getX(roundRect.getTopRight()) == CornerRadius.getX(roundRect.getBottomRight()) && CornerRadius.getX(roundRect.getBottomRight()) == CornerRadius.getX(roundRect.getBottomLeft());
        int sameY = (CornerRadius.getY(roundRect.getTopLeft()) == CornerRadius.getY(roundRect.getTopRight()) && CornerRadius.getY(roundRect.getTopRight()) == CornerRadius.getY(roundRect.getBottomRight()) && CornerRadius.getY(roundRect.getBottomRight()) == CornerRadius.getY(roundRect.getBottomLeft())) ? 1 : 0;
        if (!sameX || sameY == 0) {
            return false;
        }
        return true;
    }

    /**
     * Packs width and height into the single long that the draw calls take as a size.
     */
    private static final long sizeOf(Rect2 rect) {
        return SizeKt.of(rect.getWidth(), rect.getHeight());
    }

    private static final long sizeOf(RoundRect roundRect) {
        return SizeKt.of(roundRect.getWidth(), roundRect.getHeight());
    }

    /**
     * Packs left and top into the single long used as the draw origin.
     */
    private static final long offsetOf(Rect2 rect) {
        return OffsetFactory.of(rect.getLeft(), rect.getTop());
    }

    private static final long offsetOf(RoundRect roundRect) {
        return OffsetFactory.of(roundRect.getLeft(), roundRect.getTop());
    }
}
