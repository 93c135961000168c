/*
 * A loading dialog built through create(). create inflates a fixed layout, shows or hides the
 * message, and loads the same GIF into either the progress image or the car image, depending on
 * progressType. It then pins the window near the top of the screen. The class also holds a frame
 * loop that paints the message text with a radial gradient sliding back and forth. That loop
 * reschedules itself through the message view's handler.
 */
package com.tt.travel_and.common.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tt.travel_and.R;
import com.tt.travel_and.common.utils.StringUtil;

/**
 * 公共loading弹窗
 */

public class CommonProgressDialog extends Dialog {
    /**
     * Public and static, so a change here affects every dialog built by create afterwards.
     */
    public static int layoutId = R.layout.layout_dialog_common_loading;
    //渐变动画相关
    private static final float MIN_ARC = 10;
    private static final float MAX_ARC = 300;
    private static final Interpolator INTERPOLATOR = new LinearInterpolator();
    /**
     * Loop state: frame walks 0 to frameCount and back, one step every frameDelay milliseconds.
     */
    private int frameDelay = 40;
    private int frame = 0;
    private int frameCount = 32;
    private boolean forward = true;

    private Runnable animationRunnable = new Runnable() {
        public void run() {
            // The linear interpolator returns its input, so frame 16 of 32 gives 0.5 and a sweep
            // of 10 + 290 * 0.5 = 155.
            float interpolation = INTERPOLATOR.getInterpolation(((float) frame) / ((float) frameCount));
            float sweepAngle = MIN_ARC + ((MAX_ARC - MIN_ARC) * interpolation);
            updateGradient(sweepAngle);
            // The loop bounces at each end: on reaching 32 it only flips direction, so the frame
            // at each end is drawn twice before the count turns.
            if (forward) {
                if (frame < frameCount) {
                    frame++;
                } else {
                    forward = false;
                }
            } else if (frame > 0) {
                frame--;
            } else {
                forward = true;
            }
            // Always reschedules, so the loop runs until scheduleFrame finds no handler.
            scheduleFrame(true);
        }
    };

    public CommonProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void updateGradient(float sweep) {
        TextView tvLoading = findViewById(R.id.common_pdialog_message_tv);
        // The sweep is used as the gradient's centre x in pixels, with y at 20 and radius 50. The
        // white highlight therefore moves from x=10 to x=300 across the text and fades to gray,
        // clamped beyond the radius.
        Shader shader = new RadialGradient(sweep, 20, 50,
                Color.WHITE, Color.GRAY, Shader.TileMode.CLAMP);
        TextPaint p = tvLoading.getPaint();
        p.setShader(shader);
        tvLoading.invalidate();
    }

    private void scheduleFrame(boolean withDelay) {
        // A view has no handler when it is not attached to a window, so nothing is posted and the
        // loop stops after the dialog's views detach.
        Handler handler = findViewById(R.id.common_pdialog_message_tv).getHandler();
        if (handler != null) {
            if (withDelay) {
                handler.postDelayed(animationRunnable, frameDelay);
            } else {
                handler.post(animationRunnable);
            }
        }
    }

    public void setMessage(CharSequence content) {
        // Null or empty text is ignored, so this cannot hide a message that is already shown. The
        // view is made visible because create hides it when no tips were given.
        if (content != null && content.length() > 0) {
            findViewById(R.id.common_pdialog_message_tv).setVisibility(View.VISIBLE);
            TextView txt = findViewById(R.id.common_pdialog_message_tv);
            txt.setText(content);
            txt.invalidate();
        }
    }

    /**
     * 创建loading dialog
     *
     * @param context      上下文
     * @param tipsStr      提示文字，为空时隐藏
     * @param progressType 为"1"时显示进度图，否则显示车辆图
     * @return loading dialog
     */
    public static CommonProgressDialog create(Context context, CharSequence tipsStr, String progressType) {
        CommonProgressDialog dialog = new CommonProgressDialog(context, R.style.CommonProgressDialog);
        dialog.setContentView(layoutId);
        if (tipsStr == null || tipsStr.length() == 0) {
            dialog.findViewById(R.id.common_pdialog_message_tv).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.common_pdialog_message_tv)).setText(tipsStr);
        }

        final ImageView carIv = dialog.findViewById(R.id.common_pdialog_car_iv);
        final ImageView pIv = dialog.findViewById(R.id.common_pdialog_progress_iv);
        // Only the exact string "1" selects the progress image; null, empty or any other value
        // shows the car image. Both branches load the same GIF.
        if (StringUtil.isNotEmpty(progressType) && StringUtil.equals(progressType, "1")) {
            pIv.setVisibility(View.VISIBLE);
            carIv.setVisibility(View.GONE);
            Glide.with(context)
                    .asGif()
                    .load(R.mipmap.common_progress_loading)
                    .into(pIv);
        } else {
            pIv.setVisibility(View.GONE);
            carIv.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asGif()
                    .load(R.mipmap.common_progress_loading)
                    .into(carIv);

        }

        // The vertical margin is a fraction of the screen height, so with top gravity the dialog
        // sits about 38% of the way down.
        dialog.getWindow().getAttributes().gravity = Gravity.TOP;
        dialog.getWindow().getAttributes().verticalMargin = 0.38f;

        return dialog;
    }
}
