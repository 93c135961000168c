// Stand-in for ShareSDK (cn.sharesdk, a sign-in and sharing service, not served here): the name of
// the Wechat share target.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
