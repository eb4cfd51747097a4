/*
 * Confirm-dialog handler that deletes the app's storage root directory. Only when the delete
 * reports success does it show a toast and set the file cache subtitle to 0MB.
 */
package com.solbevia.share.view.business.setting;

import android.content.DialogInterface;

import com.solbevia.sdk.util.FileUtils;
import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.StoragePaths;

final class ClearFileClickListener implements DialogInterface.OnClickListener{
  private final SettingActivity activity;

  private ClearFileClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SettingActivity activity) {
    return new ClearFileClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    // On a failed delete nothing is shown and the subtitle keeps its old value.
    if (FileUtils.deleteFile(StoragePaths.rootDir)) {
      ToastUtils.show(activity, "清除成功");
      activity.binding.setSubtitle("0MB");
    }
  }
}
