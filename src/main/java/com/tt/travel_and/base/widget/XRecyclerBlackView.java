package com.tt.travel_and.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * XRecyclerView whose refresh and load-more texts are black, for lists on a light background.
 */
public class XRecyclerBlackView extends XRecyclerView
{
    public XRecyclerBlackView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setTipTextColor(Color.BLACK);
    }
}
