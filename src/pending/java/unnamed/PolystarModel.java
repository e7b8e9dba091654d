/*
 * Immutable description of a star or polygon shape. It holds a name, a kind, an animatable point
 * count, position, inner and outer radius and roundness, rotation, and two flags. toContent turns
 * it into a PolystarShapeContent for a layer and passes this model along, so the content reads
 * values through the getters. The nested Type maps the integer codes 1 and 2 to STAR and POLYGON.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.o;

public class PolystarModel implements ContentModel {
    private final String name;
    private final AnimatableFloatValue outerRadius;
    private final AnimatableFloatValue outerRoundness;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatableFloatValue points;
    private final AnimatableFloatValue rotation;
    private final AnimatableFloatValue innerRoundness;
    private final AnimatableFloatValue innerRadius;
    private final PolystarModel.Type type;
    private final boolean hidden;
    private final boolean reversed;

    /**
     * Arguments are stored as given, with no null checks. The parameter order puts inner radius
     * before outer radius and inner roundness before outer roundness, which differs from the field
     * order.
     */
    public PolystarModel(String name, Type type, AnimatableFloatValue points, AnimatableValue<PointF, PointF> position, AnimatableFloatValue innerRadius, AnimatableFloatValue outerRadius, AnimatableFloatValue innerRoundness, AnimatableFloatValue outerRoundness, AnimatableFloatValue rotation, boolean hidden, boolean reversed) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundness = innerRoundness;
        this.outerRoundness = outerRoundness;
        this.rotation = rotation;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    /**
     * The composition argument is not used; the drawable and the layer go to the content together
     * with this model.
     */
    @Override
    public Painter toContent(o drawable, ParserContext composition, BaseLayer layer) {
        return new PolystarShapeContent(drawable, layer, this);
    }

    public AnimatableFloatValue getOuterRadius() {
        return this.outerRadius;
    }

    public AnimatableFloatValue getOuterRoundness() {
        return this.outerRoundness;
    }

    public String getName() {
        return this.name;
    }

    public AnimatableFloatValue getInnerRoundness() {
        return this.innerRoundness;
    }

    public AnimatableFloatValue getRotation() {
        return this.rotation;
    }

    public AnimatableFloatValue getPoints() {
        return this.points;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return this.position;
    }

    public AnimatableFloatValue getInnerRadius() {
        return this.innerRadius;
    }

    public Type getType() {
        return this.type;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public enum Type {
        STAR(1),
        POLYGON(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Linear search over values(); a code with no matching constant, such as 3, returns null
         * rather than throwing.
         */
        public static PolystarModel.Type fromValue(int value) {
            for (PolystarModel.Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
