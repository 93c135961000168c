// Stand-in for ShareSDK (cn.sharesdk, a sign-in and sharing service, not served here): the name of
// the QQ share target.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
