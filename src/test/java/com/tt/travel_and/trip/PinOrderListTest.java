/*
 * Books two carpool seats from home's carpool tab, paying for one, then opens My orders and checks
 * the carpool order list. follow takes the next started intent, checks its class and builds that
 * screen from it, so each step hands on the extras it was started with. book runs the confirm and
 * pay screens. carpoolOrders finds the "站点拼车" menu row and waits for header, footer and the given
 * number of orders. opens reports the screen class and the order status a row's click starts, as
 * one string. The two bookings are listed newest first and open their pay or ticket screens. After
 * PinApi.advance moves the paid order on, a freshly opened list opens it on the ride screen.
 */
package com.tt.travel_and.trip;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.home.HomeScreens;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.route.activity.RoutePinConfirmOrderActivity;
import com.tt.travel_and.route.activity.RoutePinPayActivity;
import com.tt.travel_and.route.activity.RoutePinTicketCodeActivity;
import com.tt.travel_and.route.activity.RoutePinTrainActivity;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.trip.activity.MyOrderActivity;
import com.tt.travel_and.trip.activity.PinOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import stubs.server.PinApi;

import static com.tt.travel_and.trip.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Carpool orders booked from home's carpool tab, in My orders → 站点拼车. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PinOrderListTest {

    /** The screen that this one started, once it is of the given kind. */
    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Taking the intent off the queue means each call sees only the start that followed the
        // last one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    /** Books one seat of the home list's trip in this row; returns the pay screen that follows. */
    private static RoutePinPayActivity book(HomeActivity home, int row) {
        // Clicks the booking button inside the row, not the row itself.
        Rows.row(home.findViewById(R.id.xrl_site_carpool), row).findViewById(R.id.bt_item_carpooling).performClick();
        RoutePinConfirmOrderActivity confirm = follow(home, RoutePinConfirmOrderActivity.class);
        confirm.findViewById(R.id.bt_site_carpool_confirm_order).performClick();
        // The confirm request is asynchronous; peeking waits for the start without taking it, so
        // follow can still check it.
        TestSupport.waitFor("the pay screen", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        return follow(confirm, RoutePinPayActivity.class);
    }

    /** Taps the carpool kind of My orders and waits for its orders. */
    private static Activity carpoolOrders(MyOrderActivity kinds, int orders) {
        RecyclerView menu = kinds.findViewById(R.id.rv_my_order);
        // Four kinds are expected in the menu, as in OrderListTest.
        TestSupport.waitFor("the order kinds", () -> menu.getAdapter().getItemCount() == 4);
        for (int i = 0; i < 4; i++) {
            View row = Rows.row(menu, i);
            // Every row is checked and only the carpool one clicked, so it works whatever position
            // that kind has.
            if (((TextView) row.findViewById(R.id.tv_type_name)).getText().toString().equals("站点拼车")) {
                row.performClick();
            }
        }
        Activity screen = follow(kinds, PinOrderListActivity.class);
        RecyclerView list = screen.findViewById(R.id.xrv_pin_order_list);
        // Two extra items for the refresh header and the load-more footer.
        TestSupport.waitFor("the orders", () -> list.getAdapter().getItemCount() == orders + 2);
        return screen;
    }

    /** The screen a tap on this row opens, with the order it is given. */
    private static String opens(Activity screen, int row) {
        Rows.row(screen.findViewById(R.id.xrv_pin_order_list), row).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Joining class and status lets one assertEquals check both.
        return next.getComponent().getClassName() + " " + ((PinOrderBean) next.getSerializableExtra("routePinOrder")).getOrderStatus();
    }

    @Test
    public void ordersBookedFromHomeShowNewestFirstAndOpenAtTheirState() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13900001104");
        HomeActivity home = HomeScreens.open();
        HomeScreens.tab(home, "3");
        // More than two items means at least one trip besides the header and footer.
        TestSupport.waitFor("the trips", () -> ((RecyclerView) home.findViewById(R.id.xrl_site_carpool)).getAdapter().getItemCount() > 2);

        // The first is paid with Alipay, the billing stand-in letting this payment through.
        RoutePinPayActivity pay = book(home, 1);
        // Sets the static nextResult field of PayTask to "9000" by reflection; with it set, the
        // payment below goes on to the ticket screen.
        Field result = PayTask.class.getDeclaredField("nextResult");
        result.setAccessible(true);
        result.set(null, "9000");
        ((ListView) pay.findViewById(R.id.nls_route_pay_pin_type)).performItemClick(null, 1, 0);
        pay.findViewById(R.id.bt_site_carpool_wait_pay).performClick();
        TestSupport.waitFor("the ticket screen", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(RoutePinTicketCodeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The second booking is left unpaid on its pay screen.
        book(home, 2);

        // Opens the side menu and then its trip entry, idling after each click so posted work runs
        // before the next step.
        home.findViewById(R.id.iv_home_menu).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ll_home_menu_trip).performClick();
        ShadowLooper.idleMainLooper();
        MyOrderActivity kinds = follow(home, MyOrderActivity.class);
        Activity screen = carpoolOrders(kinds, 2);
        RecyclerView list = screen.findViewById(R.id.xrv_pin_order_list);
        // Row 1 is the later, unpaid booking and row 2 the paid one, matching newest first.
        assertEquals("塘沽站", text(list, 1, R.id.item_tv_pin_order_list_pin_order_end));
        assertEquals("待支付", text(list, 1, R.id.item_tv_pin_order_list_pin_order_status));
        assertEquals("滨海国际机场", text(list, 2, R.id.item_tv_pin_order_list_pin_order_end));
        assertEquals("已支付", text(list, 2, R.id.item_tv_pin_order_list_pin_order_status));
        // An unpaid order at status 1000 reopens the pay screen, and a paid one at 2000 the ticket
        // screen.
        assertEquals(RoutePinPayActivity.class.getName() + " 1000", opens(screen, 1));
        assertEquals(RoutePinTicketCodeActivity.class.getName() + " 2000", opens(screen, 2));

        // The driver checks the paid order's ticket: the list opened anew shows it riding.
        PinApi.advance(String.valueOf(((PinOrderBean) pay.getIntent().getSerializableExtra("routePinOrder")).getPieceId()));
        assertEquals(RoutePinTrainActivity.class.getName() + " 3000", opens(carpoolOrders(kinds, 2), 2));
    }
}
