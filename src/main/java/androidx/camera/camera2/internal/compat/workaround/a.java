/*
 * Static helpers that forward to platform calls: reading one color component, seeking a media
 * player to the nearest frame, and querying a content resolver with a Bundle of query arguments.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

public final class a {

    public static float getGreenComponent(Color color) {
        // Index 1 is green only for colors in an RGB color model; other color spaces order their
        // components differently.
        return color.getComponent(1);
    }

    public static void seekToClosest(MediaPlayer mediaPlayer, long timeMs) {
        // SEEK_CLOSEST can land on a frame that is not a sync frame.
        mediaPlayer.seekTo(timeMs, MediaPlayer.SEEK_CLOSEST);
    }

    public static Cursor queryContent(ContentResolver contentResolver, Uri uri, String[] projection, Bundle bundle) {
        return contentResolver.query(uri, projection, bundle, null);
    }
}
