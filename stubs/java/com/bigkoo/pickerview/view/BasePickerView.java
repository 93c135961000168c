// Stand-in for Android-PickerView (not served by any registry here): shared frame of the pickers,
// a title bar (or the caller's custom layout) over a row of NumberPicker wheels, shown in a Dialog
// or as an overlay at the bottom of the given decor view.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions options;
    /** The picker itself, handed to the select listeners as their view. */
    protected final LinearLayout root;
    private final LinearLayout wheels;
    private final ViewGroup overlay;
    private final Dialog dialog;
    private OnDismissListener dismissListener;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        context = options.context != null ? options.context : options.S;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.addView(button(android.R.string.cancel, options.X, v -> dismiss()));
            TextView title = new TextView(context);
            title.setText(options.V);
            title.setGravity(Gravity.CENTER);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            bar.addView(button(android.R.string.ok, options.W, v -> {
                returnData();
                dismiss();
            }));
            root.addView(bar);
        }
        // The wheels always sit below the custom view or title bar here, while the library expects
        // a custom layout to hold its own wheel layout.
        wheels = new LinearLayout(context);
        root.addView(wheels);
        if (options.decorView != null) {
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(0x60000000);
            frame.setClickable(true);
            frame.setOnClickListener(v -> {
                if (options.outSideCancelable) {
                    dismiss();
                }
            });
            frame.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            root.setClickable(true);
            overlay = frame;
            dialog = null;
        } else {
            overlay = null;
            // Without a decor view this stub opens a Dialog, while the library by default lays the
            // picker over the activity's decor view and uses a dialog only when built as one.
            dialog = new Dialog(context);
            dialog.setContentView(root);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.setOnDismissListener(d -> notifyDismiss());
        }
    }

    private Button button(int text, int color, View.OnClickListener click) {
        Button b = new Button(context);
        b.setText(text);
        if (color != 0) {
            b.setTextColor(color);
        }
        b.setOnClickListener(click);
        return b;
    }

    /** Adds a wheel that cannot be typed into; wraps round when cyclic. */
    protected NumberPicker addWheel(boolean cyclic) {
        // The library draws its own wheel view, but this stub uses the platform NumberPicker, so
        // the wheels keep the platform's look and spacing.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Reports the current selection to the select listener. */
    public abstract void returnData();

    public void show() {
        if (isShowing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        } else {
            options.decorView.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : overlay.getParent() != null;
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss(); // the dialog's own listener reports it
        } else {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            notifyDismiss();
        }
    }

    private void notifyDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }
}
