/*
 * Converts between sRGB colors and CIE lightness. argbToLightness linearizes each channel, takes Y
 * from the luminance row of SRGB_TO_XYZ and maps it to L*. lightnessToY and labToArgb go the other
 * way, and labToArgb builds a gray of the given lightness and hands its XYZ to ColorSpaceUtils. Y
 * stays on a 0 to 100 scale throughout.
 */
package unnamed;

import android.graphics.Color;

final class LabColorConverter {

    static final float[][] XYZ_TO_LMS = {
        {0.401288f, 0.650173f, -0.051461f},
        {-0.250268f, 1.204414f, 0.045854f},
        {-0.002079f, 0.048952f, 0.953127f}
    };

    static final float[][] LMS_TO_XYZ = {
        {1.8620678f, -1.0112547f, 0.14918678f},
        {0.38752654f, 0.62144744f, -0.00897398f},
        {-0.0158415f, -0.03412294f, 1.0499644f}
    };

    /**
     * Reference white in XYZ, with Y at 100, used to scale the normalized components back to the 0
     * to 100 range.
     */
    static final float[] D65_WHITE_POINT = {95.047f, 100f, 108.883f};

    static final float[][] SRGB_TO_XYZ = {
        {0.41233894f, 0.357_620_63f, 0.180_510_42f},
        {0.2126f, 0.7152f, 0.0722f},
        {0.019_321_41f, 0.119_163_82f, 0.950_344_8f}
    };

    /**
     * Only lightness is given, so X, Y and Z all come from the same yT and differ only by the
     * white-point scale, which gives a neutral gray; for l = 50, yT is about 0.569 and Y is about
     * 18.4.
     */
    static int labToArgb(float l) {
        // Values below 1 and above 99 return pure black and pure white straight away.
        if (l < 1f) {
            return Color.BLACK;
        }

        if (l > 99f) {
            return Color.WHITE;
        }

        float yT = (l + 16f) / 116f;
        float y;
        float y3 = yT * yT * yT;
        final boolean yIsNormal = l > 8f;
        if (yIsNormal) {
            y = y3;
        }
        else {
            y = l / (24389f/27f);
        }
        float x3 = yT * yT * yT;
        float x;
        final boolean xIsNormal = x3 > 216f/24389f;
        if (xIsNormal) {
            x = x3;
        }
        else {
            x = ((yT * 116f) - 16f) / (24389f/27f);
        }
        float z;
        float z3 = yT * yT * yT;
        final boolean zIsNormal = z3 > 216f/24389f;
        if (zIsNormal) {
            z = z3;
        }
        else {
            z = ((yT * 116f) - 16f) / (24389f/27f);
        }

        x *= D65_WHITE_POINT[0];
        y *= D65_WHITE_POINT[1];
        z *= D65_WHITE_POINT[2];

        return ColorSpaceUtils.xyzToArgb(x, y, z);
    }

    static float argbToLightness(int color) {
        float y = argbToY(color);
        return yToLightness(y);
    }

    static float yToLightness(float y) {
        y /= 100f;
        // Below the 216/24389 knee the curve is linear; above it the cube root is used, so y = 100
        // gives cbrt(1) * 116 - 16 = 100.
        if (y <= 216f/24389f) { // if y <= 216/24389
            return y * (24389f/27f); // (24389/27) * y
        }
        else {
            float yp3r = (float) Math.cbrt(y);
            return yp3r * 116f - 16;
        }
    }

    static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    static float linearizeChannel(int channel) {
        float channelF = channel / 255f;
        // Standard sRGB decoding, scaled by 100, so channel 255 maps to 100 and channel 0 maps to
        // 0.
        if (channelF <= 0.040_45f) {
            return 100f * (channelF / 12.92f);
        } else {
            return 100f * (float) Math.pow((channelF + 0.055f) / 1.055f, 2.4f);
        }
    }

    static void argbToXyz(int color, float[] xyz) {
        float linearR = linearizeChannel(Color.red(color));
        float linearG = linearizeChannel(Color.green(color));
        float linearB = linearizeChannel(Color.blue(color));

        xyz[0] = SRGB_TO_XYZ[0][0] * linearR + SRGB_TO_XYZ[0][1] * linearG + SRGB_TO_XYZ[0][2] * linearB;
        xyz[1] = SRGB_TO_XYZ[1][0] * linearR + SRGB_TO_XYZ[1][1] * linearG + SRGB_TO_XYZ[1][2] * linearB;
        xyz[2] = SRGB_TO_XYZ[2][0] * linearR + SRGB_TO_XYZ[2][1] * linearG + SRGB_TO_XYZ[2][2] * linearB;
    }

    static float argbToY(int color) {
        float linearR = linearizeChannel(Color.red(color));
        float linearG = linearizeChannel(Color.green(color));
        float linearB = linearizeChannel(Color.blue(color));

        return SRGB_TO_XYZ[1][0] * linearR + SRGB_TO_XYZ[1][1] * linearG + SRGB_TO_XYZ[1][2] * linearB;
    }

    static float lightnessToY(float l) {
        float y;
        if (l > 8) {
            y = (float) Math.pow((l + 16.0) / 116.0, 3);
        } else {
            y = l / (24389f/27f);
        }
        return y * 100f;
    }
}
