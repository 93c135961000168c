/*
 * Builds each row of a list popup as a CheckedTextView from the bean at its position, creating a
 * view only when no recycled row is passed in. The multiple flag, fixed at construction, picks the
 * theme's multi-choice or single-choice indicator for every row this adapter creates.
 */
package com.tt.travel_and.common.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.tt.travel_and.common.bean.CommListPopBean;

import java.util.List;

/**
 * Rows of the list popup: each bean's title with a check mark that follows its selected flag, a
 * radio mark in single-select mode and a check box in multi-select mode.
 */
public class CommListPopAdapter extends BaseAdapter
{
    private final Context context;
    private final List<CommListPopBean> beans;
    private final boolean multiple;

    public CommListPopAdapter(Context context, List<CommListPopBean> beans, boolean multiple)
    {
        this.context = context;
        this.beans = beans;
        this.multiple = multiple;
    }

    @Override
    public int getCount()
    {
        // A null list shows as zero rows.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public CommListPopBean getItem(int position)
    {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The cast holds because every row comes from this method, so a recycled view is always a
        // CheckedTextView.
        CheckedTextView row = (CheckedTextView) convertView;
        if (row == null)
        {
            row = new CheckedTextView(context);
            // 48 dp in pixels, with side padding of a third of it: 144 px high and 48 px padding
            // at density 3.0.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    context.getResources().getDisplayMetrics());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            row.setPadding(height / 3, 0, height / 3, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Reads the check-mark drawable from the current theme; the TypedArray is recycled
            // right after use, as the framework requires.
            TypedArray a = context.obtainStyledAttributes(new int[]{multiple
                    ? android.R.attr.listChoiceIndicatorMultiple : android.R.attr.listChoiceIndicatorSingle});
            row.setCheckMarkDrawable(a.getDrawable(0));
            a.recycle();
        }
        CommListPopBean bean = getItem(position);
        row.setText(bean.getTitle());
        // The checked state is set again on every bind, so a recycled row never keeps the previous
        // bean's mark.
        row.setChecked(bean.isSelected());
        return row;
    }
}
