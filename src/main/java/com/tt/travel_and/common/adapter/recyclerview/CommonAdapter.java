package com.tt.travel_and.common.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * Adapter whose rows all use one layout; subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T>
{
    /** The same context as mContext; subclasses use either name. */
    protected Context context;
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas)
    {
        super(context, datas);
        this.context = context;
        mLayoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int viewType)
    {
        return mLayoutId;
    }
}
