// Stand-in for ShareSDK (cn.sharesdk, a sign-in and sharing service, not served here): fills the
// content of a share for the platform it goes to.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
