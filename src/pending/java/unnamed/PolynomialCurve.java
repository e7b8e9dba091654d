/*
 * Parses a list of numbers from a parenthesized string and builds an x14 from them over a
 * repeating unit interval. a evaluates curve.c and b evaluates curve.k at a given position.
 */
package unnamed;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.util.Arrays;

public class PolynomialCurve extends wp1 {

    x14 curve;

    PolynomialCurve(String str) {
        this.a = str;
        // Half the string length is an upper bound on the count. n values need at least 2n+1
        // characters, so "(1,2,3)" (length 7) gets 3 slots.
        double[] dArr = new double[(str.length() / 2)];
        // Parses the comma-separated values between '(' and ')'
        int indexOf = str.indexOf(40) + 1;
        // Each loop pass reads the value that ends at the next separator; the last value is
        // handled after the loop.
        int indexOf2 = str.indexOf(44, indexOf);
        int i = 0;
        while (indexOf2 != -1) {
            dArr[i] = Double.parseDouble(str.substring(indexOf, indexOf2).trim());
            indexOf = indexOf2 + 1;
            indexOf2 = str.indexOf(44, indexOf);
            i++;
        }
        // The final value ends at the closing character, giving i+1 values, and copyOf trims the
        // unused slots.
        dArr[i] = Double.parseDouble(str.substring(indexOf, str.indexOf(41, indexOf)).trim());
        this.curve = createCurve(Arrays.copyOf(dArr, i + 1));
    }

    private static x14 createCurve(double[] dArr) {
        // For n input values there are 3n-2 knots, and the step d is 1/(n-1), so at least two
        // values are needed for a finite step. With n = 3 that gives 7 knots with x positions -1,
        // -0.5, 0, 0.5, 1, 1.5 and 2.
        int length = (dArr.length * 3) - 2;
        int length2 = dArr.length - 1;
        double d = 1.0d / ((double) length2);
        // One value per knot, shaped as length rows of one column.
        double[][] dArr2 = (double[][]) Array.newInstance(Double.TYPE, new int[]{length, 1});
        double[] dArr3 = new double[length];
        // Mirrors the points one period before and after for a periodic fit
        for (int i = 0; i < dArr.length; i++) {
            double d2 = dArr[i];
            int i2 = i + length2;
            dArr2[i2][0] = d2;
            double d3 = ((double) i) * d;
            dArr3[i2] = d3;
            if (i > 0) {
                // In the example, the copy of value i lands at index i+4 with x raised by 1 and
                // value raised by 1.
                int i3 = i + (length2 * 2);
                dArr2[i3][0] = 1.0d + d2;
                dArr3[i3] = d3 + 1.0d;
                int i4 = i - 1;
                // The lower copy of value i sits at index i-1, with both x and the value lowered
                // by 1+d; in the example, index 0 gets x = -1.
                dArr2[i4][0] = (d2 - 1.0d) - d;
                dArr3[i4] = (d3 + -1.0d) - d;
            }
        }
        x14 splineInterpolator = new x14(dArr3, dArr2);
        // The curve's values at 0 and 1 are printed to standard output on every construction.
        PrintStream printStream = System.out;
        printStream.println(" 0 " + splineInterpolator.c(0.0d, 0));
        printStream.println(" 1 " + splineInterpolator.c(1.0d, 0));
        return splineInterpolator;
    }

    public double a(double d) {
        return this.curve.c(d, 0);
    }

    public double b(double d) {
        return this.curve.k(d, 0);
    }
}
