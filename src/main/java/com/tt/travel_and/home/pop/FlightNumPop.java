/*
 * Shows a full-width popup with a flight-number input and an OK button, and raises the soft
 * keyboard just after the popup appears. The constructor inflates the layout and sets up the
 * window, and initView then finds the two views and listens for keyboard changes so that hiding
 * the keyboard dismisses the popup. Callers attach a click handler with setOnOkListener and read
 * the typed text with getFlightNum. The context passed in must be an Activity.
 */
package com.tt.travel_and.home.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.widget.ClearEditText;
import com.tt.travel_and.base.widget.SoftKeyBoardListener;
import com.tt.travel_and.common.utils.LogUtils;

public class FlightNumPop extends PopupWindow {
	private  Context context;
	private View contentView;
	ClearEditText flightNumInput;
	Button okButton;

	@SuppressLint("WrongConstant")
	public FlightNumPop(Context context) {
		super(context);
		this.context = context;
		// Inflated with no parent, so the size comes from the two setters below and not from the
		// layout root's params.
		this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_flight_num_pop, null);
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		initView();
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		// ADJUST_RESIZE lets the window shrink when the keyboard opens, so the input and button
		// stay above it.
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		// 设置popwindow弹出窗体动画效果
		this.setAnimationStyle(R.style.PopupWindowAnimation);
		this.update();

	}
	private void initView() {
		flightNumInput = contentView.findViewById(R.id.et_flight_num);
		okButton = contentView.findViewById(R.id.btn_flight_num_ok);
		// The cast needs an Activity; any other Context type throws ClassCastException here.
		SoftKeyBoardListener.setListener((Activity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
			@Override
			public void keyBoardShow(int height) {
				LogUtils.e("显示键盘了");
			}
			@Override
			public void keyBoardHide(int height) {
				LogUtils.e("隐藏键盘了");
				// Closing the keyboard also closes the popup, so leaving the keyboard ends the
				// whole input.
				dismiss();

			}
		});

	}
	public void setOnOkListener(View.OnClickListener clickListener) {
		okButton.setOnClickListener(clickListener);
	}
	/**
	 * Returns the text exactly as typed, with no trimming, and an empty string when nothing was
	 * entered.
	 */
	public String getFlightNum() {
		return flightNumInput.getText().toString();
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		new HandlerUtil().handlerForDelayed(200, new HandlerUtil.MyHandlerListener() {
			@Override
			public void onHandler(int msgCode) {
				InputMethodManager inputMethodManager = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Runs after the delay given to HandlerUtil, so the new window can take focus
				// before the keyboard is toggled; a toggle would hide a keyboard that was already
				// open.
				inputMethodManager.toggleSoftInput(0, 2);

			}
		});
	}
}
