// Stand-in for ShareSDK's one-key share (cn.sharesdk, a sign-in and sharing service, not served
// here): show() shares at once to the platform set, with the content the customize callback fills,
// and reports the share as done to the callback. No platform set (the real one shows a picker)
// counts as cancelled.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private static final int ACTION_SHARE = 1;

    /** The latest share shown, so what went out can be read back. */
    public static OnekeyShare last;

    /** The platform the share went to, once shown. */
    public Platform platform;
    /** The content that went out, as the customize callback filled it. */
    public final Platform.ShareParams shared = new Platform.ShareParams();
    private String platformName;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setPlatform(String platformName) {
        this.platformName = platformName;
    }

    /** Nothing signs in here, so there is no SSO to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        last = this;
        if (platformName == null) {
            if (callback != null) {
                callback.onCancel(null, ACTION_SHARE);
            }
            return;
        }
        platform = new Platform(platformName);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, shared);
        }
        if (callback != null) {
            callback.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
