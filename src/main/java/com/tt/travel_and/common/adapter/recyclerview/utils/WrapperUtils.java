/*
 * Helps adapters that wrap another adapter to work with grid layouts. onAttachedToRecyclerView
 * first forwards attachment to the inner adapter. For a GridLayoutManager, it then replaces the
 * span lookup with one that passes the manager, the previous lookup and each position to a
 * SpanSizeCallback, so the wrapper can override some spans and delegate the rest. setFullSpan
 * makes a holder fill the whole row under a staggered grid.
 */
package com.tt.travel_and.common.adapter.recyclerview.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class WrapperUtils
{

    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

    /**
     * Any layout manager other than a GridLayoutManager (or a subclass of it) is left untouched
     * after the inner adapter is notified.
     */
    public static void onAttachedToRecyclerView(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView, final SpanSizeCallback callback) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // The existing lookup is captured before it is replaced, so the callback can still
            // fall back to it; without this capture, the inner adapter's own span sizes would be
            // lost.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });

            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());

        }

    }

    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        //需要处于瀑布流模式中才需要，setFullSpan
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Holders whose layout params are not staggered-grid params, such as those under linear or
        // grid managers, are left unchanged.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }


}
