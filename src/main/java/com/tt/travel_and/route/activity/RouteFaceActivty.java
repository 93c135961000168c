/*
 * Displays a QR code of the current order's id while waiting for the order to be cancelled or to
 * reach status "3". The order comes from the "routeOrder" extra. onCreate registers for EventBus
 * and subscribes to that order's MQTT topic, and onDestroy undoes both with the same order id. The
 * QR image is rendered to a file on a worker thread, then loaded into the image view on the UI
 * thread. An MQTT message with status "3" opens RouteProcessFastTrainActivity, and any posted
 * OrderBean closes this screen.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.QRCodeUtil;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.mqtt.bean.MqttBean;
import com.tt.travel_and.mqtt.manager.MqttClientManager;
import com.tt.travel_and.trip.activity.OrderCancelActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteFaceActivty extends RootActivity
{
    @BindView(R.id.iv_route_face_code) ImageView mIvRouteFaceCode;
    @BindView(R.id.btn_route_face_cancel) Button mBtnRouteFaceCancel;

    private OrderBean order;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(activity);

        setTitleText2(getString(R.string.route_face_title));
        initBackButton();
        // Must run before showQrCode, which encodes order.getId() and needs order to be set.
        initThrowLayout();
        showQrCode();
    }

    private void initThrowLayout()
    {
        order = (OrderBean) getIntent().getSerializableExtra("routeOrder");
        // Subscribes with the order id, which onDestroy reuses to unsubscribe; a missing extra
        // makes this line fail.
        MqttClientManager.subscribeOrder_(order.getId());
    }

    private void showQrCode()
    {
        // Without mounted external storage no file can be written, so only a toast is shown and
        // the image stays empty.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
        {
            // The file name carries the member id, so the same member always gets the same file
            // name whatever the order.
            final File file = QRCodeUtil.makeTempFile(activity, "sdcard/tianjin/travel/qrcode/", "qr_face_code_" + UserManager.getInstance().getMemberId(), ".jpg");
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Encodes the order id as a 400 by 400 image with the app logo and writes it
                    // to the file; the image is shown only when this returns true.
                    if (QRCodeUtil.createQRImage(order.getId(), 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo), file.getAbsolutePath()))
                    {
                        // Decoding and setting the bitmap is posted to the UI thread, because
                        // views may only be touched there.
                        runOnUiThread(
                                new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        mIvRouteFaceCode.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                                    }
                                }
                        );
                    }
                }
            }).start();
        }
        else
        {
            toast(getString(R.string.route_face_do_orcode_error));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCancelOrder(OrderBean cancelOrder)
    {
        toast(getString(R.string.route_ordre_cancel));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMqtt(MqttBean mqttBean)
    {

        //只处理订单的mqtt消息
        if((StringUtil.isEmpty(mqttBean.getMqttTopic())&& StringUtil.isNotEmpty(mqttBean.getOrder_status()) || (StringUtil.isNotEmpty(mqttBean.getMqttTopic()) && mqttBean.getMqttTopic().contains(MqttClientManager.orderTopicPrefix)))&& StringUtil.equals(mqttBean.getOrder_status(), "3"))
        {
            Intent intent = new Intent(activity, RouteProcessFastTrainActivity.class);
            intent.putExtra("routeOrder",order);
            // Sends isNeedLoadDataForNet as true along with the order; this screen then finishes
            // so back does not return to the QR code.
            intent.putExtra("isNeedLoadDataForNet", true);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.btn_route_face_cancel)
    public void clickRouteCancel(View view)
    {
        // Opens the cancel screen without finishing, so this screen closes only when an OrderBean
        // event or a status "3" message arrives.
        Intent intent = new Intent(activity,OrderCancelActivity.class);
        intent.putExtra("routeOrder",order);
        startActivity(intent);
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        EventBusUtil.unregister(activity);
        // Must use the same id as the subscribe in initThrowLayout, or the order topic stays
        // subscribed.
        MqttClientManager.unSubscribeOrder_(order.getId());
    }
    @Override protected int getLayoutId() {return R.layout.activity_route_face;}
}
