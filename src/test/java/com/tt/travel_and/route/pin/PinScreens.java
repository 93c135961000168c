package com.tt.travel_and.route.pin;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.callmanager.RoutePinConfirmOrderCallManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Picks from the screens' pickers, reads list rows, and books seats as the confirm screen does. */
final class PinScreens {

    private PinScreens() {
    }

    /** Taps the view that opens a picker, waits for the option to be offered, picks it, confirms. */
    static void pick(View opener, String option) {
        ShadowLooper.idleMainLooper();
        opener.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = TestSupport.find(dialog.getWindow().getDecorView(), NumberPicker.class).get(0);
        TestSupport.waitFor("the option " + option, () -> wheel.getDisplayedValues() != null
                && Arrays.asList(wheel.getDisplayedValues()).contains(option));
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        confirm(dialog);
    }

    /** Presses the picker's OK button. */
    static void confirm(Dialog dialog) {
        TestSupport.button(dialog.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok)).performClick();
    }

    /** The views of a type under root, after a layout pass of root. */
    static <T extends View> List<T> laidOut(View root, Class<T> type) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return TestSupport.find(root, type);
    }

    /** The text of one view in each row of the list, after a layout pass (row 0 is its header). */
    static List<String> texts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<String> texts = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Books seats of a trip for the logged-in member, as the confirm screen sends it. */
    @SuppressWarnings("unchecked")
    static PinOrderBean book(String tripId, int seats) throws Exception {
        return ((BaseResponseModel<PinOrderBean>) RoutePinConfirmOrderCallManager.doPinOrderCall(
                UserManager.getInstance().getMemberId(), tripId, String.valueOf(seats)).execute().body()).data;
    }
}
