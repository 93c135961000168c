// Stand-in for TakePhoto (org.devio.takephoto, not served here): takes a picture from the camera
// or the gallery, cuts it to the asked shape, shrinks it and reports it to the listener. A camera
// or a gallery cannot be had here: the picture the user "takes" or "chooses" is the file at
// nextPicture, which whoever plays the user sets beforehand; with none set the user backs out.
package org.devio.takephoto.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakePhoto {
    /** Path of the picture the camera or the gallery gives next; used once. */
    public static String nextPicture;

    /** Hears how taking a picture ended. */
    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    private final Context context;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhoto(Context context, TakeResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shrinks every picture taken from now on as the config says. */
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    public void onPickFromGallery() {
        pick(null, null);
    }

    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    /** The answer comes later on the main thread, as it would from the camera or gallery screen. */
    private void pick(final Uri out, final CropOptions crop) {
        final String path = nextPicture;
        nextPicture = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(path, out, crop);
            }
        });
    }

    private void deliver(String path, Uri out, CropOptions crop) {
        if (path == null) {
            listener.takeCancel();
            return;
        }
        // The result goes to the asked file, or to a new one so the picked picture stays as it is.
        File file = out != null ? new File(out.getPath())
                : new File(context.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        TResult result = new TResult(new TImage(file.getPath(), compressConfig == null ? null : file.getPath()));
        Bitmap picture = null;
        try (FileInputStream in = new FileInputStream(path)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // no such file: reported below
        }
        if (picture == null) {
            listener.takeFail(result, "图片读取失败");
            return;
        }
        if (crop != null && crop.getAspectX() > 0 && crop.getAspectY() > 0) {
            picture = cut(picture, crop.getAspectX(), crop.getAspectY());
        }
        if (compressConfig != null && compressConfig.getMaxPixel() > 0) {
            picture = shrink(picture, compressConfig.getMaxPixel());
        }
        try {
            write(picture, file, compressConfig == null ? 0 : compressConfig.getMaxSize());
        } catch (IOException e) {
            listener.takeFail(result, e.getMessage());
            return;
        }
        listener.takeSuccess(result);
    }

    /** The largest centred piece with the ratio x:y. */
    private static Bitmap cut(Bitmap b, int x, int y) {
        int w = Math.min(b.getWidth(), b.getHeight() * x / y);
        int h = Math.min(b.getHeight(), b.getWidth() * y / x);
        return Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
    }

    /** Scaled down so that its longest side is at most max pixels. */
    private static Bitmap shrink(Bitmap b, int max) {
        int side = Math.max(b.getWidth(), b.getHeight());
        if (side <= max) {
            return b;
        }
        return Bitmap.createScaledBitmap(b, b.getWidth() * max / side, b.getHeight() * max / side, true);
    }

    /** A JPEG, its quality lowered step by step until it fits in maxSize bytes (0: any size). */
    private static void write(Bitmap b, File file, int maxSize) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int quality = 90; ; quality -= 10) {
            bytes.reset();
            b.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (maxSize <= 0 || bytes.size() <= maxSize || quality <= 10) {
                break;
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
    }
}
