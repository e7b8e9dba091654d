/*
 * Piecewise cubic Hermite interpolation of several value components over increasing sample
 * positions. The constructor computes each segment's secant and sets each point's tangent to the
 * average of the neighboring secants. It then zeroes tangents on flat segments and scales down
 * those that would overshoot. The value methods find the segment holding x and evaluate the
 * Hermite cubic. Beyond the ends they extend linearly along the end derivative, or hold the end
 * value when linearExtrapolation is off. parse builds a one-component spline from a parenthesized
 * list of samples spread evenly over [0, 1].
 */
package unnamed;

import java.util.Arrays;

/**
 * Монотонная кубическая сплайн-интерполяция в форме Эрмита
 */
public class SplineInterpolator extends CurveInterpolator {

    /**
     * Scratch buffer with one entry per component. valuesInto and floatValuesInto fill it with end
     * derivatives, and since it belongs to the instance, its content lasts only until the next
     * such call.
     */
    double[] derivs;
    /**
     * When false, queries outside the first and last x return the end value instead of extending
     * along the end derivative.
     */
    private boolean linearExtrapolation = true;

    private double[] xs;
    private double[][] ys; // [point][component]
    private double[][] slopes;

    /**
     * @param xs Монотонно возрастающие значения аргумента
     * @param ys [point][component]
     */
    public SplineInterpolator(double[] xs, double[][] ys) {
        // Needs at least two points, because slopes[numP - 2] is read, and every ys row must be as
        // long as ys[0]. Equal neighboring xs would make dx zero.
        int numP = xs.length;
        int numC = ys[0].length;
        derivs = new double[numC];

        double[][] slopes = new double[numP - 1][numC];
        double[][] tangents = new double[numP][numC];

        for (int c = 0; c < numC; c++) {
            for (int i = 0; i < numP - 1; i++) {
                double dx = xs[i + 1] - xs[i];
                slopes[i][c] = (ys[i + 1][c] - ys[i][c]) / dx;
                if (i == 0) {
                    tangents[i][c] = slopes[i][c];
                } else {
                    tangents[i][c] = (slopes[i - 1][c] + slopes[i][c]) * 0.5;
                }
            }
            tangents[numP - 1][c] = slopes[numP - 2][c];
        }
        // Runs only after every raw tangent exists, because each segment reads, and may rewrite,
        // the tangent it shares with the next segment.
        for (int i = 0; i < numP - 1; i++) {
            for (int c = 0; c < numC; c++) {
                double slope = slopes[i][c];
                if (slope == 0) {
                    tangents[i][c] = 0;
                    tangents[i + 1][c] = 0;
                } else {
                    double a = tangents[i][c] / slope;
                    double b = tangents[i + 1][c] / slope;

                    // a and b are the end tangents measured against the secant. If their length
                    // exceeds 3, both are scaled back onto radius 3 so the cubic does not
                    // overshoot. Example: secant 1 and tangents 3 and 3 give h ≈ 4.243 and t ≈
                    // 0.707, so each tangent becomes ≈ 2.121.
                    double h = Math.hypot(a, b);
                    if (h > 3.0) {
                        double t = 3.0 / h;
                        tangents[i][c] = t * a * slopes[i][c];
                        tangents[i + 1][c] = t * b * slopes[i][c];
                    }
                }
            }
        }

        this.xs = xs;
        this.ys = ys;
        this.slopes = tangents; // named slopes but there are actually tangents
    }

    /**
     * Reads the numbers between the first '(' and the next ')', split on commas and trimmed; for
     * example "f(0, 0.5, 1)" yields 0, 0.5 and 1. A buffer of length s.length()/2 fits the densest
     * case of one-digit numbers with single commas.
     */
    public static SplineInterpolator parse(String s) {
        double[] values = new double[s.length() / 2];
        int start = s.indexOf('(') + 1;
        int comma = s.indexOf(',', start);
        int count = 0;
        while (comma != -1) {
            values[count] = Double.parseDouble(s.substring(start, comma).trim());
            start = comma + 1;
            comma = s.indexOf(',', start);
            count++;
        }
        int end = s.indexOf(')', start);
        values[count] = Double.parseDouble(s.substring(start, end).trim());
        return SplineInterpolator.fromSamples(Arrays.copyOf(values, count + 1));
    }

    /**
     * Needs at least two samples. n samples go to x = i/(n-1) at the middle indices of 3n-2
     * points. Example: n = 3 gives dx = 0.5 and xs -1, -0.5, 0, 0.5, 1, 1.5, 2. The samples sit at
     * indices 2..4, the right points hold k+1, and the left points hold k-1.5.
     */
    private static SplineInterpolator fromSamples(double[] keyframes) {
        final int numKnots = keyframes.length;
        final int numPoints = numKnots * 3 - 2;
        final double dx = 1.0 / (numKnots - 1);

        double[][] ys = new double[numPoints][1];
        double[] xs = new double[numPoints];

        for(int i = 0; i < numKnots; i++) {
            double k = keyframes[i];
            ys[i + numKnots - 1][0] = k;
            xs[i + numKnots - 1] = i * dx;
            if(i > 0) {
                // Дополнительные точки, сдвинутые на единицу вправо и влево
                ys[i + 2*(numKnots - 1)][0] = k + 1.0;
                xs[i + 2*(numKnots - 1)] = i*dx + 1.0;
                ys[i - 1][0] = k - 1.0 - dx;
                xs[i - 1] = i*dx + -1.0 - dx;
            }
        }

        return new SplineInterpolator(xs, ys);
    }

    /**
     * t-derivative of the segment cubic below. The tangents are per unit x and are multiplied by
     * width, so callers divide the result by width to get the slope in x.
     */
    private static double hermiteDerivative(double width, double t, double p0, double p1, double t0, double t1) {
        double tt = t * t;
        double sixT = t * 6.0;
        double threeWidth = 3.0 * width;
        return -6.0 * tt * p1 + sixT * p1 + 6.0 * tt * p0 - sixT * p0 + threeWidth * t1 * tt + threeWidth * t0 * tt
                - 2.0 * width * t1 * t - 4.0 * width * t0 * t + width * t0;
    }

    /**
     * Cubic Hermite form that returns p0 at t = 0 and p1 at t = 1. Example: width 1, p0 = 0, p1 =
     * 1, t0 = t1 = 1 and t = 0.5 give 0.5.
     */
    private static double hermiteValue(double width, double t, double p0, double p1, double t0, double t1) {
        double tt = t * t;
        double ttt = tt * t;
        double threeTt = 3.0 * tt;
        double widthT1 = width * t1;
        double widthT0 = width * t0;
        return -2.0 * ttt * p1 + threeTt * p1 + ttt * 2.0 * p0 - threeTt * p0 + p0 + widthT1 * ttt + ttt * widthT0
                - widthT1 * tt - width * 2.0 * t0 * tt + widthT0 * t;
    }


    @Override
    public double valueAt(double x, int c) {
        int count = xs.length;

        // Example: with xs[0] = 0, ys[0] = 2 and an end derivative of 3, x = -1 gives 2 - 3 = -1.
        if (linearExtrapolation) {
            if (x <= xs[0]) {
                return ys[0][c] + (x - xs[0]) * derivativeAt(xs[0], c);
            } else if (x >= xs[count - 1]) {
                return ys[count - 1][c] + (x - xs[count - 1]) * derivativeAt(xs[count - 1], c);
            }
        } else {
            if (x <= xs[0]) {
                return ys[0][c];
            }
            if (x >= xs[count - 1]) {
                return ys[count - 1][c];
            }
        }
        // Linear scan for the first segment whose right end lies beyond x; t runs from 0 to 1
        // inside that segment.
        for (int i = 0; i < count - 1; i++) {
            if (x == xs[i]) {
                return ys[i][c];
            }
            if (x < xs[i + 1]) {
                double w = xs[i + 1] - xs[i];
                double t = (x - xs[i]) / w;
                return hermiteValue(w, t, ys[i][c], ys[i + 1][c], slopes[i][c], slopes[i + 1][c]);
            }
        }
        // Reached only when x is NaN, since any other x is handled by the range checks or the
        // scan.
        return 0;
    }

    /**
     * Fills values with every component at x, using the same range rules as valueAt. values must
     * hold at least ys[0].length entries.
     */
    @Override
    public void valuesInto(double x, double[] values) {
        int count = xs.length;
        int numC = ys[0].length;

        if (linearExtrapolation) {
            if (x <= xs[0]) {
                derivativesInto(xs[0], derivs);
                for (int c = 0; c < numC; c++) {
                    values[c] = ys[0][c] + (x - xs[0]) * derivs[c];
                }
                return;
            } else if (x >= xs[count - 1]) {
                derivativesInto(xs[count - 1], derivs);
                for (int c = 0; c < numC; c++) {
                    values[c] = ys[count - 1][c] + (x - xs[count - 1]) * derivs[c];
                }
                return;
            }
        } else {
            if (x <= xs[0]) {
                for (int c = 0; c < numC; c++) {
                    values[c] = ys[0][c];
                }
                return;
            }
            if (x >= xs[count - 1]) {
                for (int c = 0; c < numC; c++) {
                    values[c] = ys[count - 1][c];
                }
                return;
            }
        }
        for (int i = 0; i < count - 1; i++) {
            // At a knot, the values set here are overwritten by the Hermite step below, which at t
            // = 0 yields the same ys[i].
            if (x == xs[i]) {
                for (int c = 0; c < numC; c++) {
                    values[c] = ys[i][c];
                }
            }
            if (x < xs[i + 1]) {
                double w = xs[i + 1] - xs[i];
                double t = (x - xs[i]) / w;
                for (int c = 0; c < numC; c++) {
                    values[c] = hermiteValue(w, t, ys[i][c], ys[i + 1][c], slopes[i][c], slopes[i + 1][c]);
                }
                return;
            }
        }
    }

    /**
     * Same logic as valuesInto, with each result narrowed to float only at the end, so all
     * arithmetic stays in double.
     */
    @Override
    public void floatValuesInto(double x, float[] floatValues) {
        int count = xs.length;
        int numC = ys[0].length;

        if (linearExtrapolation) {
            if (x <= xs[0]) {
                derivativesInto(xs[0], derivs);
                for (int c = 0; c < numC; c++) {
                    floatValues[c] = (float)(ys[0][c] + (x - xs[0]) * derivs[c]);
                }
                return;
            } else if (x >= xs[count - 1]) {
                derivativesInto(xs[count - 1], derivs);
                for (int c = 0; c < numC; c++) {
                    floatValues[c] = (float)(ys[count - 1][c] + (x - xs[count - 1]) * derivs[c]);
                }
                return;
            }
        } else {
            if (x <= xs[0]) {
                for (int c = 0; c < numC; c++) {
                    floatValues[c] = (float)ys[0][c];
                }
                return;
            }
            if (x >= xs[count - 1]) {
                for (int c = 0; c < numC; c++) {
                    floatValues[c] = (float)ys[count - 1][c];
                }
                return;
            }
        }
        for (int i = 0; i < count - 1; i++) {
            if (x == xs[i]) {
                for (int c = 0; c < numC; c++) {
                    floatValues[c] = (float)ys[i][c];
                }
            }
            if (x < xs[i + 1]) {
                double w = xs[i + 1] - xs[i];
                double t = (x - xs[i]) / w;
                for (int c = 0; c < numC; c++) {
                    floatValues[c] = (float)hermiteValue(w, t, ys[i][c], ys[i + 1][c], slopes[i][c], slopes[i + 1][c]);
                }
                return;
            }
        }
    }

    /**
     * Clamps x into the sampled range, so outside it the end derivative is returned. At an
     * interior knot, x <= xs[i + 1] picks the segment on the left.
     */
    @Override
    public void derivativesInto(double x, double[] derivativesData) {
        int count = xs.length;
        int numC = ys[0].length;

        if (x <= xs[0]) {
            x = xs[0];
        } else if (x >= xs[count - 1]) {
            x = xs[count - 1];
        }

        for (int i = 0; i < count - 1; i++) {
            if (x <= xs[i + 1]) {
                double width = (xs[i + 1] - xs[i]);
                double t = (x - xs[i]) / width;
                for (int c = 0; c < numC; c++) {
                    derivativesData[c] = hermiteDerivative(width, t, ys[i][c], ys[i + 1][c], slopes[i][c], slopes[i + 1][c]) / width;
                }
                return;
            }
        }
    }

    @Override
    public double[] getXs() {
        return xs;
    }

    /**
     * Single-component form of derivativesInto, which returns 0 only when x is NaN.
     */
    public double derivativeAt(double x, int c) {
        int count = xs.length;

        if (x < xs[0]) {
            x = xs[0];
        } else if (x >= xs[count - 1]) {
            x = xs[count - 1];
        }

        for (int i = 0; i < count - 1; i++) {
            if (x <= xs[i + 1]) {
                double width = (xs[i + 1] - xs[i]);
                double t = (x - xs[i]) / width;
                return hermiteDerivative(width, t, ys[i][c], ys[i + 1][c], slopes[i][c], slopes[i + 1][c]) / width;
            }
        }
        return 0;
    }
}
