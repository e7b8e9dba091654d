/*
 * Rendering mode enum that decides whether to use software rendering from SDK level, low-RAM
 * status and failure count.
 */
package unnamed;

import android.os.Build;

public enum RenderingMode {
    AUTOMATIC, HARDWARE, SOFTWARE;

    public boolean shouldUseSoftware(int sdkVersion, boolean isLowRamDevice, int failureCount) {
        switch(this) {
            case HARDWARE:
                return false;
            case SOFTWARE:
                return true;
            default:
            case AUTOMATIC:

                // In AUTOMATIC mode: a low-RAM device below P (28) gets software; otherwise more
                // than 4 failures, or SDK 25 and below, gets software. For example, SDK 26 with 0
                // failures on a normal device returns false.
                if(isLowRamDevice && sdkVersion < Build.VERSION_CODES.P) {
                    return true;
                }

                if(failureCount > 4) {
                    return true;
                }

                if(sdkVersion <= Build.VERSION_CODES.N_MR1) {
                    return true;
                }

                return false;
        }
    }
}
