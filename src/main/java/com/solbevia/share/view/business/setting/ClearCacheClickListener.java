/*
 * Confirm-dialog handler that clears Fresco's image pipeline caches, shows a success toast and
 * resets the title, which SettingActivity uses for the image cache size, to 0MB.
 */
package com.solbevia.share.view.business.setting;

import android.content.DialogInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.solbevia.sdk.util.ToastUtils;

final class ClearCacheClickListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    private ClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(SettingActivity activity) {
        return new ClearCacheClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Fresco.getImagePipeline().clearCaches();
        ToastUtils.show(activity, "清除成功");
        // The title is written directly rather than measured again after clearing.
        activity.binding.setTitle("0MB");
    }
}
