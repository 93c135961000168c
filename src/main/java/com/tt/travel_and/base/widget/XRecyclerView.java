/*
 * Touch events drive a RefreshHeader whose height follows the finger, and scroll-idle events check
 * whether the footer row is in view. The flags refreshing and loadingMore block a second refresh
 * or load until the caller clears them with refreshComplete or loadMoreComplete. WrapAdapter
 * passes the inner adapter's change notifications on, shifted by one row for the header. It is
 * fully rebound when load-more is switched, because that adds or removes the footer row. The
 * constructor sets grey tip text, which a subclass may recolour afterwards with setTipTextColor.
 */
package com.tt.travel_and.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.travel_and.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * RecyclerView with pull-to-refresh and load-more. The adapter given to setAdapter is wrapped
 * with a refresh header as row 0 and, while load-more is enabled, a footer as the last row, so the
 * holders' adapter positions are one past the list index. Pulling the header down past its
 * height and letting go calls onRefresh; scrolling to the footer calls onLoadMore. The caller ends
 * each with refreshComplete or loadMoreComplete.
 */
public class XRecyclerView extends RecyclerView
{
    /**
     * Reserved view types for the header and footer rows. The wrapped adapter's own types pass
     * through getItemViewType unchanged, so that adapter must not return these two values.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /** The header grows by this fraction of the finger's travel. */
    private static final float DRAG_RATE = 0.5f;

    private final RefreshHeader refreshHeader;
    private final TextView footerView;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 means no finger is tracked. ACTION_UP and ACTION_CANCEL reset it, and a MOVE with no DOWN
     * before it takes its own position as the start, so its delta is zero.
     */
    private float lastY = -1;

    public XRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        refreshHeader = new RefreshHeader(context);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setText(R.string.widget_load_more_loading);
        // 16 dp converted to pixels, for example 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until onScrollStateChanged starts a load, and hidden again by loadMoreComplete.
        footerView.setVisibility(GONE);
        setTipTextColor(Color.GRAY);
    }

    /** Colour of the header and footer texts. */
    protected void setTipTextColor(int color)
    {
        refreshHeader.statusView.setTextColor(color);
        refreshHeader.timeView.setTextColor(color);
        footerView.setTextColor(color);
    }

    @Override
    public void setAdapter(Adapter adapter)
    {
        // The inner adapter is reached only through the wrapper, so RecyclerView's getAdapter
        // returns the wrapper, whose positions are one past the inner list's.
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public RefreshHeader getDefaultRefreshHeaderView()
    {
        return refreshHeader;
    }

    public void setLoadingListener(LoadingListener loadingListener)
    {
        this.loadingListener = loadingListener;
    }

    public void setPullRefreshEnabled(boolean enabled)
    {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled)
    {
        // The footer row exists only while this flag is set (see getItemCount), so the wrapper is
        // fully rebound; before setAdapter there is nothing to notify.
        if (loadingMoreEnabled != enabled)
        {
            loadingMoreEnabled = enabled;
            if (wrapAdapter != null)
            {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Kept for the callers; the header and footer show text only, so there is no progress
     * animation to style.
     */
    public void setRefreshProgressStyle(int style)
    {
    }

    /** Kept for the callers, as setRefreshProgressStyle. */
    public void setLoadingMoreProgressStyle(int style)
    {
    }

    public void refreshComplete()
    {
        refreshing = false;
        refreshHeader.refreshComplete();
    }

    public void loadMoreComplete()
    {
        loadingMore = false;
        footerView.setVisibility(GONE);
    }

    /** The header is on screen only while the list is scrolled to its top. */
    private boolean isOnTop()
    {
        return refreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        switch (e.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1)
                {
                    lastY = e.getRawY();
                }
                // The distance is in raw screen pixels since the last event and is halved by
                // DRAG_RATE, so a 100 px drag adds 50 px to the header.
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && isOnTop())
                {
                    refreshHeader.onMove(deltaY * DRAG_RATE);
                    // onMove grows a closed header only on a downward move, so an upward drag with
                    // the header closed falls through to normal scrolling.
                    if (refreshHeader.visibleHeight > 0)
                    {
                        // The list stays still while the header is being pulled.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // The release alone decides: a header still below refreshHeight collapses to zero
                // and no refresh starts.
                if (pullRefreshEnabled && !refreshing && isOnTop() && refreshHeader.release())
                {
                    // The flag is set before onRefresh, so a listener that calls refreshComplete
                    // at once leaves it cleared.
                    refreshing = true;
                    if (loadingListener != null)
                    {
                        loadingListener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
        // Every event still reaches RecyclerView's own handling unless the pulled-header branch
        // returned early.
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state)
    {
        super.onScrollStateChanged(state);
        // A load starts only once scrolling has stopped, with a listener set, no refresh or load
        // running, a non-empty inner list and a LinearLayoutManager or a subclass of it.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || refreshing || loadingMore
                || wrapAdapter == null || wrapAdapter.adapter.getItemCount() == 0
                || !(getLayoutManager() instanceof LinearLayoutManager))
        {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // The last wrapper position is the footer when load-more is on: with 10 items getItemCount
        // is 12, so reaching position 11 starts a load.
        if (last >= wrapAdapter.getItemCount() - 1)
        {
            // Set before onLoadMore, so a listener that calls loadMoreComplete at once leaves the
            // flag cleared.
            loadingMore = true;
            footerView.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener
    {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Row 0 of the list: zero high until pulled down, it tells whether letting go now refreshes
     * and, if asked, when the list was last refreshed.
     */
    public static class RefreshHeader extends LinearLayout
    {
        private final TextView statusView;
        private final TextView timeView;
        /** Pulled past this height, letting go starts a refresh. */
        private final int refreshHeight;
        private int visibleHeight;

        RefreshHeader(Context context)
        {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // 60 dp in pixels: at density 3.0 the header must pass 180 px, which takes 360 px of
            // finger travel at DRAG_RATE 0.5.
            refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
            statusView = new TextView(context);
            statusView.setText(R.string.widget_refresh_pull);
            timeView = new TextView(context);
            timeView.setVisibility(GONE);
            addView(statusView);
            addView(timeView);
            // Starts at height zero, so row 0 takes no space until it is pulled.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        public void setRefreshTimeVisible(boolean visible)
        {
            timeView.setVisibility(visible ? VISIBLE : GONE);
        }

        private void setVisibleHeight(int height)
        {
            // Clamped at zero, so pushing up on an open header closes it but never gives it a
            // negative height.
            visibleHeight = Math.max(0, height);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = visibleHeight;
            setLayoutParams(params);
        }

        void onMove(float deltaY)
        {
            // A closed header opens only on a positive (downward) delta; once it is open, moves in
            // either direction resize it.
            if (visibleHeight > 0 || deltaY > 0)
            {
                setVisibleHeight(visibleHeight + (int) deltaY);
                statusView.setText(visibleHeight > refreshHeight ? R.string.widget_refresh_release : R.string.widget_refresh_pull);
            }
        }

        /** Called when the finger lifts; returns true when that starts a refresh. */
        boolean release()
        {
            if (visibleHeight > refreshHeight)
            {
                // Stays open at exactly refreshHeight, showing the refreshing text, until
                // refreshComplete collapses it.
                setVisibleHeight(refreshHeight);
                statusView.setText(R.string.widget_refresh_refreshing);
                return true;
            }
            setVisibleHeight(0);
            return false;
        }

        void refreshComplete()
        {
            // The last-refresh time in hours and minutes, visible only after
            // setRefreshTimeVisible(true).
            String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            timeView.setText(getContext().getString(R.string.widget_refresh_last_time, time));
            statusView.setText(R.string.widget_refresh_pull);
            setVisibleHeight(0);
        }
    }

    private static class FixedViewHolder extends ViewHolder
    {
        FixedViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /** Puts the refresh header before and the footer after the rows of adapter. */
    private class WrapAdapter extends Adapter<ViewHolder>
    {
        private final Adapter adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter)
        {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver()
            {
                @Override
                public void onChanged()
                {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount)
                {
                    // Inner positions map to wrapper positions by adding one for the header: 3
                    // items inserted at inner position 0 are reported at positions 1 to 3.
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount)
                {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount)
                {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount)
                {
                    // A move is reported as a full change, not as a shifted move.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount()
        {
            // The header always counts and the footer only counts with load-more on: 5 items give
            // 7 rows, or 6 without load-more.
            return adapter.getItemCount() + (loadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position)
        {
            if (position == 0)
            {
                return TYPE_REFRESH_HEADER;
            }
            // With load-more off the count ends one position earlier, so this position never
            // occurs and no footer row is shown.
            if (position == adapter.getItemCount() + 1)
            {
                return TYPE_FOOTER;
            }
            // Every other position goes to the inner adapter one lower, and its view types are
            // created by that adapter below.
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            if (viewType == TYPE_REFRESH_HEADER)
            {
                return new FixedViewHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER)
            {
                return new FixedViewHolder(footerView);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position)
        {
            // The header and footer are fixed views with nothing to bind.
            if (position > 0 && position <= adapter.getItemCount())
            {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
