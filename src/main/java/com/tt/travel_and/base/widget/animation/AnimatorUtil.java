package com.tt.travel_and.base.widget.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animates a view's layout height between two values, showing it at the start or hiding it at the
 * end.
 */
public class AnimatorUtil
{

    public static void animHeightToView(final View view, final int from, int to, final boolean show, long duration)
    {
        // Each frame writes the animated int straight into the layout params, so from and to are
        // pixel heights; a negative height would be read as a layout constant.
        ValueAnimator anim = ValueAnimator.ofInt(from, to);
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0)
            {
                int value = (Integer) arg0.getAnimatedValue();
                params.height = value;
                view.setLayoutParams(params);
                view.requestLayout();
            }
        });

        anim.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {

                // A view being shown must be visible before the first frame, or it grows while
                // still invisible.
                if (show)
                {
                    view.setVisibility(View.VISIBLE);
                }
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                // Hiding happens only after the height reaches the end value, so the collapse
                // stays visible to the user.
                if (!show)
                {
                    view.setVisibility(View.GONE);
                }
            }

        });
        anim.setDuration(duration);
        anim.start();
    }

    public static void animHeightToView(Activity act, final View view, final boolean show, long duration)
    {
        if (show)
        {
            Display display = act.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The screen size bounds the measure specs, so wrapping content is measured against
            // the screen width; the result becomes the target height when expanding from 0.
            view.measure(View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(size.y, View.MeasureSpec.AT_MOST));
            animHeightToView(view, 0, view.getMeasuredHeight(), show, duration);
        }
        else
        {
            // Collapsing starts from the height already set in the layout params, which is
            // whatever a previous expand left there, or from the laid-out height for a layout constant.
            int from = view.getLayoutParams().height;
            animHeightToView(view, from >= 0 ? from : view.getHeight(), 0, show, duration);
        }

    }

}
