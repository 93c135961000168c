/*
 * Wraps another RecyclerView adapter and shows a single placeholder row when that adapter has no
 * items and an empty view or layout id has been set. Every adapter callback first checks
 * isEmptyViewShown, then either serves the placeholder or delegates to the inner adapter. Grid and
 * staggered layouts are made to give the placeholder the full width.
 */
package com.tt.travel_and.common.adapter.recyclerview.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.adapter.recyclerview.utils.WrapperUtils;

public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Gives the placeholder its own view type so its holder is recycled apart from the inner
     * adapter's holders, provided the inner adapter never uses this value itself.
     */
    public final static int VIEW_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private RecyclerView.Adapter innerAdapter;

    private View emptyView;
    private int emptyLayoutId;

    public EmptyWrapper(RecyclerView.Adapter adapter)
    {
        this.innerAdapter = adapter;
    }

    private boolean isEmptyViewShown()
    {
        // Both conditions must hold. With no empty view and layout id 0, an empty inner adapter
        // yields 0 items rather than a placeholder.
        if ((emptyView != null || emptyLayoutId != 0) && innerAdapter.getItemCount() == 0)
        {
            return true;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        // The branch is chosen from the current state, not from viewType. A view instance set with
        // setEmptyView(View) wins over a layout id.
        if (isEmptyViewShown())
        {
            if (emptyView != null)
            {
                holder = ViewHolder.createViewHolder(parent.getContext(), emptyView);
            } else
            {
                holder = ViewHolder.createViewHolder(parent.getContext(), parent, emptyLayoutId);
            }
        } else
        {
            holder = innerAdapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        WrapperUtils.onAttachedToRecyclerView(innerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback()
        {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position)
            {
                // While the placeholder shows it spans the whole row, for example 3 of 3 columns.
                // Otherwise the previous lookup decides, or each item takes 1 span if there was
                // none.
                if (isEmptyViewShown())
                {
                    return layoutManager.getSpanCount();
                }
                if (oldLookup != null)
                {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        innerAdapter.onViewAttachedToWindow(holder);
        if (isEmptyViewShown())
        {
            WrapperUtils.setFullSpan(holder);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        if (isEmptyViewShown())
        {
            return VIEW_TYPE_EMPTY;
        } else
        {
            return innerAdapter.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The placeholder holder is never bound, so position 0 is not passed to the inner adapter
        // while it is empty.
        if (isEmptyViewShown())
        {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }


    @Override
    public int getItemCount()
    {
        if (isEmptyViewShown())
        {
            // Exactly one row stands for the placeholder. For example, an inner count of 0 with an
            // empty view set gives 1 here.
            return 1;
        } else
        {
            return innerAdapter.getItemCount();
        }
    }

    public void setEmptyView(View view)
    {
        emptyView = view;
    }

    public void setEmptyView(int layoutId)
    {
        emptyLayoutId = layoutId;
    }
}
