/*
 * Draws letters in equal-height rows and highlights the chosen one. onTouchEvent maps the finger's
 * y to a row; only when the row changes does it notify the listener and show the letter in the
 * preview TextView. That view is hidden again on release or cancel.
 */
package com.tt.travel_and.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index. Touching or sliding over a letter reports it to the listener and shows
 * it in the given TextView until the finger lifts.
 */
public class SideBar extends View
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    /**
     * -1 means no letter is under the finger.
     */
    private int chosen = -1;
    private TextView textView;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setLetter(List<String> letters)
    {
        // The list itself is kept, so later changes to it show on the next draw.
        this.letters = letters;
        invalidate();
    }

    /** The view that shows the letter being touched. */
    public void setTextView(TextView textView)
    {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (letters.isEmpty())
        {
            return;
        }
        float rowHeight = (float) getHeight() / letters.size();
        // This baseline centres the glyphs in a row: half the row plus half of (−ascent −
        // descent), since ascent is negative.
        float baseline = (rowHeight - paint.ascent() - paint.descent()) / 2;
        for (int i = 0; i < letters.size(); i++)
        {
            paint.setColor(i == chosen ? Color.parseColor("#2B7BF6") : Color.DKGRAY);
            canvas.drawText(letters.get(i), getWidth() / 2f, rowHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
        {
            chosen = -1;
            if (textView != null)
            {
                textView.setVisibility(View.GONE);
            }
        } else if (!letters.isEmpty())
        {
            // Scales y to a row: on a 260 px bar of 26 letters, y = 55 gives index 5. A finger
            // slid past either end yields an index outside the list, which the check below
            // ignores.
            int index = (int) (event.getY() / getHeight() * letters.size());
            // Skipping the current index makes the listener fire once per letter entered, not on
            // every move event.
            if (index != chosen && index >= 0 && index < letters.size())
            {
                chosen = index;
                String letter = letters.get(index);
                if (listener != null)
                {
                    listener.onTouchingLetterChanged(letter);
                }
                if (textView != null)
                {
                    textView.setText(letter);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }
        invalidate();
        // Consuming every event, including the down, keeps later move and up events coming here.
        return true;
    }

    public interface OnTouchingLetterChangedListener
    {
        void onTouchingLetterChanged(String letter);
    }
}
