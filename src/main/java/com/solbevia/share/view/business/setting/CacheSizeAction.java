/*
 * Receives the storage-permission result from RxPermissions and passes it, cast to Boolean, to
 * SettingActivity.showFileCacheSize, so the file cache size appears only when permission is
 * granted.
 */
package com.solbevia.share.view.business.setting;

import rx.functions.Action1;

final class CacheSizeAction implements Action1{
  private final SettingActivity activity;

  private CacheSizeAction(SettingActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SettingActivity activity) {
    return new CacheSizeAction(activity);
  }

  @Override
  public void call(Object granted) {
    SettingActivity.showFileCacheSize(activity, (Boolean) granted);
  }
}
