/*
 * Serves as the abstract base for fragments hosted in a RootActivity. It inflates the subclass
 * layout once, binds ButterKnife views and implements IBaseView by driving a ThrowLayout status
 * panel, optional loading and no-data groups, a CommonNoticeDialog and toasts. onCreate caches the
 * host activity and a network snapshot, onCreateView builds or reuses rootView, onActivityCreated
 * hands off to initViews, and onDestroy unbinds. The dialogShow methods each replace the dialog
 * held in noticeDialog.
 */
package com.tt.travel_and.common.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.GlideUtil;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.common.utils.CToast;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.common.widget.common.CommonNoticeDialog;

public abstract class RootFragment extends Fragment implements IBaseView
{
    /**
     * Set in onCreate by casting getActivity(), so a host that is not a RootActivity fails there.
     * It is used for dialogs, back handling, the network check and navigation.
     */
    protected RootActivity activity;
    /**
     * Holds the most recently created dialog. Each dialogShowMessage or dialogShowRemind call
     * dismisses it if showing and replaces it.
     */
    protected CommonNoticeDialog noticeDialog;
    protected Unbinder unbinder;
    /**
     * A snapshot taken once in onCreate. Nothing here refreshes it later.
     */
    protected boolean networkAvailable;
    /**
     * Kept across view recreation, so the layout is inflated and bound only once per fragment
     * instance.
     */
    protected View rootView;

    /**
     * Stays null when the layout has no R.id.throw_layout. The status methods then do nothing,
     * because the resulting exception is caught.
     */
    @Nullable
    protected ThrowLayout throwLayout;

    protected GlideUtil glideUtil;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run first: isNetworkAvailable and GlideUtil both use activity.
        activity = (RootActivity) getActivity();
        networkAvailable = isNetworkAvailable();
        glideUtil = new GlideUtil(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        // Only the first call inflates and binds. Later calls return the same view, so bindings
        // made here stay attached to it.
        if (rootView == null)
        {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initThrowLayout();
        }
        // A view can have only one parent. If the reused view is still inside the previous
        // container, adding it again would throw IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
        {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        // initViews runs before super and on every onActivityCreated, so it may run again on the
        // cached rootView and must tolerate repeated calls.
        initViews();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Needs rootView, so it must be called after onCreateView. Layouts without tv_common_title
     * ignore the call.
     */
    protected void setTitleText(String text)
    {
        TextView title = rootView.findViewById(R.id.tv_common_title);
        if (title != null)
        {
            title.setVisibility(View.VISIBLE);
            title.setText(text);
        }
    }

    /**
     * 显示默认返回图标,并设置返回键监听
     */
    @SuppressWarnings("unused")
    protected void setDefaultBackListener()
    {
        // Passing null makes setBackListener install the default action, which hides the keyboard
        // and finishes the host activity.
        setBackListener(null);
    }

    /**
     * 显示默认返回图标,并设置返回键监听
     */
    protected void setBackListener(View.OnClickListener OnClickListener)
    {

        // The back icon is shown only if the layout has one. A supplied listener replaces the
        // default hide-keyboard-and-finish action.
        View mBackView = rootView.findViewById(R.id.iv_common_back);
        if (mBackView != null)
        {
            mBackView.setVisibility(View.VISIBLE);
            if (OnClickListener != null)
            {
                mBackView.setOnClickListener(OnClickListener);
            } else
            {
                mBackView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        activity.hideSoftKeyboard();
                        activity.finish();
                    }
                });
            }
        }
    }

    protected TextView setButton(String text, View.OnClickListener clickListener)
    {

        TextView mButton = rootView.findViewById(R.id.tv_common_btn);
        // The button changes only when the text is non-empty, the view exists and a listener is
        // given. It is returned either way, and may be null.
        if (!TextUtils.isEmpty(text) && mButton != null && clickListener != null)
        {
            mButton.setText(text);
            mButton.setOnClickListener(clickListener);
            mButton.setVisibility(View.VISIBLE);
        }
        return mButton;
    }


    ////////////////////////////  IBaseView  ////////////////////////////
    private void initThrowLayout()
    {
        // Looked up once, so later calls keep the first result.
        if (throwLayout == null)
        {
            throwLayout = (ThrowLayout) rootView.findViewById(R.id.throw_layout);
        }
    }

    private void showStatusLayout(int status, ThrowLayout.OnRetryListener retryListener)
    {
        // An empty progress type is passed when the caller gives none.
        showStatusLayoutWithProgress(status, retryListener, "");
    }

    private void showStatusLayoutWithProgress(int status, ThrowLayout.OnRetryListener retryListener, String progressType)
    {
        try
        {
            // If throwLayout is null, the first call throws, the catch returns, and the status
            // change is skipped without notice.
            throwLayout.setProgressType(progressType);
            throwLayout.setRetryListener(retryListener);
            throwLayout.setEmptyStatus(status);
        } catch (Exception e)
        {
            return;
        }
    }

    @Override
    public void showCustomeLayout(String custome_icon, int default_msg, String message, ThrowLayout.OnRetryListener retryListener)
    {
        try
        {
            // The custom icon and message are stored before switching to STATUS_CUSTOM. Any
            // failure, including a null throwLayout, is swallowed.
            throwLayout.setCustomMessage(custome_icon, default_msg, message);
            showStatusLayout(ThrowLayout.STATUS_CUSTOM, retryListener);
        } catch (Exception e)
        {
            return;
        }
    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener retryListener)
    {
        showStatusLayout(ThrowLayout.STATUS_EMPTY, retryListener);
    }

    @Override
    public void showDialogNullMessageLayout(ThrowLayout.OnRetryListener retryListener)
    {
    }

    @Override
    public void showProgress()
    {
        showStatusLayout(ThrowLayout.STATUS_LOADING, null);
    }

    @Override
    public void showProgress(String progressType)
    {
        showStatusLayoutWithProgress(ThrowLayout.STATUS_LOADING, null, progressType);
    }

    @Override
    public void showDialogProgress()
    {
        // Maps onto STATUS_PANEL_HIDDEN of the same status panel rather than opening a dialog.
        showStatusLayout(ThrowLayout.STATUS_PANEL_HIDDEN, null);
    }

    @Override
    public void showSearchProgress()
    {
        try
        {
            // findViewById returns null when the layout lacks this group, so setVisibility throws.
            // The exception is logged and a short toast reports the missing view.
            ViewGroup llSearchLoading = rootView.findViewById(R.id.vg_common_search_loading);
            llSearchLoading.setVisibility(View.VISIBLE);
        } catch (Exception e)
        {
            e.printStackTrace();
            CToast.showShort("未引入loading页");
        }
    }

    @Override
    public void hideSearchProgress()
    {
        try
        {
            ViewGroup llSearchLoading = rootView.findViewById(R.id.vg_common_search_loading);
            llSearchLoading.setVisibility(View.GONE);
        } catch (Exception e)
        {
            e.printStackTrace();
            CToast.showShort("未引入loading页");
        }
    }

    public void showSearchNoData()
    {
        // Falls back to the default no-data text from R.string.search_no_data.
        String search_no_data = getString(R.string.search_no_data);
        showSearchNoData(search_no_data);
    }

    public void showSearchNoData(String noData)
    {
        try
        {
            ViewGroup llSearchNoData = rootView.findViewById(R.id.vg_common_search_no_data);
            // The text view is searched only inside the no-data group. A missing group or text
            // view ends in the catch with a toast.
            TextView tvSearchNoData = llSearchNoData.findViewById(R.id.tv_common_search_no_data);
            tvSearchNoData.setText(noData);
            llSearchNoData.setVisibility(View.VISIBLE);
        } catch (Exception e)
        {
            e.printStackTrace();
            CToast.showShort("未引入无数据页");
        }
    }

    public void hideSearchNoData()
    {
        try
        {
            ViewGroup llSearchNoData = rootView.findViewById(R.id.vg_common_search_no_data);
            llSearchNoData.setVisibility(View.GONE);
        } catch (Exception e)
        {
            e.printStackTrace();
            CToast.showShort("未引入无数据页");
        }
    }

    @Override
    public void showProgressForView()
    {
        try
        {
            // Same pattern as the search loading group, for the general loading group
            // vg_common_loading.
            ViewGroup llLoading = rootView.findViewById(R.id.vg_common_loading);
            llLoading.setVisibility(View.VISIBLE);
        } catch (Exception e)
        {
            e.printStackTrace();
            CToast.showShort("未引入loading页");
        }
    }

    @Override
    public void hideProgressForView()
    {
        try
        {
            ViewGroup llLoading = rootView.findViewById(R.id.vg_common_loading);
            llLoading.setVisibility(View.GONE);
        } catch (Exception e)
        {
            e.printStackTrace();
            CToast.showShort("未引入loading页");
        }
    }

    @Override
    public void hideProgress()
    {
        // Clears the panel by setting STATUS_NONE through the shared path. hideExpectionPages
        // instead calls hide() directly after its own null check.
        showStatusLayout(ThrowLayout.STATUS_NONE, null);
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener retryListener)
    {
        showStatusLayout(ThrowLayout.STATUS_NET_ERROR, retryListener);
    }

    @Override
    public void showDialogNetErrorLayout(ThrowLayout.OnRetryListener retryListener)
    {
        showStatusLayout(ThrowLayout.STATUS_RETRY_MESSAGE, retryListener);
    }

    @Override
    public void showSysErrLayout(String errStatus, ThrowLayout.OnRetryListener retryListener)
    {
        showStatusLayout(ThrowLayout.STATUS_SYS_ERROR, retryListener);
    }

    @Override
    public void showDialogSysErrLayout(String errStatus, ThrowLayout.OnRetryListener retryListener)
    {
        showStatusLayout(ThrowLayout.STATUS_SYS_MESSAGE, retryListener);
    }

    @Override
    public void hideExpectionPages()
    {
        if (throwLayout != null)
        {
            throwLayout.hide();
        }
    }

    public void hideDialog()
    {
        // Dismisses only a dialog that is showing. The reference is kept for the next call to
        // replace.
        if (noticeDialog != null && noticeDialog.isShowing())
        {
            noticeDialog.dismiss();
        }
    }

    @Override
    public void dialogShowMessage(int icon, String title, String message, String btnPosiText)
    {
        // Defaults to centered message text.
        dialogShowMessage(icon, title, message, btnPosiText, Gravity.CENTER);
    }

    @Override
    public void dialogShowMessage(int icon, String title, String message, String btnPosiText, int msgComtentGrav)
    {
        // Defaults to no listener, which means dismiss on click, a cancelable dialog, and no
        // cancel on outside touch.
        dialogShowMessage(icon, title, message, btnPosiText, msgComtentGrav, null, true, false);
    }

    @Override
    public void dialogShowMessage(int icon, String title, String message, String btnPosiText, int msgComtentGrav, DialogInterface.OnClickListener listener, boolean cancelable, boolean canceledOnTouchOutside)
    {
        // The earlier dialog is dismissed first, so this fragment shows at most one notice dialog.
        // A new instance is built on every call.
        if (noticeDialog != null && noticeDialog.isShowing())
        {
            noticeDialog.dismiss();
        }
        noticeDialog = new CommonNoticeDialog(activity);
        noticeDialog.setIcon(icon);
        noticeDialog.setTitle(title);
        noticeDialog.setMessage(message);
        noticeDialog.setPosiText(btnPosiText);
        noticeDialog.setContentPosi(msgComtentGrav);
        // Without a listener, the positive button only dismisses the dialog.
        if (listener == null)
        {
            noticeDialog.setPositiveBtnListener(new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
        } else
        {
            noticeDialog.setPositiveBtnListener(listener);
        }
        noticeDialog.setCancelable(cancelable);
        noticeDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        noticeDialog.show();
    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancle)
    {
        // Icon 0 plus fixed prompt, retry and back strings. The confirm and cancel listeners pass
        // through unchanged, with null meaning dismiss.
        dialogShowRemind(
                0,
                getString(R.string.common_prompt),
                getString(R.string.common_neterror_exc),
                getString(R.string.common_dialog_error_retry),
                getString(R.string.common_back),
                onConfirm, onCancle);
    }

    @Override
    public void dialogShowSystemError(String errStatus, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancle)
    {
        dialogShowRemind(
                0,
                getString(R.string.common_prompt),
                getString(R.string.common_syserror_exc),
                getString(R.string.common_dialog_error_retry),
                getString(R.string.common_back),
                onConfirm, onCancle);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int icon, String title, String content, String btnPosiText,
                                               String btnnNegText, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancle)
    {
        // Defaults to centered text, cancelable, and not cancelled on outside touch.
        return dialogShowRemind(icon, title, content, btnPosiText, btnnNegText, onConfirm, onCancle, Gravity.CENTER, true, false);
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int icon, String title, String content, String btnPosiText, String btnnNegText, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancle, int msgComtentGrav, boolean cancelable, boolean canceledOnTouchOutside)
    {
        // As in dialogShowMessage, the previous dialog is closed and a fresh one is created.
        if (noticeDialog != null && noticeDialog.isShowing())
        {
            noticeDialog.dismiss();
        }
        noticeDialog = new CommonNoticeDialog(activity);
        noticeDialog.setIcon(icon);
        noticeDialog.setTitle(title);
        noticeDialog.setMessage(content);
        noticeDialog.setPosiText(btnPosiText);
        noticeDialog.setNegText(btnnNegText);
        noticeDialog.setContentPosi(msgComtentGrav);
        if (onConfirm != null)
        {
            noticeDialog.setPositiveBtnListener(onConfirm);
        } else
        {
            noticeDialog.setPositiveBtnListener(new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
        }
        // Without a cancel listener, the negative button only dismisses the dialog.
        if (onCancle != null)
        {
            noticeDialog.setCancelBtnListener(onCancle);
        } else
        {
            noticeDialog.setCancelBtnListener(new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
        }
        noticeDialog.setCancelable(cancelable);
        noticeDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        noticeDialog.show();
        // Returned so the caller can adjust or dismiss this specific dialog later.
        return noticeDialog;
    }


    @Override
    public void toast(CharSequence text)
    {
        CToast.showShort(text);
    }

    @Override
    public void toast(int resId)
    {
        // getString resolves the id through the fragment's resources, which throws
        // IllegalStateException if the fragment is not attached.
        toast(getString(resId));
    }

    @Override
    public void toastLong(CharSequence text)
    {
        CToast.showLong(text);
    }

    @Override
    public void toastLong(int resId)
    {
        toastLong(getString(resId));
    }

    /**
     * 跳转Activity
     */
    public void goActivity(Class<?> cls)
    {
        // Navigation is handled entirely by the host RootActivity.
        activity.goActivity(cls);
    }

    public boolean isNetworkAvailable()
    {
        // 得到网络连接信息
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (cm == null)
        {
            return false;
        } else
        {
            // 去进行判断网络是否连接
            NetworkInfo networkinfo = cm.getActiveNetworkInfo();
            // All three checks must pass. With no active network, for example in airplane mode,
            // getActiveNetworkInfo returns null and the result is false.
            return (networkinfo != null)
                    && networkinfo.isConnected()
                    && networkinfo.isAvailable();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // unbinder is null if onCreateView never ran. Unbinding here rather than when the view is
        // destroyed keeps the bindings valid for the cached rootView that onCreateView reuses.
        if (unbinder != null)
        {
            unbinder.unbind();
        }
    }

    /**
     * 获取视图的Layout id
     */
    protected abstract
    @LayoutRes
    int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

}
