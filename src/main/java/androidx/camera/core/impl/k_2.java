package androidx.camera.core.impl;

import android.widget.Toast;

import com.dranoren.yilive.module.main.MainActivity;

/**
 * The app's own code under a decompiler's name: runs on the UI thread when the GIF made from the
 * picked images is saved (kind 3): closes the loading dialog, says so and refreshes the GIF list.
 */
public final class k_2 implements Runnable {
    private final MainActivity activity;

    public k_2(final MainActivity activity, final int kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getLoadingDialog().dismiss();
        Toast.makeText(activity, "转换成功", Toast.LENGTH_SHORT).show();
        activity.getViewModel().refreshVipState();
    }
}
