// Stand-in for ShareSDK (cn.sharesdk, a sign-in and sharing service, not served here): the name of
// the WechatMoments share target.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
