package com.tt.travel_and.trip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Reads the rows of the order lists as they are laid out on a tall screen. */
final class Rows {

    private Rows() {
    }

    /** The row at this adapter position (0 is the refresh header). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Scrolls to the end the way a finger leaves the list there: the list asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        row(list, 0);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }
}
