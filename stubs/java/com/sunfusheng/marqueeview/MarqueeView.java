// Stand-in for MarqueeView (not served here): a one-line text view that shows the texts of its list
// one at a time, moving on to the next every few seconds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends TextView {
    private static final long INTERVAL = 3000;
    private final List<CharSequence> texts = new ArrayList<>();
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(position + 1);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Replaces the texts and starts again from the first. */
    public void startWithList(List<? extends CharSequence> list) {
        texts.clear();
        texts.addAll(list);
        show(0);
    }

    private void show(int index) {
        removeCallbacks(next);
        if (texts.isEmpty()) {
            setText("");
            return;
        }
        position = index % texts.size();
        setText(texts.get(position));
        if (texts.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
