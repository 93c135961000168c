// Stand-in for the app update library (com.azhon.appupdate, not served here): hears how an apk
// download goes, on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    /** @param max the apk's size in bytes (-1 when the server does not say), progress the bytes so far */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
