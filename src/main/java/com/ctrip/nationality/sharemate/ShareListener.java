/*
 * Callbacks for a share's outcome on a platform: success, failure, missing app, or cancel by the
 * user.
 */
package com.ctrip.nationality.sharemate;

import com.ctrip.nationality.sharemate.platform.Platform;

public interface ShareListener {

  void onShareSuccess(Platform platform);

  void onShareFail(Platform platform);

  void onShareCancel();

  void onPlatformNotInstalled(Platform platform);
}
