/*
 * Fills a list of cancel reasons, each row with a checkbox and a label, where only the last row
 * carries a text field for a custom reason. Each bind writes a reason into the row's bean: fixed
 * rows copy their name, and the last row copies whatever is typed. A shared focusedPosition is set
 * by row clicks and by touches on the field. On every bind it decides whether the keyboard is
 * shown for that field or hidden. The listener is told of both events so the host screen can
 * react.
 */
package com.tt.travel_and.trip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tt.travel_and.R;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.adapter.listview.CommonlyAdapter;
import com.tt.travel_and.common.adapter.listview.ViewHolderHelper;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;

import java.util.List;

public class OrderCancelAdapter extends CommonlyAdapter<OrderCancelReasonBean> {
    private OrderCancelItemClick itemClickListener;
    /**
     * Index of the last row the user touched, or -1 until then, so that early binds hide the
     * keyboard.
     */
    private int focusedPosition = -1;

    public void setOrderCancelItemClickListener(OrderCancelItemClick listener) {
        this.itemClickListener = listener;
    }

    public OrderCancelAdapter(Context context, int layoutId, List<OrderCancelReasonBean> datas) {
        super(context, layoutId, datas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(ViewHolderHelper helper, final OrderCancelReasonBean bean, final int position) {

        helper.setText(R.id.tv_order_cancel_msg, bean.getName());

        final ViewGroup mViewGroup = helper.getView(R.id.ll_order_cancel_item);
        final CheckBox itemCheckBox = helper.getView(R.id.cb_order_cancel_msg);
        final EditText itemEditText = helper.getView(R.id.et_order_cancel_msg);
        itemCheckBox.setChecked(bean.isChecked());
        // The previous bind's watcher is stored as a view tag under the field's own id, which is
        // how it is found and removed here.
        Object oldWatcher = itemEditText.getTag(R.id.et_order_cancel_msg);
        if (oldWatcher instanceof TextWatcher) {
            itemEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        itemEditText.clearFocus();
        // Only the final row is the custom-reason row: with four reasons, mDatas.size() - 1 is 3,
        // so only row 3 shows the field.
        if (position == mDatas.size() - 1) {
            itemEditText.setVisibility(View.VISIBLE);
            if (!bean.isChecked()) {
                itemEditText.setText("");
            }

        } else {
            itemEditText.setVisibility(View.GONE);
            // Fixed rows take their name as the reason each time they bind, so their bean holds a
            // reason without any typing.
            bean.setReason(bean.getName());
        }
        // A new watcher is added on every bind; the one from the previous bind is removed above, so
        // a recycled EditText only updates the bean of the row it shows now.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isNotEmpty(s.toString())) {
                    bean.setReason(s.toString());
                } else {
                    bean.setReason("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        itemEditText.addTextChangedListener(watcher);
        itemEditText.setTag(R.id.et_order_cancel_msg, watcher);
        itemEditText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field always marks the last row, whatever position this holder was
                // bound to.
                focusedPosition = mDatas.size() - 1;
                if (itemClickListener != null) {
                    itemClickListener.onEditFouces();
                }


                // Returning false lets the touch reach the field, so it still takes focus and
                // places the cursor.
                return false;
            }
        });
        mViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusedPosition = position;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }

            }
        });

        // This runs on every bind. While focusedPosition is -1 or a fixed row, the keyboard is
        // hidden each time any row binds. mContext must be a RootActivity or the cast throws.
        if (focusedPosition == mDatas.size() - 1) {
            itemEditText.requestFocus();
            ((RootActivity) mContext).showSoftKeyboard(itemEditText);

        } else {
            //把小键盘隐藏掉
            ((RootActivity) mContext).hideSoftKeyboard();

        }

    }

    public interface OrderCancelItemClick {
        void onItemClick(int position);

        void onEditFouces();
    }
}
