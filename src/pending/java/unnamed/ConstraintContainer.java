/*
 * Widget container that measures its children through a measurer obtained from its parent and
 * keeps several overlapping pairs of size values. measureWidget looks up and caches the parent's
 * measurer, fills the shared layoutMeasure with the requested behaviours and dimensions, then
 * copies the measured size and baseline back onto the widget. measureChildrenWithSolver does the
 * same for each eligible child, using the parent's measurer directly. Several size setters write
 * more than one field, and resolveOrientation derives the resolved pair from the fallback pair.
 */
package unnamed;

import java.util.HashSet;

public class ConstraintContainer extends WidgetContainer {
    private int horizontalSize = 0;
    private int verticalSize = 0;
    /**
     * Written alongside the resolved values by setResolvedHorizontal, setResolvedVertical and
     * setAllSizes.
     */
    private int baseHorizontal = 0;
    private int baseVertical = 0;
    /**
     * Source values that resolveOrientation copies, possibly swapped, into the resolved pair.
     */
    private int fallbackHorizontal = 0;
    private int fallbackVertical = 0;
    /**
     * Set by the resolved setters, by setFallbackHorizontal and by resolveOrientation.
     */
    private int resolvedHorizontal = 0;
    private int resolvedVertical = 0;
    private boolean optimizationEnabled = false;
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    /**
     * One instance shared by every measure call in this class; each call overwrites its inputs and
     * outputs, so results must be read before measuring again.
     */
    protected ConstraintMeasures.Measure layoutMeasure = new ConstraintMeasures.Measure();
    /**
     * Measurer cached from the parent on the first measureWidget call that finds one.
     */
    ConstraintMeasures.Measurer solver = null;

    public int getMeasuredHeight() {
        return this.measuredHeight;
    }

    public int getMeasuredWidth() {
        return this.measuredWidth;
    }

    public int getVerticalSize() {
        return this.verticalSize;
    }

    public int getResolvedHorizontal() {
        return this.resolvedHorizontal;
    }

    public int getResolvedVertical() {
        return this.resolvedVertical;
    }

    public int getHorizontalSize() {
        return this.horizontalSize;
    }

    public void layoutBounds(int left, int top, int right, int bottom) {
    }

    protected void measureWidget(ConstraintWidget widget, ConstraintWidget.DimensionBehaviour horizontalBehavior, int horizontalDimension, ConstraintWidget.DimensionBehaviour verticalBehavior, int verticalDimension) {
        // Requires a parent that is a LayoutParent and supplies a measurer before the first call,
        // otherwise the cast or the measure call below fails. Once solver is set, the lookup is
        // skipped on later calls.
        while (this.solver == null && getParent() != null) {
            this.solver = ((LayoutParent) getParent()).getMeasurer();
        }
        ConstraintMeasures.Measure measure = this.layoutMeasure;
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.horizontalDimension = horizontalDimension;
        measure.verticalDimension = verticalDimension;
        this.solver.measure(widget, measure);
        // Copies the results back from the shared measure, including whether a baseline exists and
        // its distance.
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(measure.measuredBaseline);
    }

    protected boolean measureChildrenWithSolver() {
        ConstraintWidget constraintWidget = this.parent;
        // Looks up the parent's measurer on every call rather than using the cached solver; with
        // no parent or no measurer nothing is measured and false is returned.
        ConstraintMeasures.Measurer measurer = constraintWidget != null ? ((LayoutParent) constraintWidget).getMeasurer() : null;
        if (measurer == null) {
            return false;
        }
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget child = this.children[i];
            // Null slots and Guideline children are not measured.
            if (child != null && !(child instanceof Guideline)) {
                ConstraintWidget.DimensionBehaviour horizontalBehaviour = child.getDimensionBehaviour(0);
                ConstraintWidget.DimensionBehaviour verticalBehaviour = child.getDimensionBehaviour(1);
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                // children that match constraints in both directions are skipped
                if (horizontalBehaviour == matchConstraint && child.matchConstraintDefaultWidth != 1 && verticalBehaviour == matchConstraint && child.matchConstraintDefaultHeight != 1) {
                    continue;
                }
                // Any remaining MATCH_CONSTRAINT axis is measured as WRAP_CONTENT, with the
                // child's current width or height passed as the dimension.
                if (horizontalBehaviour == matchConstraint) {
                    horizontalBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                }
                if (verticalBehaviour == matchConstraint) {
                    verticalBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                }
                ConstraintMeasures.Measure measure = this.layoutMeasure;
                measure.horizontalBehavior = horizontalBehaviour;
                measure.verticalBehavior = verticalBehaviour;
                measure.horizontalDimension = child.getWidth();
                this.layoutMeasure.verticalDimension = child.getHeight();
                measurer.measure(child, this.layoutMeasure);
                child.setWidth(this.layoutMeasure.measuredWidth);
                child.setHeight(this.layoutMeasure.measuredHeight);
                // Only the baseline distance is copied here; the child's hasBaseline flag keeps
                // its earlier value.
                child.setBaselineDistance(this.layoutMeasure.measuredBaseline);
            }
        }
        // True means a measurer was found, not that any child was actually measured.
        return true;
    }

    public boolean isOptimizationEnabled() {
        return this.optimizationEnabled;
    }

    protected void setOptimizationEnabled(boolean enabled) {
        this.optimizationEnabled = enabled;
    }

    public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        this.measuredWidth = measuredWidth;
        this.measuredHeight = measuredHeight;
    }

    /**
     * Sets the size, base and fallback pairs to one value but leaves the resolved pair as it was.
     */
    public void setAllSizes(int size) {
        this.baseHorizontal = size;
        this.horizontalSize = size;
        this.baseVertical = size;
        this.verticalSize = size;
        this.fallbackHorizontal = size;
        this.fallbackVertical = size;
    }

    public void setVerticalSize(int verticalSize) {
        this.verticalSize = verticalSize;
    }

    public void setFallbackVertical(int fallbackVertical) {
        this.fallbackVertical = fallbackVertical;
    }

    /**
     * Also writes baseHorizontal, so the base and resolved horizontal values match after this
     * call.
     */
    public void setResolvedHorizontal(int resolvedHorizontal) {
        this.baseHorizontal = resolvedHorizontal;
        this.resolvedHorizontal = resolvedHorizontal;
    }

    public void setResolvedVertical(int resolvedVertical) {
        this.baseVertical = resolvedVertical;
        this.resolvedVertical = resolvedVertical;
    }

    /**
     * Besides storing the fallback, overwrites both resolved values with it:
     * setFallbackHorizontal(12) leaves resolvedHorizontal and resolvedVertical at 12 and
     * fallbackVertical unchanged.
     */
    public void setFallbackHorizontal(int fallbackHorizontal) {
        this.fallbackHorizontal = fallbackHorizontal;
        this.resolvedHorizontal = fallbackHorizontal;
        this.resolvedVertical = fallbackHorizontal;
    }

    public void setHorizontalSize(int horizontalSize) {
        this.horizontalSize = horizontalSize;
    }

    @Override
    public void onLayout(LayoutParent measurer) {
        // Marks every child dirty so it is measured again; the passed LayoutParent is not used.
        markAllDirty();
    }

    /**
     * Does nothing when both fallbacks are zero or negative. Otherwise copies the fallback pair
     * into the resolved pair, swapped when blocked is true: with fallbacks 10 and 20, blocked
     * gives resolved 20 and 10, unblocked gives 10 and 20. One positive fallback is enough, so a
     * non-positive partner is copied as it is.
     */
    public void resolveOrientation(boolean blocked) {
        int i = this.fallbackHorizontal;
        if (i <= 0 && this.fallbackVertical <= 0) {
            return;
        }
        if (blocked) {
            this.resolvedHorizontal = this.fallbackVertical;
            this.resolvedVertical = i;
        } else {
            this.resolvedHorizontal = i;
            this.resolvedVertical = this.fallbackVertical;
        }
    }

    public void markAllDirty() {
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget constraintWidget = this.children[i];
            if (constraintWidget != null) {
                constraintWidget.setDirty(true);
            }
        }
    }

    /**
     * True if any of the first childCount slots is in the set; a null slot matches only if the set
     * contains null.
     */
    public boolean containsWidget(HashSet<ConstraintWidget> set) {
        for (int i = 0; i < this.childCount; i++) {
            if (set.contains(this.children[i])) {
                return true;
            }
        }
        return false;
    }
}
