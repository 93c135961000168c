// Stand-in for ShareSDK (cn.sharesdk, a sign-in and sharing service, not served here): a share
// target, known by its name, and the content shared to it.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

/** One share target, such as "Wechat" or "QQ". */
public class Platform {
    /** Share type: a web page (title, text, image and the link to open). */
    public static final int SHARE_WEBPAGE = 1;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** What goes out in one share; the fields are what the caller set. */
    public static class ShareParams {
        public String title;
        public String text;
        public String url;
        public String titleUrl;
        public Bitmap imageData;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
