/*
 * Serves as the base for the app's screens: onCreate inflates the subclass layout from
 * getLayoutId, sets a translucent status bar, binds views with ButterKnife, records network state
 * and an English-locale flag, and registers the activity with ActivityManager until onDestroy.
 * Before that, attachBaseContext swaps in a context carrying the locale from LanguageUtil on API
 * 26 and later. Status methods such as showProgress and showNetErrorLayout drive one optional
 * ThrowLayout found by id, while the search and loading panels are toggled by id directly. The
 * notice dialog and the list popup each live in one field, and showing a new one dismisses the one
 * on screen.
 */
package com.tt.travel_and.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and.R;
import com.tt.travel_and.base.config.BaseConfig;
import com.tt.travel_and.base.manager.ActivityManager;
import com.tt.travel_and.base.utils.GlideUtil;
import com.tt.travel_and.base.utils.LanguageUtil;
import com.tt.travel_and.base.utils.StatusBarCompatibleUtil;
import com.tt.travel_and.common.bean.BaseSiftTxt;
import com.tt.travel_and.common.bean.CommListPopBean;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.common.utils.CToast;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.RoolibUtils;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.common.widget.common.CommListPopupWindow;
import com.tt.travel_and.common.widget.common.CommonNoticeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public abstract class RootActivity extends AppCompatActivity implements IBaseView {

      /**
       * Set to this at the start of onCreate and used as the context for dialogs, popups and
       * GlideUtil.
       */
      protected Activity activity;
      /**
       * Fetched in onCreate and fetched again in hideSoftKeyboard.
       */
      protected InputMethodManager inputMethodManager;
      /**
       * Stays null when the layout has no throw_layout view; the status methods then fail inside
       * their try blocks and do nothing.
       */
      @Nullable
      protected ThrowLayout throwLayout;
      /**
       * A snapshot taken once in onCreate; it is not refreshed when connectivity changes.
       */
      protected boolean networkAvailable;
      /**
       * Holds the most recent dialog; both dialog builders dismiss a showing one before replacing
       * it.
       */
      protected CommonNoticeDialog noticeDialog;
      /**
       * Set when a list popup is shown and cleared to null when it is dismissed through this
       * class.
       */
      protected CommListPopupWindow listPopupWindow;
      protected Unbinder unbinder;
      protected GlideUtil glideUtil;
      /**
       * True only when LanguageUtil's locale equals Locale.ENGLISH exactly.
       */
      protected boolean isEnglishLocale;


      @Override
      protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            activity = this;
            // Runs before setContentView, so overrides run before the layout is inflated.
            initBeforeContent();
            setContentView(getLayoutId());

            initStatusBar();

            // Must follow setContentView, because ButterKnife finds views in the inflated
            // hierarchy.
            unbinder = ButterKnife.bind(this);
            glideUtil = new GlideUtil(activity);
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            networkAvailable = isNetworkAvailable();
            // Also needs the inflated layout, since it looks the ThrowLayout up by id.
            initThrowLayout();
            // Paired with removeActivity in onDestroy.
            ActivityManager.getInstance().addActivity(this);

            try {
                  Locale locale = LanguageUtil.getLocale(activity);
                  // Locale.equals compares language, country and variant, so en_US does not count
                  // as English here, only a plain "en" locale does; a null locale throws and falls
                  // to the catch, giving false.
                  isEnglishLocale = locale.equals(Locale.ENGLISH);
            } catch (Exception e) {
                  e.printStackTrace();
                  isEnglishLocale = false;
            }

            LogUtils.e("当前的activty是" + this.toString() + "是否是英文环境" + isEnglishLocale);


      }

      /**
       * 设置系统状体栏
       */
      protected void initStatusBar() {
            //默认是全透明，如果不需要透明，重写即可
            StatusBarCompatibleUtil.setStatusBarTranslucent(activity, true);
      }

      /**
       * 初始化返回
       */
      protected void initBackButton() {
            // With a null listener, the default back action hides the keyboard and finishes the
            // activity.
            setBackListener(null);
      }

      protected void setBackListener(View.OnClickListener listener) {
            // Does nothing if the layout has no iv_common_back view.
            View ivBack = findViewById(R.id.iv_common_back);
            if (ivBack != null) {
                  ivBack.setVisibility(View.VISIBLE);
                  if (listener != null) {
                        ivBack.setOnClickListener(listener);
                  } else {
                        ivBack.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                                    hideSoftKeyboard();
                                    finish();
                              }
                        });
                  }
            }
      }

      protected ImageView setBackIcon(int resId, View.OnClickListener clickListener) {
            ImageView ivBack = (ImageView) findViewById(R.id.iv_common_back);
            if (ivBack != null) {
                  // A resId of 0 or less keeps the current image; the listener is set even when it
                  // is null.
                  if (resId > 0) {
                        ivBack.setImageResource(resId);
                  }
                  ivBack.setOnClickListener(clickListener);
                  ivBack.setVisibility(View.VISIBLE);
            }
            // Returns null when the layout has no back icon view.
            return ivBack;

      }

      /**
       * 设置标题
       */
      protected void setTitleText2(String name) {
            TextView tvTitle = (TextView) findViewById(R.id.tv_common_title);
            if (tvTitle != null) {
                  tvTitle.setVisibility(View.VISIBLE);
                  tvTitle.setText(name);
            }
      }


      /**
       * 设置右上角按钮样式，设置一个textview
       */
      protected TextView setRightButton(String name, View.OnClickListener mOnClickListener) {
            TextView tvPublish = (TextView) findViewById(R.id.tv_common_btn);
            // All three conditions must hold: non-empty text, the view present and a listener;
            // otherwise the view is left untouched but still returned, and it may be null.
            if (!TextUtils.isEmpty(name) && tvPublish != null && mOnClickListener != null) {
                  tvPublish.setText(name);
                  tvPublish.setOnClickListener(mOnClickListener);
                  tvPublish.setVisibility(View.VISIBLE);
            }
            return tvPublish;
      }


      /**
       * 设置右上角按钮样式，设置一个imageview
       */
      protected ImageView setRightImage(int resId, View.OnClickListener mOnClickListener) {
            ImageView ivShare = (ImageView) findViewById(R.id.iv_common_image_right);
            if (ivShare != null) {
                  // Same rule as setBackIcon: resId 0 or less keeps the image already shown.
                  if (resId > 0) {
                        ivShare.setImageResource(resId);
                  }
                  ivShare.setOnClickListener(mOnClickListener);
                  ivShare.setVisibility(View.VISIBLE);
            }

            return ivShare;
      }

      private void initThrowLayout() {
            // A throwLayout assigned earlier, for example in initBeforeContent, is kept instead of
            // being looked up.
            if (throwLayout == null) {
                  throwLayout = (ThrowLayout) findViewById(R.id.throw_layout);
            }
      }

      private void showStatus(int status, ThrowLayout.OnRetryListener onRetryListener) {
            // Passes an empty message, so the loading state shows no custom text.
            showStatusWithMessage(status, onRetryListener, "");
      }

      private void showStatusWithMessage(int status, ThrowLayout.OnRetryListener onRetryListener, String msg) {
            // Any exception, including a null throwLayout, is swallowed silently, so screens
            // without a ThrowLayout ignore these calls.
            try {
                  throwLayout.setProgressType(msg);
                  throwLayout.setRetryListener(onRetryListener);
                  throwLayout.setEmptyStatus(status);
            } catch (Exception e) {

            }

      }

      @Override
      public void showCustomeLayout(String errorcode, int imgRes, String errorMsg, ThrowLayout.OnRetryListener onRetryListener) {
            try {
                  // The custom code, image and message are set before the switch to STATUS_CUSTOM
                  // so the new state shows them.
                  throwLayout.setCustomMessage(errorcode, imgRes, errorMsg);
                  showStatus(ThrowLayout.STATUS_CUSTOM, onRetryListener);
            } catch (Exception e) {

            }

      }

      @Override
      public void showDialogNullMessageLayout(ThrowLayout.OnRetryListener onRetryListener) {

      }

      @Override
      public void showNullMessageLayout(ThrowLayout.OnRetryListener onRetryListener) {
            showStatus(ThrowLayout.STATUS_EMPTY, onRetryListener);

      }

      @Override
      public void showProgress() {
            // Loading state with no retry listener; hideProgress below clears it by switching to
            // STATUS_NONE.
            showStatus(ThrowLayout.STATUS_LOADING, null);
      }

      @Override
      public void showProgress(String msg) {
            showStatusWithMessage(ThrowLayout.STATUS_LOADING, null, msg);
      }

      @Override
      public void showDialogProgress() {
            // The dialog-style progress uses STATUS_PANEL_HIDDEN on the same ThrowLayout rather
            // than opening a dialog.
            showStatus(ThrowLayout.STATUS_PANEL_HIDDEN, null);
      }

      @Override
      public void showSearchProgress() {
            try {
                  // If the layout lacks vg_common_search_loading, findViewById returns null,
                  // setVisibility throws, and the catch shows a toast instead.
                  ViewGroup viewGroup = (ViewGroup) findViewById(R.id.vg_common_search_loading);
                  viewGroup.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                  e.printStackTrace();
                  CToast.showShort("未引入loading页");
            }

      }

      @Override
      public void hideSearchProgress() {
            try {
                  ViewGroup vgSearchNoData = (ViewGroup) findViewById(R.id.vg_common_search_loading);
                  vgSearchNoData.setVisibility(View.GONE);
            } catch (Exception e) {
                  e.printStackTrace();
                  CToast.showShort("未引入loading页");
            }
      }

      /**
       * 搜索的 无数据
       */
      public void showSearchNoData() {
            try {
                  // Same fallback when vg_common_search_no_data is missing from the layout.
                  ViewGroup vgSearchNoData = (ViewGroup) findViewById(R.id.vg_common_search_no_data);
                  vgSearchNoData.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                  e.printStackTrace();
                  CToast.showShort("未引入无数据页");
            }

      }

      /**
       * 隐藏搜索的 无数据
       */
      public void hideSearchNoData() {
            try {
                  ViewGroup vgSearchNoData = (ViewGroup) findViewById(R.id.vg_common_search_no_data);
                  vgSearchNoData.setVisibility(View.GONE);
            } catch (Exception e) {
                  e.printStackTrace();
                  CToast.showShort("未引入无数据页");
            }
      }


      @Override
      public void showProgressForView() {
            try {
                  // Same fallback when the general vg_common_loading panel is missing.
                  ViewGroup viewGroup = (ViewGroup) findViewById(R.id.vg_common_loading);
                  viewGroup.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                  e.printStackTrace();
                  CToast.showShort("未引入loading页");
            }

      }

      @Override
      public void hideProgressForView() {
            try {
                  ViewGroup vgCommonLoading = (ViewGroup) findViewById(R.id.vg_common_loading);
                  vgCommonLoading.setVisibility(View.GONE);
            } catch (Exception e) {
                  e.printStackTrace();
                  CToast.showShort("未引入loading页");
            }
      }

      @Override
      public void hideProgress() {
            // Goes through setEmptyStatus with STATUS_NONE, unlike hideExpectionPages, which calls
            // hide directly.
            showStatus(ThrowLayout.STATUS_NONE, null);
      }

      @Override
      public void showNetErrorLayout(ThrowLayout.OnRetryListener onRetryListener) {
            showStatus(ThrowLayout.STATUS_NET_ERROR, onRetryListener);

      }

      @Override
      public void showDialogNetErrorLayout(ThrowLayout.OnRetryListener onRetryListener) {
            // The dialog variants of the error layouts pick the *_MESSAGE statuses on the same
            // ThrowLayout.
            showStatus(ThrowLayout.STATUS_RETRY_MESSAGE, onRetryListener);

      }


      @Override
      public void showSysErrLayout(String errMsg, ThrowLayout.OnRetryListener onRetryListener) {
            showStatus(ThrowLayout.STATUS_SYS_ERROR, onRetryListener);

      }

      @Override
      public void showDialogSysErrLayout(String errMsg, ThrowLayout.OnRetryListener onRetryListener) {
            showStatus(ThrowLayout.STATUS_SYS_MESSAGE, onRetryListener);

      }

      public void showSingleListPopupWindow(List<? extends BaseSiftTxt> list, AdapterView.OnItemClickListener onItemClickedLisenter) {
            // Anchors to the activity's content root and shows at the bottom centre, with no
            // preselected item and no dismiss callback.
            showSingleListPopupWindow(activity.findViewById(android.R.id.content), list, onItemClickedLisenter, null, null, false);
      }

      public void showSingleListPopupWindow(List<? extends BaseSiftTxt> list, BaseSiftTxt siftObj, AdapterView.OnItemClickListener onItemClickedLisenter,
                                            final ListPopDismissListener dismissListener) {
            showSingleListPopupWindow(activity.findViewById(android.R.id.content), list, onItemClickedLisenter, dismissListener, siftObj, false);
      }

      public void showSingleListPopupWindow(View anchor, List<? extends BaseSiftTxt> lstTeamType, AdapterView.OnItemClickListener onItemClickedLisenter,
                                            final ListPopDismissListener dismissListener, BaseSiftTxt siftObj,
                                            boolean isDropDown) {
            // A null or empty list returns before anything else, so a popup already on screen
            // stays open.
            if (CollectionUtil.isEmpty(lstTeamType)) {
                  return;
            }

            // Only one popup is kept; a showing one is closed before the new one is built.
            if (listPopupWindow != null && listPopupWindow.isShowing()) {
                  listPopupWindow.dismiss();
                  listPopupWindow = null;
            }

            if (CollectionUtil.isEmpty(lstTeamType)) {
                  return;
            }

            List<String> lstSiftStr = new ArrayList<>();
            // Only each item's getSift text reaches the popup, collected in the list's order.
            for (BaseSiftTxt obj : lstTeamType) {
                  lstSiftStr.add(obj.getSift());
            }

            List<CommListPopBean> commListPopBeans = RoolibUtils.convert2PopBeans(lstSiftStr);
            listPopupWindow = new CommListPopupWindow(activity, commListPopBeans);
            listPopupWindow.setOnItemSelectedListener(onItemClickedLisenter);
            // siftObj may be null, as the shorter overloads pass.
            listPopupWindow.setSelected(siftObj);
            // Dismissal restores full window opacity first, then calls the caller's listener if
            // there is one.
            listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                  @Override
                  public void onDismiss() {
                        backgroundAlpha(1f);
                        if (dismissListener != null) {
                              dismissListener.onDismiss();
                        }
                  }
            });

            // Dims the window to 70% while the popup shows; the dismiss listener above sets it
            // back to 1.
            backgroundAlpha(0.7f);
            // isDropDown true shows the popup below the anchor; otherwise it sits at the bottom
            // centre of the anchor's window.
            if (isDropDown) {
                  listPopupWindow.showAsDropDown(anchor);
            } else {
                  listPopupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
      }

      public void hidePopListView() {
            if (listPopupWindow != null && listPopupWindow.isShowing()) {
                  // Dismissing here also fires the dismiss listener, which restores the window
                  // alpha.
                  listPopupWindow.dismiss();
                  listPopupWindow = null;
            }
      }

      /**
       * 控制底部list弹窗打开的背景色
       *
       * @param bgAlpha
       */
      public void backgroundAlpha(float bgAlpha) {
            // The alpha applies to the whole activity window: 1f is fully opaque, 0.7f is the dim
            // used behind the popup.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            getWindow().setAttributes(lp);
      }

      @Override
      public void hideExpectionPages() {
            // Unlike the status methods, this checks for a missing ThrowLayout instead of
            // catching.
            if (throwLayout != null) {
                  throwLayout.hide();
            }
      }

      public void hideDialog() {
            // The field keeps its reference after dismissal; the next dialog call replaces it.
            if (noticeDialog != null && noticeDialog.isShowing()) {
                  noticeDialog.dismiss();
            }
      }

      /**
       * 提示框
       *
       * @param iconId  图标资源Id
       * @param title   标题
       * @param message 消息
       * @param btnText 按钮文案
       */
      @Override
      public void dialogShowMessage(int iconId, String title, String message, String btnText) {
            // Message centred by default.
            dialogShowMessage(iconId, title, message, btnText, Gravity.CENTER);
      }

      @Override
      public void dialogShowMessage(int iconId, String title, String message, String btnText, int contentPosi) {
            // Defaults: a null listener, so the button only dismisses; cancelable by back; not
            // cancelled by touching outside.
            dialogShowMessage(iconId, title, message, btnText, contentPosi, null, true, false);
      }

      @Override
      public void dialogShowMessage(int iconId, String title, String message, String btnText, int contentPosi,
                                    DialogInterface.OnClickListener onClickListener,
                                    boolean cancelable, boolean canceledOutside) {
            // Keeps a single dialog on screen by closing the previous one before the field is
            // overwritten.
            if (noticeDialog != null && noticeDialog.isShowing()) {
                  noticeDialog.dismiss();
            }
            noticeDialog = new CommonNoticeDialog(activity);
            noticeDialog.setIcon(iconId);
            noticeDialog.setTitle(title);
            noticeDialog.setMessage(message);
            noticeDialog.setPosiText(btnText);
            noticeDialog.setContentPosi(contentPosi);
            // Without a listener, the positive button just dismisses the dialog.
            if (onClickListener == null) {
                  noticeDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                              dialogInterface.dismiss();
                        }
                  });
            } else {
                  noticeDialog.setPositiveBtnListener(onClickListener);
            }
            // The shake animation is set on the window attributes before show; only this
            // single-button builder sets it, and dialogShowRemind does not.
            noticeDialog.getWindow().getAttributes().windowAnimations = R.style.ShakeDialogAnimation;
            noticeDialog.setCancelable(cancelable);
            noticeDialog.setCanceledOnTouchOutside(canceledOutside);

            noticeDialog.show();
      }

      /**
       * 网络错误提示语
       *
       * @param listenerPosition 确定按钮Listener
       * @param listenerNegative 取消按钮Listener
       */
      @Override
      public void dialogShowNetError(DialogInterface.OnClickListener listenerPosition, DialogInterface.OnClickListener listenerNegative) {
            // Fills the shared two-button builder with the common network-error texts, passing
            // icon id 0.
            dialogShowRemind(0, getString(R.string.common_prompt), getString(R.string.common_neterror_exc),
                  getString(R.string.common_dialog_error_retry), getString(R.string.common_back),
                  listenerPosition, listenerNegative);
      }

      /**
       * 系统异常错误提示语
       *
       * @param error            error内容
       * @param listenerPosition 重试按钮Listener
       * @param listenerNegative 返回按钮Listener
       */
      @Override
      public void dialogShowSystemError(String error, DialogInterface.OnClickListener listenerPosition, DialogInterface.OnClickListener listenerNegative) {
            // Uses the fixed system-error text for the message; error does not reach the dialog.
            dialogShowRemind(0, getString(R.string.common_prompt), getString(R.string.common_syserror_exc),
                  getString(R.string.common_dialog_error_retry), getString(R.string.common_back),
                  listenerPosition, listenerNegative);
      }

      /**
       * 提示框
       *
       * @param iconId           图标资源Id
       * @param title            标题内容
       * @param message          提示内容
       * @param btnTextPosi      确定按钮文案
       * @param btnTextNegate    取消按钮文案
       * @param listenerPosition 确定按钮Listener
       * @param listenerNegative 取消按钮Listener
       */
      @Override
      public CommonNoticeDialog dialogShowRemind(int iconId, String title, String message,
                                                 String btnTextPosi, String btnTextNegate,
                                                 DialogInterface.OnClickListener listenerPosition,
                                                 DialogInterface.OnClickListener listenerNegative) {
            // Defaults: message centred, cancelable by back, not cancelled by touching outside.
            return dialogShowRemind(iconId, title, message, btnTextPosi, btnTextNegate, listenerPosition,
                  listenerNegative, Gravity.CENTER, true, false);
      }

      /**
       * 提示框
       *
       * @param iconId           图标资源Id
       * @param title            标题内容
       * @param message          提示内容
       * @param btnTextPosi      确定按钮文案
       * @param btnTextNegate    取消按钮文案
       * @param listenerPosition 确定按钮Listener
       * @param listenerNegative 取消按钮Listener
       * @param contentPosi      message的位置
       */
      @Override
      public CommonNoticeDialog dialogShowRemind(int iconId, String title, String message,
                                                 String btnTextPosi, String btnTextNegate,
                                                 DialogInterface.OnClickListener listenerPosition,
                                                 DialogInterface.OnClickListener listenerNegative,
                                                 int contentPosi, boolean cancelable, boolean canceledOutside) {
            if (noticeDialog != null && noticeDialog.isShowing()) {
                  noticeDialog.dismiss();
            }
            noticeDialog = new CommonNoticeDialog(activity);
            noticeDialog.setIcon(iconId);
            noticeDialog.setTitle(title);
            noticeDialog.setMessage(message);
            noticeDialog.setPosiText(btnTextPosi);
            noticeDialog.setNegText(btnTextNegate);
            noticeDialog.setContentPosi(contentPosi);
            // Each null listener is replaced by one that only dismisses, so both buttons always
            // close the dialog.
            if (listenerPosition != null) {
                  noticeDialog.setPositiveBtnListener(listenerPosition);
            } else {
                  noticeDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                              dialogInterface.dismiss();
                        }
                  });
            }

            if (listenerNegative != null) {
                  noticeDialog.setCancelBtnListener(listenerNegative);
            } else {
                  noticeDialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                              dialogInterface.dismiss();
                        }
                  });
            }
            noticeDialog.setCancelable(cancelable);
            noticeDialog.setCanceledOnTouchOutside(canceledOutside);

            noticeDialog.show();
            // The returned dialog is the same instance held in noticeDialog, so later dialog calls
            // will dismiss it.
            return noticeDialog;
      }

      @Override
      public void toast(CharSequence message) {
            CToast.showShort(message);
      }

      @Override
      public void toast(int message) {
            // getString throws Resources.NotFoundException for an id that is not a string
            // resource.
            toast(getString(message));
      }

      @Override
      public void toastLong(CharSequence message) {
            CToast.showLong(message);
      }

      @Override
      public void toastLong(int message) {
            toastLong(getString(message));
      }

      public void toggleSoftInput() {
            // Flags 0 when showing and HIDE_NOT_ALWAYS when hiding, so a keyboard the user opened
            // explicitly is not hidden by this call.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
      }

      public void hideSoftKeyboard() {
            inputMethodManager = (InputMethodManager) activity
                  .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Compares the whole softInputMode value, which also carries adjust bits, so only a
            // mode that is exactly SOFT_INPUT_STATE_HIDDEN skips the hide.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                  // With no focused view there is no window token to hide against, so nothing
                  // happens.
                  if (getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                              InputMethodManager.HIDE_NOT_ALWAYS);
            }
      }

      public void showSoftKeyboard(final EditText edittext) {
            // Shows the keyboard after 200 ms, giving the edit text time to attach and take focus.
            // The timer runs once and is cancelled from its task, which ends its thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                  public void run() {
                        timer.cancel();
                        InputMethodManager inputManager = (InputMethodManager) edittext
                              .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                        // Runs on the Timer's background thread, not the UI thread.
                        inputManager.showSoftInput(edittext, 0);
                  }
            }, 200);
      }

      public boolean isNetworkAvailable() {
            // Returns true only when an active network exists and reports itself both connected
            // and available; no service or no active network gives false.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                  return false;
            } else {
                  NetworkInfo aNetworkInfo = cm.getActiveNetworkInfo();
                  if (aNetworkInfo == null) {
                        return false;
                  } else {
                        return aNetworkInfo != null && aNetworkInfo.isConnected() && aNetworkInfo.isAvailable();
                  }
            }

      }

      /**
       * Inflated by onCreate; every subclass must supply it.
       */
      protected abstract @LayoutRes
      int getLayoutId();

      /**
       * Empty hook run in onCreate before setContentView.
       */
      protected void initBeforeContent() {

      }

      public void requestPermission() {
            requestPermission(null);
      }

      public void requestPermission(PermissionListener permissionListener) {
            requestPermission(null, permissionListener);
      }

      public void requestPermission(String[] permissions, PermissionListener permissionListener) {
            // A null listener becomes a no-op, so grant and denial results are ignored.
            if (permissionListener == null) {
                  permissionListener = new PermissionListener() {
                        //权限通过后的回调方法
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                        }

                        //权限拒绝后的回调方法
                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                        }
                  };
            }

            if (permissions == null) {
                  // A null permission array falls back to the app-wide BaseConfig.PERMISSIONS
                  // list.
                  permissions = BaseConfig.PERMISSIONS;
            }
            // Requests through the application context rather than this activity.
            PermissionsUtil.requestPermission(getApplication(), permissionListener, permissions);
      }

      public void goActivity(Class<?> aClass) {
            // A plain explicit intent with no extras or flags.
            startActivity(new Intent(activity, aClass));
      }

      @Override
      protected void onDestroy() {
            super.onDestroy();
            // unbinder is null if onCreate did not reach the ButterKnife bind.
            if (unbinder != null) {
                  unbinder.unbind();
            }
            ActivityManager.getInstance().removeActivity(this);

      }

      @Override
      protected void attachBaseContext(Context newBase) {
            // Runs before onCreate, so the locale is already in place when the layout is inflated
            // and strings are resolved.
            super.attachBaseContext(adjustContextLocale(newBase));
      }

      private Context adjustContextLocale(Context context) {
            // Below API 26 the context is passed through unchanged, so any locale switching there
            // must happen elsewhere.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  return createLocaleContext(context);
            } else {
                  return context;
            }
      }

      @RequiresApi(api = Build.VERSION_CODES.O)
      private Context createLocaleContext(Context context) {
            Resources resources = context.getResources();
            Locale locale = LanguageUtil.getLocale(context);
            // With no stored locale the system locale stays in effect.
            if (locale == null) {
                  return context;
            }
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            // Sets both the primary locale and a one-entry locale list so resource lookups see
            // only this locale.
            config.setLocales(new LocaleList(locale));
            // Returns a new context built from the adjusted configuration, which then becomes the
            // activity's base context.
            return context.createConfigurationContext(config);
      }


      /**
       * Callback for the list popup, invoked after the window alpha has been restored.
       */
      public interface ListPopDismissListener {
            public void onDismiss();
      }

}
