/*
 * Shows a bottom payment sheet for a shuttle order: it lists the pay types, shows the order
 * amount, lets the user pick one type and open the coupon list, and reports the chosen type
 * through the ConfirmPay callback. Pay types and amount are loaded before the views are built,
 * because the adapter and the price texts read them. The coupon list does not report back to the
 * popup, so its coupon and prices are changed from outside through setCoupon, setPrice and
 * setNoCoupon. The context must be a RootActivity that is also an Activity, since show and dismiss
 * cast it to both.
 */
package com.tt.travel_and.face.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.NoScrollListView;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.face.adapter.ShuttlePayAdapter;
import com.tt.travel_and.face.bean.ShuttlePayMsgBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.user.activity.CouponListActivity;
import com.tt.travel_and.user.bean.PayTypeBean;
import com.tt.travel_and.user.util.SelectPayTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class ShuttlePayPop extends PopupWindow {
    private Context context;

    private View contentView;

    private ImageView closeIcon;

    private TextView amountView;

    private TextView realAmountView;

    private TextView oriAmountView;

    private TextView couponView;

    private NoScrollListView payTypeList;

    private Button confirmButton;

    private ShuttlePayAdapter payTypeAdapter;

    /**
     * Pay type code of the checked row; it starts as the first listed type, changes on each row
     * tap, and is the value the confirm button passes to goPay.
     */
    private int selectedPayType;

    private List<PayTypeBean> payTypes = new ArrayList<>();

    private CouponBean coupon;

    private ConfirmPay confirmPay;

    /**
     * Order amount from the bean, used for the starting price texts and sent to the coupon list as
     * the amount still to be paid.
     */
    private double amount;

    private ShuttlePayMsgBean payMsg;

    private SelectPayTypeUtil payTypeUtil;

    public ShuttlePayPop(Context context, ShuttlePayMsgBean payMsgBean, ConfirmPay payCallBack) {
        super(context);
        this.context = context;
        payMsg = payMsgBean;
        this.confirmPay = payCallBack;
        // Inflated with no parent, so the root's own layout params are ignored; the window width
        // and height are set below instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_shuttle_pay, null);
        loadPayTypes();
        initViews();
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable and not closed by outside touches, so the close icon or a dismiss call
        // from code closes it.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.PopupWindowAnimation);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((RootActivity) ShuttlePayPop.this.context).backgroundAlpha(1f);
            }
        });

        update();
    }

    private void loadPayTypes() {
        payTypeUtil = new SelectPayTypeUtil();
        payTypes.addAll(payTypeUtil.getHistoryForBlueNewIcon());
        // pay type 2 is not offered for shuttle orders
        for (int i = 0; i < payTypes.size(); i++) {
            if (2 == payTypes.get(i).getPayType()) {
                payTypes.remove(i);
                break;
            }
        }
        // Assumes at least one pay type remains after filtering; the first one becomes the
        // default, both as its checked flag and in selectedPayType.
        payTypes.get(0).setChecked(true);
        selectedPayType = payTypes.get(0).getPayType();
        amount = payMsg.getOrderAmount();
    }

    private void initViews() {
        amountView = (TextView) contentView.findViewById(R.id.tv_shuttle_pay_amount);
        realAmountView = (TextView) contentView.findViewById(R.id.tv_shuttle_pay_real_amount);
        oriAmountView = (TextView) contentView.findViewById(R.id.tv_shuttle_pay_ori_amount);
        couponView = (TextView) contentView.findViewById(R.id.tv_shuttle_pay_coupon);
        payTypeList = (NoScrollListView) contentView.findViewById(R.id.nls_shuttle_pay_type);
        confirmButton = (Button) contentView.findViewById(R.id.btn_shuttle_pay_confirm);
        closeIcon = (ImageView) contentView.findViewById(R.id.iv_shuttle_pay_close);

        payTypeAdapter = new ShuttlePayAdapter(context, R.layout.item_shuttle_pay, payTypes);
        payTypeList.setAdapter(payTypeAdapter);
        oriAmountView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // All three texts start at the full amount; a double such as 25.0 shows as "¥25.0".
        amountView.setText("¥" + amount);
        oriAmountView.setText("¥" + amount);
        realAmountView.setText("¥" + amount);

        payTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before the tapped row is set, so exactly one row stays
                // checked; the adapter refresh redraws the new checked state.
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setChecked(false);
                }
                payTypes.get(position).setChecked(true);
                selectedPayType = payTypes.get(position).getPayType();
                payTypeAdapter.notifyDataSetChanged();
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShuttlePayPop.this.dismiss();
            }
        });

        couponView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current coupon id is added only when one was set; call type 7 and the amount
                // go along, and no result is read back here.
                Intent intent = new Intent(context, CouponListActivity.class);
                if (coupon != null) {
                    intent.putExtra("selectCouponId", coupon.getId());
                }
                intent.putExtra("needPayOrderAmount", amount);
                intent.putExtra("couponCallType", 7);
                context.startActivity(intent);
            }
        });


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the selected pay type goes to the callback; the coupon is not part of it
                // and the popup stays open.
                if (confirmPay != null) {
                    confirmPay.goPay(selectedPayType);
                }

            }
        });
    }

    /**
     * Only stores the coupon for the next coupon-list launch; the shown prices change through
     * setPrice.
     */
    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    /**
     * The texts are shown exactly as given, with no ¥ prefix added, and the original price is made
     * visible again in case setNoCoupon hid it.
     */
    public void setPrice(String realPrice, String oriPrice, String couponName) {
        couponView.setText(couponName);
        oriAmountView.setText(oriPrice);
        realAmountView.setText(realPrice);
        oriAmountView.setVisibility(View.VISIBLE);
    }

    /**
     * With no coupon the real price is the full amount, so the struck-through original price is
     * hidden.
     */
    public void setNoCoupon() {
        couponView.setText("优惠券");
        // Like the initial text, this shows the amount with the ¥ prefix.
        realAmountView.setText("¥" + amount);
        oriAmountView.setVisibility(View.GONE);
    }


    public void show() {
        ((RootActivity) context).backgroundAlpha(0.8f);
        // Dims the activity to 0.8 alpha, which the dismiss listener sets back to 1, then anchors
        // the sheet at the bottom centre of the content view with no offset.
        showAtLocation((View) ((Activity) context).findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface ConfirmPay {
        void goPay(int payType);
    }
}
