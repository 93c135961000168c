package com.tt.travel_and.common.adapter.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView and GridView adapter whose rows all use one layout; subclasses fill each row in
 * convert. The list is kept by reference, so changes to it show after notifyDataSetChanged.
 */
public abstract class CommonlyAdapter<T> extends BaseAdapter
{
    protected Context mContext;
    /** The same context as mContext; subclasses use either name. */
    protected Context context;
    protected List<T> mDatas;
    protected int mLayoutId;

    public CommonlyAdapter(Context context, int layoutId, List<T> datas)
    {
        mContext = context;
        this.context = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolderHelper helper, T item, int position);

    @Override
    public int getCount()
    {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position)
    {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolderHelper helper = ViewHolderHelper.get(mContext, convertView, parent, mLayoutId);
        convert(helper, getItem(position), position);
        return helper.getConvertView();
    }
}
