/*
 * Draws light grey divider lines over a GridView's cells after the cells themselves are drawn.
 * Each visible child's adapter position decides which of its edges gets a line.
 */
package com.tt.travel_and.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that draws thin lines between its cells: right of every cell but the last in a row,
 * and under every cell but those of the last row.
 */
public class LineGridView extends GridView
{
    private final Paint paint = new Paint();

    public LineGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        int columns = getNumColumns();
        // With a column count of zero or below, the integer division and modulo below would fail,
        // so no lines are drawn.
        if (columns <= 0)
        {
            return;
        }
        int first = getFirstVisiblePosition();
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        // This is the position of the first cell in the last row. With 10 items and 3 columns it
        // is (9 / 3) * 3 = 9, so positions 0 to 8 get a bottom line and 9 does not.
        int lastRowStart = (count - 1) / columns * columns;
        for (int i = 0; i < getChildCount(); i++)
        {
            View cell = getChildAt(i);
            int position = first + i;
            // With 3 columns, positions 2, 5 and 8 end their rows and get no right-hand line.
            if ((position + 1) % columns != 0)
            {
                canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), paint);
            }
            if (position < lastRowStart)
            {
                canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), paint);
            }
        }
    }
}
