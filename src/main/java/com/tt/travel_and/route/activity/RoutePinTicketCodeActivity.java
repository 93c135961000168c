/*
 * Shows the ticket for a carpool order. It reads a PinOrderBean from the launching intent and asks
 * the presenter for the order's details and ticket code image by piece id. It then fills the text
 * views and the image as the getDetailSuc and getTicketCodeSuc callbacks arrive. Buttons dial the
 * order's phone number (going through the CALL_PHONE permission flow), open the cancel screen, or
 * open RoutePinTrainActivity with the order. The screen listens on the event bus from onCreate to
 * onDestroy, and both back paths lead to HomeActivity.
 */
package com.tt.travel_and.route.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.presenter.impl.RoutePinTicketCodePresenterImpl;
import com.tt.travel_and.route.view.RoutepPinTicketCodeView;
import com.tt.travel_and.trip.activity.PinOrderCancelActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼车车票二维码
 */
public class RoutePinTicketCodeActivity extends BaseActivity<RoutepPinTicketCodeView, RoutePinTicketCodePresenterImpl> implements PermissionListener, RoutepPinTicketCodeView {
  @BindView(R.id.iv_route_pin_code)
  ImageView mIvRoutePinCode;
  @BindView(R.id.tv_route_pin_code_car_type)
  TextView mTvRoutePinCodeCarType;
  @BindView(R.id.tv_route_pin_code_car_time)
  TextView mTvRoutePinCodeCarTime;
  @BindView(R.id.tv_route_pin_code_car_start)
  TextView mTvRoutePinCodeCarStart;
  @BindView(R.id.tv_route_pin_code_member_num)
  TextView mTvRoutePinCodeMemberNum;
  @BindView(R.id.tv_route_pin_code_car_end)
  TextView mTvRoutePinCodeCarEnd;
  @BindView(R.id.tv_route_pin_code_unit)
  TextView mTvRoutePinCodeUnit;
  /**
   * Starts as the intent's order and is replaced by the detail result, so later dialing and
   * forwarding use the newer copy.
   */
  private PinOrderBean pinOrder;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_route_pin_ticket_code;
  }

  @Override
  protected void initView() {
    // loadPinOrder, called from onCreate, uses the presenter set here.
    setPresenter(new RoutePinTicketCodePresenterImpl());
  }

  /**
   * Any PinOrderBean posted on the bus closes this screen, whatever its contents; delivery is on
   * the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventPinOrder(PinOrderBean event) {
    finish();
  }


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle(getString(R.string.route_pin_code_title));
    // Toolbar back opens the home screen instead of returning to the previous one.
    setOnBackClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goActivity(HomeActivity.class);
        finish();
      }
    });
    loadPinOrder();
    // Paired with the unregister in onDestroy so the bus does not keep a destroyed activity.
    EventBusUtil.register(context);
  }

  private void loadPinOrder() {
    // The launching intent must carry the order under the key routePinOrder. The piece id is
    // turned into a string by concatenation, for example 42 becomes "42".
    pinOrder = (PinOrderBean) getIntent().getSerializableExtra("routePinOrder");
    // The two requests are independent, and their results may arrive in either order.
    presenter.getDetail(pinOrder.getPieceId() + "");
    presenter.getCodeUrl(pinOrder.getPieceId() + "");

  }


  @OnClick({R.id.btn_route_pin_code_car_call, R.id.btn_route_pin_code_cancel, R.id.btn_route_pin_code_look})
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.btn_route_pin_code_car_call:
        // If the permission is missing, it is requested, and permissionGranted then performs the
        // same dial. ACTION_DIAL only opens the dialer with the number filled in.
        if (PermissionsUtil.hasPermission(context, Manifest.permission.CALL_PHONE)) {
          Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pinOrder.getPhoneNumber()));
          startActivity(intent2);
        } else {
          PermissionsUtil.requestPermission(context, this, Manifest.permission.CALL_PHONE);
        }
        break;
      case R.id.btn_route_pin_code_cancel:
        intent = new Intent(context, PinOrderCancelActivity.class);
        // Forwards the current order under the same key this screen reads, so the next screen
        // receives it the same way.
        intent.putExtra("routePinOrder", pinOrder);
        startActivity(intent);
        break;
      case R.id.btn_route_pin_code_look:
        intent = new Intent(context, RoutePinTrainActivity.class);
        intent.putExtra("routePinOrder", pinOrder);
        startActivity(intent);
        break;
    }
  }

  @Override
  public void permissionGranted(@NonNull String[] permission) {
    Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pinOrder.getPhoneNumber()));
    startActivity(intent2);
  }

  /**
   * A refusal leaves the screen as it is, with no call and no message.
   */
  @Override
  public void permissionDenied(@NonNull String[] permission) {

  }

  @SuppressLint("SetTextI18n")
  @Override
  public void getDetailSuc(PinOrderBean pinOrder) {
    this.pinOrder = pinOrder;
    mTvRoutePinCodeCarType.setText(pinOrder.getCarType() + " " + pinOrder.getCarNo());
    // Both timestamps go through the same format string and are joined as "earliest~latest".
    mTvRoutePinCodeCarTime.setText(TimePickUtils.timeStamp2Date(pinOrder.getEarliestTime() + "", getString(R.string.route_pin_format_mm_hh_mm)) + "~" + TimePickUtils.timeStamp2Date(pinOrder.getLatestTime() + "", getString(R.string.route_pin_format_mm_hh_mm)));
    mTvRoutePinCodeCarStart.setText(pinOrder.getStartName());
    mTvRoutePinCodeCarEnd.setText(pinOrder.getEndName());
    // The text is built as a resource prefix, then the count, then a resource suffix.
    mTvRoutePinCodeMemberNum.setText(getString(R.string.route_pin_in_car_pepole) + pinOrder.getMemberNum() + getString(R.string.common_pepole));
    mTvRoutePinCodeUnit.setText(getString(R.string.route_pin_unit_price) + pinOrder.getUnitPrice() + getString(R.string.route_pin_unit_pepole));
  }

  @Override
  public void getTicketCodeSuc(String url) {
    // Loads the ticket code image from the URL into the image view using the base class's
    // imageLoader.
    imageLoader.setImg(url, mIvRoutePinCode);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // After the default back handling, the home screen is opened, just as with the toolbar back.
    goActivity(HomeActivity.class);
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBusUtil.unregister(context);
  }
}
