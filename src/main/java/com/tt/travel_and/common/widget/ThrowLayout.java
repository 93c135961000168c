/*
 * Covers a content area with one of three looks, picked by a status code: hidden, a loading
 * progress dialog, or a panel with an icon, title, message and action button. setEmptyStatus and
 * hide store the code, and applyStatus acts on it. The panel comes from a ViewStub inflated on
 * first use, and showErrorStatus fills it for each status. The action button forwards clicks to an
 * OnRetryListener and is hidden when none is set. The dialog comes from a CustomerProgressCreator
 * if one is set, otherwise from CommonProgressDialog, and it follows window attach and detach.
 */
package com.tt.travel_and.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.common.widget.common.CommonProgressDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *抛出错误和加载
 */

public class ThrowLayout extends FrameLayout {
    /**
     * Codes run from 1001 to 1005 in steps of one and then jump, so STATUS_PANEL_HIDDEN is 1005 +
     * 6 = 1011, STATUS_RETRY_MESSAGE is 1013 and STATUS_CUSTOM is 1015 + 5 = 1020. Only the values
     * are compared, never their spacing.
     */
    public static final int STATUS_NONE = 1001;
    public static final int STATUS_LOADING = STATUS_NONE + 1;

    public static final int STATUS_NET_ERROR = STATUS_LOADING + 1;
    public static final int STATUS_EMPTY = STATUS_NET_ERROR + 1;
    public static final int STATUS_SYS_ERROR = STATUS_EMPTY + 1;

    public static final int STATUS_PANEL_HIDDEN = STATUS_SYS_ERROR + 6;
    public static final int STATUS_PANEL_HIDDEN_TWO = STATUS_PANEL_HIDDEN + 1;

    public static final int STATUS_RETRY_MESSAGE = STATUS_PANEL_HIDDEN_TWO + 1;
    public static final int STATUS_FRESH_MESSAGE = STATUS_RETRY_MESSAGE + 1;
    public static final int STATUS_SYS_MESSAGE = STATUS_FRESH_MESSAGE + 1;
    public static final int STATUS_CUSTOM = STATUS_SYS_MESSAGE + 5;

    private Context context;
    protected Dialog progressDialog;
    View emptyView;
    TextView titleView;
    ViewGroup errorPanel;
    TextView messageView;

    @EmptyStatus
    private int emptyStatus = STATUS_NONE;
    private OnRetryListener retryListener;
    Button retryButton;
    ImageView iconView;
    /**
     * This is read only when showProgressDialog builds a dialog through CommonProgressDialog, so
     * set it before loading starts.
     */
    private String progressType;
    private CustomerProgressCreator progressCreator;
    /**
     * The three custom fields are used only by STATUS_CUSTOM and are never cleared after use.
     */
    private String customMessage;
    private int customIconRes;
    private String customButtonText;

    @IntDef({STATUS_NONE, STATUS_LOADING, STATUS_NET_ERROR, STATUS_EMPTY, STATUS_SYS_ERROR, STATUS_PANEL_HIDDEN,
            STATUS_PANEL_HIDDEN_TWO, STATUS_SYS_MESSAGE, STATUS_RETRY_MESSAGE, STATUS_FRESH_MESSAGE, STATUS_CUSTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmptyStatus {
    }

    /**
     * This constructor keeps the context and inflates the layout like the two-argument one.
     */
    public ThrowLayout(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public ThrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout() {
        // The layout goes inside this frame, and the error panel stays a stub until an error
        // status needs it.
        View.inflate(context, R.layout.layout_common_frame, this);
        applyStatus();
    }

    public void hide() {
        this.emptyStatus = STATUS_NONE;
        applyStatus();
    }

    public void setEmptyStatus(@EmptyStatus int msg) {
        this.emptyStatus = msg;
        applyStatus();
    }

    public int getEmptyStatus() {
        return emptyStatus;
    }

    /**
     * These values are only stored. Call this before setEmptyStatus(STATUS_CUSTOM), because they
     * are read when that status is applied.
     */
    public void setCustomMessage(String message, int iconRes, String buttonMessage) {
        this.customIconRes = iconRes;
        this.customMessage = message;
        this.customButtonText = buttonMessage;
    }

    public void setProgressType(String progressType) {
        this.progressType = progressType;
    }

    /**
     * 显示相应的错误页面
     */
    private void applyStatus() {
        // There is no default branch, so a code outside the annotated set changes nothing on
        // screen. It is still stored and returned by getEmptyStatus.
        switch (emptyStatus) {
            //隐藏错误页面，显示正常
            case STATUS_NONE:
                dismissProgressDialog();
                setVisibility(GONE);
                break;
            case STATUS_LOADING:
                setVisibility(VISIBLE);
                // The error panel may exist from an earlier status, so it is hidden here and only
                // the dialog shows while loading.
                if (emptyView != null) {
                    emptyView.setVisibility(GONE);
                }
                showProgressDialog();
                break;
            case STATUS_NET_ERROR:
                setVisibility(VISIBLE);
                dismissProgressDialog();
                showErrorStatus(STATUS_NET_ERROR);
                break;
            case STATUS_EMPTY:
                setVisibility(VISIBLE);
                dismissProgressDialog();
                showErrorStatus(STATUS_EMPTY);
                break;
            case STATUS_SYS_ERROR:
                setVisibility(VISIBLE);
                dismissProgressDialog();
                showErrorStatus(STATUS_SYS_ERROR);
                break;
            case STATUS_SYS_MESSAGE:
                setVisibility(VISIBLE);
                dismissProgressDialog();
                showErrorStatus(STATUS_SYS_MESSAGE);
                break;
            case STATUS_RETRY_MESSAGE:
                setVisibility(VISIBLE);
                dismissProgressDialog();
                showErrorStatus(STATUS_RETRY_MESSAGE);
                break;
            case STATUS_FRESH_MESSAGE:
                setVisibility(VISIBLE);
                dismissProgressDialog();
                showErrorStatus(STATUS_FRESH_MESSAGE);
                break;
            case STATUS_PANEL_HIDDEN:
                setVisibility(VISIBLE);
                dismissProgressDialog();
                showErrorStatus(STATUS_PANEL_HIDDEN);
                break;
            case STATUS_PANEL_HIDDEN_TWO:
                setVisibility(VISIBLE);
                dismissProgressDialog();
                showErrorStatus(STATUS_PANEL_HIDDEN_TWO);
                break;
            case STATUS_CUSTOM:
                setVisibility(VISIBLE);
                dismissProgressDialog();
                showErrorStatus(STATUS_CUSTOM);
        }
    }

    private void showProgressDialog() {
        // A dialog that is already open is kept, so repeated loading calls or a reattach do not
        // stack dialogs; otherwise a new one is built each time.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        if (progressCreator != null) {
            progressDialog = progressCreator.getPrgressDialog();
        } else {
            progressDialog = CommonProgressDialog.create(context, "", progressType);
        }
        // Back can cancel the dialog, but that leaves emptyStatus at STATUS_LOADING.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }


    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow dismisses the dialog, so a view that is reattached while still
        // loading gets a fresh dialog here.
        if (emptyStatus == STATUS_LOADING) {
            showProgressDialog();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        dismissProgressDialog();
        super.onDetachedFromWindow();
    }

    private void showErrorStatus(@EmptyStatus int status) {
        if (emptyView == null) {
            // The stub replaces itself on inflate and can be found only once, so the cached
            // emptyView keeps later calls from looking it up again.
            ViewStub emptyViewStub = (ViewStub) findViewById(R.id.stub_throw);
            emptyView = emptyViewStub.inflate();
        }

        // Children are looked up again on every call. They live inside the inflated stub, so they
        // exist only from this point on.
        errorPanel = (ViewGroup) findViewById(R.id.ll_net_error);
        retryButton = (Button) findViewById(R.id.btn_net_again);
        titleView = (TextView) findViewById(R.id.tv_net_error_title);
        messageView = (TextView) findViewById(R.id.tv_net_error_msg);
        iconView = (ImageView) findViewById(R.id.iv_throw);
        // Earlier calls may have hidden the panel or the button, so both are shown again before
        // the status decides.
        errorPanel.setVisibility(VISIBLE);
        retryButton.setVisibility(VISIBLE);
        switch (status) {
            case STATUS_NET_ERROR:
                retryButton.setText(context.getString(R.string.common_error_retry));
                iconView.setImageResource(R.mipmap.icon_common_prompt);
                titleView.setText(context.getString(R.string.common_neterror_exc_title));
                messageView.setText(context.getString(R.string.common_neterror_exc));
                break;
            case STATUS_EMPTY:
                retryButton.setText(context.getString(R.string.common_error_fresh));
                iconView.setImageResource(R.mipmap.icon_common_prompt);
                titleView.setText(context.getString(R.string.common_ept_content_title));
                messageView.setText(context.getString(R.string.common_ept_content));
                break;
            case STATUS_SYS_ERROR:
                retryButton.setText(context.getString(R.string.common_error_retry));
                iconView.setImageResource(R.mipmap.icon_common_prompt);
                titleView.setText(context.getString(R.string.common_syserror_exc_title));
                messageView.setText(context.getString(R.string.common_syserror_exc));
                break;
            // The message-only statuses set no title, so the title keeps whatever text the last
            // status left in it.
            case STATUS_SYS_MESSAGE:
                retryButton.setText(context.getString(R.string.common_error_retry));
                iconView.setImageResource(R.mipmap.icon_common_prompt);
                messageView.setText(context.getString(R.string.common_syserror_exc));
                break;
            case STATUS_RETRY_MESSAGE:
                retryButton.setText(context.getString(R.string.common_error_retry));
                iconView.setImageResource(R.mipmap.icon_common_prompt);
                messageView.setText(context.getString(R.string.common_neterror_exc));
                break;
            case STATUS_FRESH_MESSAGE:
                retryButton.setText(context.getString(R.string.common_error_fresh));
                iconView.setImageResource(R.mipmap.icon_common_prompt);
                messageView.setText(context.getString(R.string.common_ept_content));
                break;
            // Only the panel goes away. emptyView and this frame stay visible, so the area is
            // blank but still shown.
            case STATUS_PANEL_HIDDEN:
                errorPanel.setVisibility(GONE);
                break;
            case STATUS_PANEL_HIDDEN_TWO:
                errorPanel.setVisibility(GONE);
                break;
            case STATUS_CUSTOM:
                retryButton.setText(customButtonText);
                iconView.setImageResource(customIconRes);
                messageView.setText(customMessage);
                // No other status resets this text style, so it stays on messageView after
                // switching away from STATUS_CUSTOM.
                messageView.setTextAppearance(context, R.style.text_hint_20);
                break;
        }
        emptyView.setVisibility(VISIBLE);

        // The listener is read at click time, but the button's visibility below is decided now, so
        // set the listener before setting the status.
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
        if (retryListener == null) {
            retryButton.setVisibility(GONE);
        }
    }


    /**
     * messageView is assigned only in showErrorStatus, so call this after an error status has been
     * shown. Call it again after each status change, because most statuses rewrite the message.
     */
    public void setSysErrMessage(String message) {
        messageView.setText(message);
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }


    /**
     * This takes effect for the next dialog built; a dialog that is already open is not replaced.
     */
    public void setProgressCreator(CustomerProgressCreator progressCreator) {
        this.progressCreator = progressCreator;
    }

    /**
     * 重新请求接口监听
     */
    public interface OnRetryListener {
        void onRetry();
    }

    public interface CustomerProgressCreator {
        Dialog getPrgressDialog();
    }

}
