/*
 * Turns on the light status bar appearance through the given insets controller.
 */
package androidx.camera.core.impl.utils;

import android.view.WindowInsetsController;

public final class c_2 {

    /** Calls {@link  WindowInsetsController#setSystemBarsAppearance(int, int)} */
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // The second argument is a mask, so only the light status bar bit is set and other
        // appearance flags keep their values.
        windowInsetsController
                .setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
