/*
 * File helpers: check that external storage is mounted, test whether a path exists, and save a
 * bitmap into the camera folder. saveBmp2Gallery writes the JPEG file first. It then inserts the
 * bitmap into MediaStore and broadcasts a media-scan request for the file through the application
 * instance, so gallery apps pick up the picture.
 */
package com.tt.travel_and.base.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tt.travel_and.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /**
     * 检查SDCard是否已挂载
     */
    public static boolean isSdcardExit() {

        // Any state other than MEDIA_MOUNTED, including a read-only mount, gives false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 判断当前路径是否存在
     *
     * @param strFile 文件地址
     * @return 成功true 失败false
     */
    public static boolean fileIsExists(String strFile) {
        // Exceptions from building or checking the File, such as a null path, are reported as
        // false. An existing directory also counts as existing.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    public static boolean saveBmp2Gallery(Bitmap bmp, String picName) {
        // The target is DCIM/Camera under the external storage root, and the file name is picName
        // plus ".jpg".
        String path = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;

        File appDir = null;
        FileOutputStream fileOutputStream = null;
        String fileName = null;
        try {
            appDir = new File(path, picName + ".jpg");
            fileName = appDir.toString();
            fileOutputStream = new FileOutputStream(fileName);
            // Writes JPEG at quality 90. The finally block closes the stream before the MediaStore
            // insert runs.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);

        } catch (Exception e) {
            // Write failures are logged and reported to the caller as false.
            e.printStackTrace();
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }
        // Reached only when the write threw no exception. It passes the bitmap again, with the
        // full path as the title.
        MediaStore.Images.Media.insertImage(MyApplication.getInstance().getContentResolver(),
                bmp, fileName, null);
        // The scan broadcast points at the written file so the media database indexes it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(appDir);
        intent.setData(uri);

        MyApplication.getInstance().sendBroadcast(intent);
        return true;
    }
}
