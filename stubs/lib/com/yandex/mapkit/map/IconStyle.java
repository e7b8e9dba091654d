// Stand-in for Yandex MapKit's com.yandex.mapkit.map.IconStyle (not served here). Plain value class
// with chained setters.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private PointF anchor;
    private RotationType rotationType;
    private Float zIndex;
    private Float scale;

    public IconStyle() {
    }

    public IconStyle setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    public IconStyle setRotationType(RotationType rotationType) {
        this.rotationType = rotationType;
        return this;
    }

    public IconStyle setZIndex(Float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public IconStyle setScale(Float scale) {
        this.scale = scale;
        return this;
    }

    public PointF getAnchor() {
        return anchor;
    }

    public RotationType getRotationType() {
        return rotationType;
    }

    public Float getZIndex() {
        return zIndex;
    }

    public Float getScale() {
        return scale;
    }
}
