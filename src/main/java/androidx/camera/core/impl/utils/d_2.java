/*
 * Turns off the light status bar appearance through the given insets controller.
 */
package androidx.camera.core.impl.utils;

import android.view.WindowInsetsController;

public final class d_2 {

    /** Calls {@link  WindowInsetsController#setSystemBarsAppearance(int, int)} */
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // A value of 0 under this one-bit mask clears only the light status bar flag.
        windowInsetsController
                .setSystemBarsAppearance(
                        0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
