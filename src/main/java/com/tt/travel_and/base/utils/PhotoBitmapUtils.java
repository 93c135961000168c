/*
 * Reads a photo's EXIF orientation to decide whether the image is stored turned. If it is,
 * amendRotatePhoto decodes it, rotates it by the angle that readPictureDegree maps from the tag,
 * and writes the result as a new JPEG in the cache directory.
 */
package com.tt.travel_and.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 照片方向处理。
 */
public class PhotoBitmapUtils {

    /**
     * Turns the photo upright according to its EXIF orientation and saves the result as a new
     * JPEG in the app's cache. Returns the original path when no turn is needed or it fails.
     */
    public static String amendRotatePhoto(String originalPath, Context context) {
        int degree = readPictureDegree(originalPath);
        // Zero covers an upright photo and unreadable EXIF alike, and the file is returned without
        // being decoded.
        if (degree == 0) {
            return originalPath;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(originalPath);
        // decodeFile gives null when the file cannot be decoded, and the original path is then the
        // fallback.
        if (bitmap == null) {
            return originalPath;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The millisecond timestamp gives each call its own file name, unless two calls run in the
        // same millisecond.
        File file = new File(context.getCacheDir(), "rotate_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return originalPath;
        }
    }

    private static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Flipped and transposed orientations also fall here, so mirrored photos are
                    // left unchanged.
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF cannot be read counts as upright.
            return 0;
        }
    }
}
