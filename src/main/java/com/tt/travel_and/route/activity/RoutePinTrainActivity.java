/*
 * onCreate reads the order, shows its state text and places the driver panel. It then registers
 * for events and subscribes to the order's MQTT topic by pieceId. MQTT messages reach onEventMqtt
 * on the main thread. Only a new status on this order's topic updates pinOrder in place, and both
 * showState and a rebuilt fragment read that field. onDestroy undoes the registration and the
 * subscription.
 */
package com.tt.travel_and.route.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.mqtt.bean.MqttBean;
import com.tt.travel_and.mqtt.bean.MqttConnectBean;
import com.tt.travel_and.mqtt.manager.MqttClientManager;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.fragment.RoutePinTrainFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼车行程：显示订单状态和司机面板（RoutePinTrainFragment），并跟随服务器发布的订单状态。
 * Needs the "routePinOrder" extra. Status 3000 (ticket checked) rebuilds the panel so police and
 * record show; 4000 (completed) and 5000 (cancelled) tell the user, post the order and close.
 */
public class RoutePinTrainActivity extends RootActivity {

    private PinOrderBean pinOrder;
    private TextView stateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_pin_train;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.route_pin_train_title));
        initBackButton();
        // Precondition: the extra must be present, because pinOrder is read right away by
        // showState, the panel and the subscription.
        pinOrder = (PinOrderBean) getIntent().getSerializableExtra("routePinOrder");
        stateView = findViewById(R.id.tv_route_pin_train_state);
        // stateView has to be found before showState writes into it.
        showState();
        showDriverPanel();
        EventBusUtil.register(activity);
        MqttClientManager.subscribeOrder_(pinOrder.getPieceId() + "");
    }

    private void showDriverPanel() {
        RoutePinTrainFragment fragment = new RoutePinTrainFragment();
        Bundle args = new Bundle();
        args.putSerializable("routePinOrder", pinOrder);
        fragment.setArguments(args);
        // Replace swaps out any earlier panel for one built from the current order.
        // commitAllowingStateLoss lets this run after the state is saved, for example when status
        // 3000 arrives while the screen is stopped, where commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_route_pin_train, fragment).commitAllowingStateLoss();
    }

    private void showState() {
        int text;
        // For example, 2000 shows the paid text. Any code not listed, such as 5000, falls to the
        // cancelled text.
        switch (pinOrder.getOrderStatus()) {
            case 1000:
                text = R.string.route_pin_state_unpaid;
                break;
            case 2000:
                text = R.string.route_pin_state_paid;
                break;
            case 3000:
                text = R.string.route_pin_state_checked;
                break;
            case 4000:
                text = R.string.route_pin_state_complete;
                break;
            default:
                text = R.string.route_pin_state_cancel;
                break;
        }
        stateView.setText(text);
    }

    /**
     * 订单状态消息：只看本订单的主题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMqtt(MqttBean mqttBean) {
        // The topic is orderTopicPrefix plus pieceId, the same id used to subscribe. Messages for
        // other orders, or messages without order_status, are ignored.
        if (!StringUtil.equals(mqttBean.getMqttTopic(), MqttClientManager.orderTopicPrefix + pinOrder.getPieceId())
                || StringUtil.isEmpty(mqttBean.getOrder_status())) {
            return;
        }
        // Parsing through double accepts values like "3000.0" and truncates them to 3000.
        int status = (int) Double.parseDouble(mqttBean.getOrder_status());
        // A repeated status is dropped, so the panel is not rebuilt and the screen does not close
        // twice.
        if (status == pinOrder.getOrderStatus()) {
            return;
        }
        pinOrder.setOrderStatus(status);
        showState();
        if (status == 3000) {
            showDriverPanel();
        } else if (status >= 4000) {
            toast(stateView.getText());
            EventBusUtil.post(pinOrder);
            finish();
        }
    }

    /**
     * 重连后重新订阅订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMqttConnect(MqttConnectBean bean) {
        // After a reconnect, the order topic is subscribed again so status messages keep arriving.
        MqttClientManager.subscribeOrder_(pinOrder.getPieceId() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This mirrors onCreate: events stop and the order topic is dropped.
        EventBusUtil.unregister(activity);
        MqttClientManager.unSubscribeOrder_(pinOrder.getPieceId() + "");
    }
}
