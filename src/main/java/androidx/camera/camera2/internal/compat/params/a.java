/*
 * Static helper that sets the source value on a ContentInfo builder the caller supplies.
 */
package androidx.camera.camera2.internal.compat.params;

import android.view.ContentInfo;

public final class a {

    /** Calls {@link ContentInfo.Builder#setSource(int)}. */
    public static void setSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }
}
