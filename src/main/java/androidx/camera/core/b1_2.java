package androidx.camera.core;

import android.widget.Toast;

import com.dranoren.yilive.module.gifimages.VideoImageActivity;

/**
 * The app's own code under a decompiler's name: runs on the UI thread when the GIF of a video
 * could not be made (kind 4): closes the loading dialog and says so.
 */
public final class b1_2 implements Runnable {
    private final VideoImageActivity activity;

    public b1_2(final VideoImageActivity activity, final int kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getLoadingDialog().dismiss();
        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
    }
}
