package com.tt.travel_and.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText that shows a clear icon at its end while it has focus and text; tapping the icon
 * empties the text. The icon is the layout's drawableRight, or the platform's clear icon when none
 * is given.
 */
public class ClearEditText extends AppCompatEditText
{
    private Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null)
        {
            clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            clearIcon.setBounds(0, 0, getLineHeight(), getLineHeight());
        }
        updateClearIcon();
    }

    private void updateClearIcon()
    {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // TextView calls this from its own constructor, before clearIcon is set.
        if (clearIcon != null)
        {
            updateClearIcon();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight())
        {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
