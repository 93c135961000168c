/*
 * Renders text into a QR code image and saves it as a JPEG file, with an optional logo drawn over
 * the middle. createQRImage encodes the text with ZXing into a bit matrix and paints each module
 * as an opaque black or white pixel. It passes the bitmap to overlayLogo when a logo is given,
 * then compresses the result to the given path. Exceptions inside createQRImage are caught and
 * reported as a false return. makeTempFile is a separate helper: it ensures a directory exists and
 * returns a File inside it named from a prefix and a format.
 */
package com.tt.travel_and.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * 生成二维码
     */
    public static boolean createQRImage(String url, final int width, final int height,
                                        final Bitmap logo, final String filePath) {
        // Returns true only when the JPEG write succeeds. A null or empty url returns false before
        // any encoding work.
        try {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return false;
            }
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            // Level H is the highest ZXing error-correction level, which lets the code tolerate
            // the centre area that overlayLogo covers with the logo.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 设置容错率
            hst.put(EncodeHintType.MARGIN, 1); // 设置边距
            BitMatrix bitMatrix = null;
            try {
                bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            } catch (WriterException e) {
                e.printStackTrace();
            }

            // The pixel buffer is row-major, so module (x, y) goes to index y * width + x. With
            // width 300, the point x=5, y=2 lands at 605.
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);


            // overlayLogo returns null for a zero-sized QR bitmap or a drawing failure, and the
            // check below turns that into false.
            if (logo != null) {
                bitmap = overlayLogo(bitmap, logo);
            }

            // 将bitmap以JPEG格式保存到文件
            if (bitmap == null) {
                return false;
            }
            // try-with-resources closes the stream even when compress fails. Quality 100 is the
            // highest JPEG setting, and compress's own boolean becomes the result.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 向二维码添加Logo
     */
    private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logo) {
        // Draws the QR bitmap onto a new ARGB_8888 bitmap, then draws the logo on top, centred and
        // scaled to one fifth of the QR width. A null or zero-sized QR bitmap yields null. A null
        // or zero-sized logo returns the QR bitmap unchanged.
        if (qrBitmap == null) {
            return null;
        }
        if (logo == null) {
            return qrBitmap;
        }
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return qrBitmap;
        }
        //logo大小为二维码整体大小的1/5
        float scaleFactor = qrBitmapWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // The logo is drawn around the centre in unscaled coordinates, so scaling about the
            // centre keeps it centred. A 500-pixel-wide code and a 200-pixel logo give a factor of
            // 500 / 5 / 200 = 0.5 and a 100-pixel logo. The height shrinks by the same factor,
            // keeping the logo's aspect ratio.
            canvas.scale(scaleFactor, scaleFactor, qrBitmapWidth / 2, qrBitmapHeight / 2);
            canvas.drawBitmap(logo, (qrBitmapWidth - logoWidth) / 2, (qrBitmapHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure discards the partly drawn bitmap and returns null.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }


    /**
     * prefix and imageFormat are joined with nothing between them, so the format must carry its
     * own dot: qr and .jpg give qr.jpg. The mkdirs result is ignored, so an existing directory is
     * fine. Only the File object is made; nothing is written to disk.
     */
    public static File makeTempFile(@NonNull Context context, @Nullable String directory, String prefix, String imageFormat) {
        String fileDirectory;
        if (directory == null) {
            fileDirectory = context.getExternalCacheDir().getAbsolutePath();
        } else {
            fileDirectory = directory;
        }

        File file = new File(fileDirectory);
        file.mkdirs();

        return new File(file, prefix + imageFormat);
    }

}
