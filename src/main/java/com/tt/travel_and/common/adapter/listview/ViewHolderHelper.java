package com.tt.travel_and.common.adapter.listview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView row holder kept in the row view's tag, so a recycled row keeps its looked-up views.
 */
public class ViewHolderHelper
{
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolderHelper(View convertView)
    {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /** Reuses the holder of convertView, or inflates layoutId into a new row when it is null. */
    public static ViewHolderHelper get(Context context, View convertView, ViewGroup parent, int layoutId)
    {
        if (convertView == null)
        {
            return new ViewHolderHelper(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return (ViewHolderHelper) convertView.getTag();
    }

    public View getConvertView()
    {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId)
    {
        View view = views.get(viewId);
        if (view == null)
        {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public ViewHolderHelper setText(int viewId, CharSequence text)
    {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
