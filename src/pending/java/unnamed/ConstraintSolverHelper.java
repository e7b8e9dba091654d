/*
 * Helps a linear-constraint layout solver with bit-flag tests and with fixing a MATCH_PARENT child
 * to its parent's inner size. For each axis where the parent does not wrap its content and the
 * child matches the parent, the child's two edge anchors get solver variables pinned by equalities
 * to the margins. The child's resolution on that axis is then marked 2; otherwise it stays -1.
 */
package unnamed;

public class ConstraintSolverHelper {
    static boolean[] dimensionFlags = new boolean[3];

    /**
     * True only when every bit of flag is set in flags: with flags 0b0110 and flag 0b0010 the AND
     * is 0b0010, so true; with flag 0b0011 it is 0b0010, so false. A flag of 0 always gives true.
     */
    public static final boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    // Pins a MATCH_PARENT widget inside a non-wrapping parent directly to the parent's edges.
    static void applyMatchParentConstraints(ConstraintWidgetContainer layout, LinearSystem system, ConstraintWidget widget) {
        ConstraintWidget.DimensionBehaviour horizontalBehaviour = layout.dimensionBehaviours[0];
        ConstraintWidget.DimensionBehaviour wrapContent = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        // Both resolutions are reset first, so an axis that is not pinned below stays at -1.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if (horizontalBehaviour != wrapContent && widget.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int left = widget.left.margin;
            // With an inner width of 300, a left margin of 10 and a right margin of 20, left is 10
            // and right is 280, so the width is 270.
            int right = layout.getInnerWidth() - widget.right.margin;
            ConstraintAnchor leftAnchor = widget.left;
            leftAnchor.solverVariable = system.createObjectVariable(leftAnchor);
            ConstraintAnchor rightAnchor = widget.right;
            rightAnchor.solverVariable = system.createObjectVariable(rightAnchor);
            system.addEquality(widget.left.solverVariable, left);
            system.addEquality(widget.right.solverVariable, right);
            widget.horizontalResolution = 2;
            widget.setHorizontalDimension(left, right);
        }
        if (layout.dimensionBehaviours[1] != wrapContent && widget.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int top = widget.top.margin;
            int bottom = layout.getInnerHeight() - widget.bottom.margin;
            ConstraintAnchor topAnchor = widget.top;
            topAnchor.solverVariable = system.createObjectVariable(topAnchor);
            ConstraintAnchor bottomAnchor = widget.bottom;
            bottomAnchor.solverVariable = system.createObjectVariable(bottomAnchor);
            system.addEquality(widget.top.solverVariable, top);
            system.addEquality(widget.bottom.solverVariable, bottom);
            // A baseline is pinned only when the widget has a positive baseline distance or its
            // visibility equals 8.
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                ConstraintAnchor baselineAnchor = widget.baseline;
                baselineAnchor.solverVariable = system.createObjectVariable(baselineAnchor);
                // With a top margin of 5 and a baseline distance of 12, the baseline is fixed at
                // 17.
                system.addEquality(widget.baseline.solverVariable, top + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        }
    }
}
