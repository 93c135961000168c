/*
 * Opens the news list against the server's "messages" table, orders the expected messages by id
 * from highest to lowest, and compares each shown row's title and content with them. It then taps
 * the second row and checks that the detail screen shows that same message. rows() lays out the
 * list so that view holders exist, and keeps only rows that have a title view. text() reads a
 * TextView under any root view.
 */
package com.tt.travel_and.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.news.activity.NewsActivity;
import com.tt.travel_and.news.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news list shows the server's messages, newest first, and a tapped one opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void listShowsServerNewsAndOpensDetail() {
        ServerReplacement server = TestSupport.server();
        // A copy of the table's values, so sorting cannot reorder the store.
        List<JsonObject> messages = new ArrayList<>(server.store().table("messages").values());
        // b before a sorts descending: ids 1, 3, 2 become 3, 2, 1.
        messages.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)).setup().get();
        RecyclerView list = news.findViewById(R.id.xrv_news_list);
        // The adapter also counts the refresh header, so 3 messages give 4 items; waiting for more
        // than 3 means the load has arrived.
        TestSupport.waitFor("the news", () -> list.getAdapter().getItemCount() > messages.size());

        List<View> rows = rows(list);
        for (int i = 0; i < messages.size(); i++) {
            assertEquals(messages.get(i).get("messageTitle").getAsString(), text(rows.get(i), R.id.tv_news_list_name));
            assertEquals(messages.get(i).get("messageContent").getAsString(), text(rows.get(i), R.id.tv_news_list_message));
        }

        // Index 1 in rows is the second-newest message, because the header is already dropped.
        rows.get(1).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        // The detail loads after setup, so the wait is for the message text to fill.
        TestSupport.waitFor("the detail", () -> text(detail.getWindow().getDecorView(), R.id.tv_new_detail_msg).length() > 0);
        assertEquals(messages.get(1).get("messageTitle").getAsString(), text(detail.getWindow().getDecorView(), R.id.tv_new_detail_title));
        assertEquals(messages.get(1).get("messageContent").getAsString(), text(detail.getWindow().getDecorView(), R.id.tv_new_detail_msg));
    }

    /** The news rows after a layout pass (adapter row 0 is the list's refresh header). */
    private static List<View> rows(RecyclerView list) {
        // A fixed 1080x4000 layout binds the rows; without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The header row has no title view, so it is skipped.
            if (row.findViewById(R.id.tv_news_list_name) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
