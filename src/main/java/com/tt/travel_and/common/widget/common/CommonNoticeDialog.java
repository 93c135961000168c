package com.tt.travel_and.common.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tt.travel_and.R;

/**
 * Notice dialog with an optional icon and title, a message, a confirm button and an optional
 * cancel button, which shows once it is given a text. A button without a listener dismisses the
 * dialog.
 */
public class CommonNoticeDialog extends Dialog
{
    TextView titleTv;
    ImageView iconIv;
    TextView contentTv;
    Button positiveBtn;
    Button cancelBtn;
    LinearLayout noticeDialogAllLl;

    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener cancelListener;

    public CommonNoticeDialog(Context context)
    {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_notice);
        ButterKnife.bind(this);
    }

    /** 0 hides the icon. */
    public void setIcon(int resId)
    {
        if (resId == 0)
        {
            iconIv.setVisibility(View.GONE);
        } else
        {
            iconIv.setImageResource(resId);
            iconIv.setVisibility(View.VISIBLE);
        }
    }

    /** An empty title hides the title line. */
    @Override
    public void setTitle(CharSequence title)
    {
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message)
    {
        contentTv.setText(message);
    }

    /** Gravity of the message text, such as Gravity.CENTER. */
    public void setContentPosi(int gravity)
    {
        contentTv.setGravity(gravity);
    }

    /** An empty text keeps the default confirm text. */
    public void setPosiText(String text)
    {
        if (!TextUtils.isEmpty(text))
        {
            positiveBtn.setText(text);
        }
    }

    /** Shows the cancel button with text; an empty text leaves it hidden. */
    public void setNegText(String text)
    {
        if (!TextUtils.isEmpty(text))
        {
            cancelBtn.setText(text);
            cancelBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setPositiveBtnListener(DialogInterface.OnClickListener listener)
    {
        positiveListener = listener;
    }

    public void setCancelBtnListener(DialogInterface.OnClickListener listener)
    {
        cancelListener = listener;
    }

    void onClick(View view)
    {
        boolean positive = view.getId() == R.id.btn_notice_dialog_confirm;
        DialogInterface.OnClickListener listener = positive ? positiveListener : cancelListener;
        if (listener == null)
        {
            dismiss();
        } else
        {
            listener.onClick(this, positive ? BUTTON_POSITIVE : BUTTON_NEGATIVE);
        }
    }
}
