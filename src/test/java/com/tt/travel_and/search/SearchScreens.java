package com.tt.travel_and.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.route.activity.BehalfCompanyActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Opens the passenger-address screen with its search panel, and reads the rows of a list. */
public final class SearchScreens {

    private SearchScreens() {
    }

    /** The add-passenger screen as the passenger list opens it; its search panel shows after 200 ms. */
    public static ActivityController<BehalfCompanyActivity> openBehalfCompany() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BehalfCompanyActivity.class)
                .putExtra("behalfAddressType", 0);
        ActivityController<BehalfCompanyActivity> controller = Robolectric.buildActivity(BehalfCompanyActivity.class, intent).setup();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return controller;
    }

    /** The list's rows after a layout pass. */
    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** The place names the list shows, in order. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(R.id.tv_search_address)).getText().toString());
        }
        return names;
    }
}
