// Stand-in for ShareSDK (cn.sharesdk, a sign-in and sharing service, not served here): the name of
// the SinaWeibo share target.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
