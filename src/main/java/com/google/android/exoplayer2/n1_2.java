package com.google.android.exoplayer2;

import android.widget.Toast;

import com.dranoren.yilive.data.event.ChangeFileEventType;
import com.dranoren.yilive.module.gifimages.GifImageActivity;

import config.StorageConfig;
import event.FileChangeEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * The app's own code under a decompiler's name: runs on the UI thread when the merged GIF is saved
 * (kind 1): closes the loading dialog, tells the GIF lists of the new file in the GIF folder, says
 * so and leaves the merge screen.
 */
public final class n1_2 implements Runnable {
    private final GifImageActivity activity;

    public n1_2(final GifImageActivity activity, final int kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getLoadingDialog().dismiss();
        EventBus.getDefault().post(new FileChangeEvent(ChangeFileEventType.ADD, StorageConfig.INSTANCE.getGifSaveDir()));
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
