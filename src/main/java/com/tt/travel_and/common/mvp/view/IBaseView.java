/*
 * Declares what a presenter may ask of its screen: full-page status layouts (no data, network
 * error, system error or a custom one), each taking a ThrowLayout retry listener, most with a
 * dialog-style twin; several progress indicators, each with its own hide call; notice dialogs; and
 * short or long toasts. Presenters reach it through BasePresenter.view, which is null after
 * detachView.
 */
package com.tt.travel_and.common.mvp.view;

import android.content.DialogInterface;

import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.common.widget.common.CommonNoticeDialog;

/**
 * What every screen offers its presenter: status layouts, progress, dialogs and toasts.
 * RootActivity and RootFragment implement it.
 */
public interface IBaseView {

    void showCustomeLayout(String errorcode, int imgRes, String errorMsg, ThrowLayout.OnRetryListener onRetryListener);

    void showDialogNullMessageLayout(ThrowLayout.OnRetryListener onRetryListener);

    void showNullMessageLayout(ThrowLayout.OnRetryListener onRetryListener);

    void showProgress();

    void showProgress(String msg);

    void showDialogProgress();

    void showSearchProgress();

    void hideSearchProgress();

    void showProgressForView();

    void hideProgressForView();

    void hideProgress();

    void showNetErrorLayout(ThrowLayout.OnRetryListener onRetryListener);

    void showDialogNetErrorLayout(ThrowLayout.OnRetryListener onRetryListener);

    void showSysErrLayout(String errMsg, ThrowLayout.OnRetryListener onRetryListener);

    void showDialogSysErrLayout(String errMsg, ThrowLayout.OnRetryListener onRetryListener);

    void hideExpectionPages();

    void dialogShowMessage(int iconId, String title, String message, String btnText);

    void dialogShowMessage(int iconId, String title, String message, String btnText, int contentPosi);

    void dialogShowMessage(int iconId, String title, String message, String btnText, int contentPosi,
                           DialogInterface.OnClickListener onClickListener, boolean cancelable, boolean canceledOutside);

    void dialogShowNetError(DialogInterface.OnClickListener listenerPosition, DialogInterface.OnClickListener listenerNegative);

    void dialogShowSystemError(String error, DialogInterface.OnClickListener listenerPosition, DialogInterface.OnClickListener listenerNegative);

    /**
     * Both dialogShowRemind forms return the dialog they show. The longer form adds the message
     * gravity and the two cancel flags.
     */
    CommonNoticeDialog dialogShowRemind(int iconId, String title, String message, String btnTextPosi, String btnTextNegate,
                                        DialogInterface.OnClickListener listenerPosition,
                                        DialogInterface.OnClickListener listenerNegative);

    CommonNoticeDialog dialogShowRemind(int iconId, String title, String message, String btnTextPosi, String btnTextNegate,
                                        DialogInterface.OnClickListener listenerPosition,
                                        DialogInterface.OnClickListener listenerNegative,
                                        int contentPosi, boolean cancelable, boolean canceledOutside);

    /**
     * toast and toastLong each accept either a text or an int, which HomeActivity passes as an
     * R.string id.
     */
    void toast(CharSequence message);

    void toast(int message);

    void toastLong(CharSequence message);

    void toastLong(int message);
}
