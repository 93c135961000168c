/*
 * Connects HomeActivity's view fields to views found by resource id under one root view, and
 * routes taps on some of those views to the activity's handler methods. The constructor does every
 * lookup and listener registration in one pass, in a fixed order. Any id that is missing, or a
 * view of the wrong class, makes the library helpers throw, and the message carries the field or
 * method description string. Each view that gets a listener is also kept in a private field of
 * this binder, so unbind() can later detach the listeners and null every bound field on the
 * activity. unbind() may run only once per binder.
 */
package com.tt.travel_and.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tt.travel_and.R;

/**
 * Binder for one HomeActivity instance. It keeps the activity reference from construction until
 * unbind(), so each binder serves exactly one bind/unbind cycle.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(). unbind() sets it to null, and that null value is
   * how a second unbind() call is detected and rejected.
   */
  private HomeActivity activity;

  /**
   * Each View field from here down holds a view that had a click listener set in the constructor.
   * They are typed as plain View because unbind() only needs to call setOnClickListener(null) on
   * them.
   */
  private View homeMenuView;
  private View homeLocationButton;
  private View homeLocationIcon;
  private View homeOrderButton;
  private View homePinOrderButton;
  private View homeBackView;
  private View fastLineOrderCheck;
  private View fastLineNowCheck;
  private View fastLineTransferCheck;
  private View fastLineChooseDateView;
  private View fastLineChooseedDateView;
  private View fastLinePeopleNumLayout;
  private View fastLineBehalfLayout;
  private View fastLineLugLayout;
  private View chooseAirLayout;
  private View chooseStartLayout;
  private View chooseEndLayout;
  private View menuFormLayout;
  private View fastLineBehalfOnlyLayout;
  private View companyFastLineOrderCheck;
  private View companyFastLineNowCheck;
  private View companyFastLineTransferCheck;
  private View companyFastLineChooseDateView;
  private View companyFastLineChooseedDateView;
  private View companyFastLineBehalfOnlyLayout;
  private View companyChooseAirLayout;
  private View companyChooseStartLayout;
  private View companyChooseMoreStartLayout;
  private View companyChooseEndLayout;
  private View companyFastLineBehalfStartLayout;
  private View companyFastLineBehalfEndLayout;
  /**
   * Unlike the other listener holders, this view is not also stored in a field on the activity.
   * This binder's own reference is the only one, and unbind() uses it to remove the listener.
   */
  private View saoView;

  /**
   * Searches the whole window by using the decor view as the root. The activity's content must
   * already be inflated, otherwise the first required lookup fails and the constructor throws.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Delegates to the two-argument constructor, so both entry points bind the same views in the
    // same order.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root that every id lookup searches. It can be any view that contains all the
   * ids below, not only the window decor.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // Stored first so unbind() can find the same activity later and clear the fields assigned
    // below.
    this.activity = target;

    // Reused scratch variable for each lookup that needs a typed field on the activity, a click
    // listener and a saved reference here.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source. The quoted
    // description names both the field and the handler, so the error points at the binding that
    // failed.
    view = Utils.findRequiredView(source, R.id.iv_home_menu, "field 'mIvHomeMenu' and method 'clickHomeMenu'");
    // castView checks the found view against ImageView and throws with the field description if
    // the class does not match. On success the activity field is assigned before the listener is
    // attached.
    target.mIvHomeMenu = Utils.castView(view, R.id.iv_home_menu, "field 'mIvHomeMenu'", ImageView.class);
    homeMenuView = view;
    // DebouncingOnClickListener drops a click that arrives while its shared static flag is off.
    // The flag turns off on each accepted click and back on when a runnable posted to the main
    // thread runs. Because all these listeners share the flag, a tap on one bound view followed by
    // a tap on another within that window delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view through, so the handler can inspect it or read its id.
        target.clickHomeMenu(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one call. No listener is attached here, so no
    // reference is kept in this binder.
    target.mMvHome = Utils.findRequiredViewAsType(source, R.id.mv_home, "field 'mMvHome'", MapView.class);
    target.mDlHome = Utils.findRequiredViewAsType(source, R.id.dl_home, "field 'mDlHome'", DrawerLayout.class);
    // Declared only as ViewGroup, so the layout may use any container class for this id without
    // the cast failing.
    target.mVpHomeSearch = Utils.findRequiredViewAsType(source, R.id.vp_home_search, "field 'mVpHomeSearch'", ViewGroup.class);
    // Two location controls follow, a Button and an ImageView, each with its own handler. A tap on
    // one does not reach the other's method.
    view = Utils.findRequiredView(source, R.id.btn_home_location, "field 'mBtnHomeLocation' and method 'clickLocation'");
    target.mBtnHomeLocation = Utils.castView(view, R.id.btn_home_location, "field 'mBtnHomeLocation'", Button.class);
    homeLocationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLocation(v);
      }
    });
    // The field name getIvHomeLocation is used exactly as written. The description string must
    // match it for the error message to point at the right field.
    view = Utils.findRequiredView(source, R.id.iv_home_location, "field 'getIvHomeLocation' and method 'clickIvLocation'");
    target.getIvHomeLocation = Utils.castView(view, R.id.iv_home_location, "field 'getIvHomeLocation'", ImageView.class);
    homeLocationIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIvLocation(v);
      }
    });
    // The order and pin-order buttons bind separately, each to a distinct no-shared handler method
    // on the activity.
    view = Utils.findRequiredView(source, R.id.btn_home_order, "field 'mBtnHomeOrder' and method 'clickBtnOrder'");
    target.mBtnHomeOrder = Utils.castView(view, R.id.btn_home_order, "field 'mBtnHomeOrder'", Button.class);
    homeOrderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnOrder(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_pin_order, "field 'mBtnHomePinOrder' and method 'clickBtnPinOrder'");
    target.mBtnHomePinOrder = Utils.castView(view, R.id.btn_home_pin_order, "field 'mBtnHomePinOrder'", Button.class);
    homePinOrderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnPinOrder(v);
      }
    });
    // Same pattern as above: required lookup, ImageView cast, saved reference, debounced forward
    // to clickHomeBack.
    view = Utils.findRequiredView(source, R.id.iv_home_back, "field 'mIvHomeBack' and method 'clickHomeBack'");
    target.mIvHomeBack = Utils.castView(view, R.id.iv_home_back, "field 'mIvHomeBack'", ImageView.class);
    homeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHomeBack(v);
      }
    });
    // The views from here to the menu container are only assigned to fields. The activity reads or
    // changes them itself, and no taps are routed from this binder.
    target.mVpHomeInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_home_invite_code, "field 'mVpHomeInviteCode'", ViewGroup.class);
    target.mTvHomeChooseLocation = Utils.findRequiredViewAsType(source, R.id.tv_home_choose_location, "field 'mTvHomeChooseLocation'", TextView.class);
    target.mLlHomeChooseLocation = Utils.findRequiredViewAsType(source, R.id.ll_home_choose_location, "field 'mLlHomeChooseLocation'", ViewGroup.class);
    target.mIvHomePosition = Utils.findRequiredViewAsType(source, R.id.iv_home_position, "field 'mIvHomePosition'", ImageView.class);
    target.mTvHomePosition = Utils.findRequiredViewAsType(source, R.id.tv_home_position, "field 'mTvHomePosition'", TextView.class);
    target.mLlHomePosition = Utils.findRequiredViewAsType(source, R.id.ll_home_position, "field 'mLlHomePosition'", ViewGroup.class);
    target.mRlvHomeMenu = Utils.findRequiredViewAsType(source, R.id.rlv_home_menu, "field 'mRlvHomeMenu'", RecyclerView.class);
    target.mVpFragmentPartConTainer = Utils.findRequiredViewAsType(source, R.id.rl_fragment_part_container, "field 'mVpFragmentPartConTainer'", ViewGroup.class);
    target.mRlHomeMenu = Utils.findRequiredViewAsType(source, R.id.rl_home_menu, "field 'mRlHomeMenu'", ViewGroup.class);
    // All three check boxes in this group, and three more further down, share onViewChecked. The
    // handler must tell them apart by v.getId(). Because this is a click listener, it fires after
    // CheckBox has already toggled its checked state on the tap. A setChecked() call from code
    // does not trigger it.
    view = Utils.findRequiredView(source, R.id.btn_home_menu_fast_line_order, "field 'mBtnHomeMenuFastLineOrder' and method 'onViewChecked'");
    target.mBtnHomeMenuFastLineOrder = Utils.castView(view, R.id.btn_home_menu_fast_line_order, "field 'mBtnHomeMenuFastLineOrder'", CheckBox.class);
    fastLineOrderCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Example: a tap on btn_home_menu_fast_line_order flips its checked state, passes the
        // debounce flag, and then calls onViewChecked with that CheckBox as v.
        target.onViewChecked(v);
      }
    });
    // Second check box of the group. It gets its own listener instance, but the handler is the
    // same method.
    view = Utils.findRequiredView(source, R.id.btn_home_menu_fast_line_now, "field 'mBtnHomeMenuFastLineNow' and method 'onViewChecked'");
    target.mBtnHomeMenuFastLineNow = Utils.castView(view, R.id.btn_home_menu_fast_line_now, "field 'mBtnHomeMenuFastLineNow'", CheckBox.class);
    fastLineNowCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewChecked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_menu_fast_line_transfer, "field 'mBtnHomeMenuFastLineTransfer' and method 'onViewChecked'");
    target.mBtnHomeMenuFastLineTransfer = Utils.castView(view, R.id.btn_home_menu_fast_line_transfer, "field 'mBtnHomeMenuFastLineTransfer'", CheckBox.class);
    fastLineTransferCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewChecked(v);
      }
    });
    // Container for the group above. It is bound as ViewGroup only, with no listener.
    target.mVpHomeMenuFastAll = Utils.findRequiredViewAsType(source, R.id.ll_home_menu_fast_all, "field 'mVpHomeMenuFastAll'", ViewGroup.class);
    // onViewClicked is the shared handler for every layout and date text below that has a
    // listener. Each call carries the tapped view, so dispatch inside the handler depends on the
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_home_menu_fast_line_choose_date, "field 'mTvHomeMenuFastLineChooseDate' and method 'onViewClicked'");
    target.mTvHomeMenuFastLineChooseDate = Utils.castView(view, R.id.tv_home_menu_fast_line_choose_date, "field 'mTvHomeMenuFastLineChooseDate'", TextView.class);
    fastLineChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A separate TextView from the one above with its own id. Both forward to onViewClicked, so
    // the handler sees two different ids.
    view = Utils.findRequiredView(source, R.id.tv_home_menu_fast_line_chooseed_date, "field 'mTvHomeMenuFastLineChooseedDate' and method 'onViewClicked'");
    target.mTvHomeMenuFastLineChooseedDate = Utils.castView(view, R.id.tv_home_menu_fast_line_chooseed_date, "field 'mTvHomeMenuFastLineChooseedDate'", TextView.class);
    fastLineChooseedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpHomeMenuFastLineChooseData = Utils.findRequiredViewAsType(source, R.id.ll_home_menu_fast_line_choose_date, "field 'mVpHomeMenuFastLineChooseData'", ViewGroup.class);
    // The label TextView is bound alone, while the surrounding LinearLayout gets the click
    // listener. A tap anywhere in the row therefore reaches the handler, unless the label consumes
    // the touch.
    target.mTvHomeMenuFastLinePepoleNum = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_fast_line_pepole_num, "field 'mTvHomeMenuFastLinePepoleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_menu_fast_line_pepole_num, "field 'mLlHomeMenuFastLinePepoleNum' and method 'onViewClicked'");
    target.mLlHomeMenuFastLinePepoleNum = Utils.castView(view, R.id.ll_home_menu_fast_line_pepole_num, "field 'mLlHomeMenuFastLinePepoleNum'", LinearLayout.class);
    fastLinePeopleNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same label-plus-clickable-row pairing as the passenger-number row. The same pattern repeats
    // for the lug, air, start and end rows below.
    target.mTvHomeMenuFastLineBehalf = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_fast_line_behalf, "field 'mTvHomeMenuFastLineBehalf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_menu_fast_line_behalf, "field 'mLlHomeMenuFastLineBehalf' and method 'onViewClicked'");
    target.mLlHomeMenuFastLineBehalf = Utils.castView(view, R.id.ll_home_menu_fast_line_behalf, "field 'mLlHomeMenuFastLineBehalf'", LinearLayout.class);
    fastLineBehalfLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHomeMenuFastLineLug = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_fast_line_lug, "field 'mTvHomeMenuFastLineLug'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_menu_fast_line_lug, "field 'mLlHomeMenuFastLineLug' and method 'onViewClicked'");
    target.mLlHomeMenuFastLineLug = Utils.castView(view, R.id.ll_home_menu_fast_line_lug, "field 'mLlHomeMenuFastLineLug'", LinearLayout.class);
    fastLineLugLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields named with Et are cast to TextView. An EditText in the layout still passes the check
    // because EditText extends TextView.
    target.mEtHomeChooseAir = Utils.findRequiredViewAsType(source, R.id.et_home_choose_air, "field 'mEtHomeChooseAir'", TextView.class);
    target.mEtHomeChooseAirMsg = Utils.findRequiredViewAsType(source, R.id.et_home_choose_air_msg, "field 'mEtHomeChooseAirMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_choose_air, "field 'mLlHomeChooseAir' and method 'onViewClicked'");
    target.mLlHomeChooseAir = Utils.castView(view, R.id.ll_home_choose_air, "field 'mLlHomeChooseAir'", LinearLayout.class);
    chooseAirLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the wrapping row listens for taps. The text field itself has no listener from this
    // binder.
    target.mEtHomeChooseStart = Utils.findRequiredViewAsType(source, R.id.et_home_choose_start, "field 'mEtHomeChooseStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_choose_start, "field 'mLlHomeChooseStart' and method 'onViewClicked'");
    target.mLlHomeChooseStart = Utils.castView(view, R.id.ll_home_choose_start, "field 'mLlHomeChooseStart'", LinearLayout.class);
    chooseStartLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtHomeChooseEnd = Utils.findRequiredViewAsType(source, R.id.et_home_choose_end, "field 'mEtHomeChooseEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_choose_end, "field 'mLlHomeChooseEnd' and method 'onViewClicked'");
    target.mLlHomeChooseEnd = Utils.castView(view, R.id.ll_home_choose_end, "field 'mLlHomeChooseEnd'", LinearLayout.class);
    chooseEndLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row forwards to onViewClicked like the rows above, so its id is one more case the
    // handler must recognise.
    view = Utils.findRequiredView(source, R.id.ll_home_menu_form, "field 'mLlHomeMenuForm' and method 'onViewClicked'");
    target.mLlHomeMenuForm = Utils.castView(view, R.id.ll_home_menu_form, "field 'mLlHomeMenuForm'", LinearLayout.class);
    menuFormLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same label-plus-row pairing, this time for the behalf-only row of the first group.
    target.mTvHomeMenuFastLineBehalfOnly = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_fast_line_behalf_only, "field 'mTvHomeMenuFastLineBehalfOnly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_menu_fast_line_behalf_only, "field 'mLlHomeMenuFastLineBehalfOnly' and method 'onViewClicked'");
    target.mLlHomeMenuFastLineBehalfOnly = Utils.castView(view, R.id.ll_home_menu_fast_line_behalf_only, "field 'mLlHomeMenuFastLineBehalfOnly'", LinearLayout.class);
    fastLineBehalfOnlyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only. No reference is kept here because nothing needs detaching.
    target.mLlHomeMenuFastLineChooseMsg = Utils.findRequiredViewAsType(source, R.id.ll_home_menu_fast_line_choose_msg, "field 'mLlHomeMenuFastLineChooseMsg'", LinearLayout.class);
    // This group uses its own ids, but the handlers are the same onViewChecked and onViewClicked
    // methods. Those methods therefore receive views from both groups and must not confuse the
    // ids.
    view = Utils.findRequiredView(source, R.id.btn_home_menu_company_fast_line_order, "field 'mBtnHomeMenuCompanyFastLineOrder' and method 'onViewChecked'");
    target.mBtnHomeMenuCompanyFastLineOrder = Utils.castView(view, R.id.btn_home_menu_company_fast_line_order, "field 'mBtnHomeMenuCompanyFastLineOrder'", CheckBox.class);
    companyFastLineOrderCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewChecked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_menu_company_fast_line_now, "field 'mBtnHomeMenuCompanyFastLineNow' and method 'onViewChecked'");
    target.mBtnHomeMenuCompanyFastLineNow = Utils.castView(view, R.id.btn_home_menu_company_fast_line_now, "field 'mBtnHomeMenuCompanyFastLineNow'", CheckBox.class);
    companyFastLineNowCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewChecked(v);
      }
    });
    // Third check box of this group. With the three earlier ones, six check boxes in total funnel
    // into onViewChecked.
    view = Utils.findRequiredView(source, R.id.btn_home_menu_company_fast_line_transfer, "field 'mBtnHomeMenuCompanyFastLineTransfer' and method 'onViewChecked'");
    target.mBtnHomeMenuCompanyFastLineTransfer = Utils.castView(view, R.id.btn_home_menu_company_fast_line_transfer, "field 'mBtnHomeMenuCompanyFastLineTransfer'", CheckBox.class);
    companyFastLineTransferCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewChecked(v);
      }
    });
    // Date text views of this group also forward to onViewClicked, matching the first group's
    // pair.
    view = Utils.findRequiredView(source, R.id.tv_home_menu_company_fast_line_choose_date, "field 'mTvHomeMenuCompanyFastLineChooseDate' and method 'onViewClicked'");
    target.mTvHomeMenuCompanyFastLineChooseDate = Utils.castView(view, R.id.tv_home_menu_company_fast_line_choose_date, "field 'mTvHomeMenuCompanyFastLineChooseDate'", TextView.class);
    companyFastLineChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_company_fast_line_chooseed_date, "field 'mTvHomeMenuCompanyFastLineChooseedDate' and method 'onViewClicked'");
    target.mTvHomeMenuCompanyFastLineChooseedDate = Utils.castView(view, R.id.tv_home_menu_company_fast_line_chooseed_date, "field 'mTvHomeMenuCompanyFastLineChooseedDate'", TextView.class);
    companyFastLineChooseedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here to the behalf-only row are assigned only. They have no listeners and no
    // saved references.
    target.mLlHomeMenuCompanyFastLineChooseDate = Utils.findRequiredViewAsType(source, R.id.ll_home_menu_company_fast_line_choose_date, "field 'mLlHomeMenuCompanyFastLineChooseDate'", LinearLayout.class);
    target.mLlHomeMenuCompanyFastAll = Utils.findRequiredViewAsType(source, R.id.ll_home_menu_company_fast_all, "field 'mLlHomeMenuCompanyFastAll'", LinearLayout.class);
    target.mTvHomeMenuCompanyFastLineBehalfOnly = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_company_fast_line_behalf_only, "field 'mTvHomeMenuCompanyFastLineBehalfOnly'", TextView.class);
    // The row gets the listener, while its label was bound just above as a plain field.
    view = Utils.findRequiredView(source, R.id.ll_home_menu_company_fast_line_behalf_only, "field 'mLlHomeMenuCompanyFastLineBehalfOnly' and method 'onViewClicked'");
    target.mLlHomeMenuCompanyFastLineBehalfOnly = Utils.castView(view, R.id.ll_home_menu_company_fast_line_behalf_only, "field 'mLlHomeMenuCompanyFastLineBehalfOnly'", LinearLayout.class);
    companyFastLineBehalfOnlyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The air-choice widgets of this group follow the same pattern as the first group: two
    // TextViews plus one clickable LinearLayout.
    target.mLlHomeMenuCompanyFastLineChooseMsg = Utils.findRequiredViewAsType(source, R.id.ll_home_menu_company_fast_line_choose_msg, "field 'mLlHomeMenuCompanyFastLineChooseMsg'", LinearLayout.class);
    target.mEtHomeCompanyChooseAir = Utils.findRequiredViewAsType(source, R.id.et_home_company_choose_air, "field 'mEtHomeCompanyChooseAir'", TextView.class);
    target.mEtHomeCompanyChooseAirMsg = Utils.findRequiredViewAsType(source, R.id.et_home_company_choose_air_msg, "field 'mEtHomeCompanyChooseAirMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_company_choose_air, "field 'mLlHomeCompanyChooseAir' and method 'onViewClicked'");
    target.mLlHomeCompanyChooseAir = Utils.castView(view, R.id.ll_home_company_choose_air, "field 'mLlHomeCompanyChooseAir'", LinearLayout.class);
    companyChooseAirLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtHomeCompanyChooseStart = Utils.findRequiredViewAsType(source, R.id.et_home_company_choose_start, "field 'mEtHomeCompanyChooseStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_company_choose_start, "field 'mLlHomeCompanyChooseStart' and method 'onViewClicked'");
    target.mLlHomeCompanyChooseStart = Utils.castView(view, R.id.ll_home_company_choose_start, "field 'mLlHomeCompanyChooseStart'", LinearLayout.class);
    companyChooseStartLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // An extra start row with no counterpart in the first group. It is another id that
    // onViewClicked receives.
    target.mEtHomeCompanyChooseMoreStart = Utils.findRequiredViewAsType(source, R.id.et_home_company_choose_more_start, "field 'mEtHomeCompanyChooseMoreStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_company_choose_more_start, "field 'mLlHomeCompanyChooseMoreStart' and method 'onViewClicked'");
    target.mLlHomeCompanyChooseMoreStart = Utils.castView(view, R.id.ll_home_company_choose_more_start, "field 'mLlHomeCompanyChooseMoreStart'", LinearLayout.class);
    companyChooseMoreStartLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound with no type check, so any View class in the layout is accepted for these two fields.
    target.mVhomeCompanyChoose = Utils.findRequiredView(source, R.id.v_home_company_choose, "field 'mVhomeCompanyChoose'");
    target.mVhomeCompanyChooseBottom = Utils.findRequiredView(source, R.id.v_home_company_choose_bottom, "field 'mVhomeCompanyChooseBottom'");
    target.mEtHomeCompanyChooseEnd = Utils.findRequiredViewAsType(source, R.id.et_home_company_choose_end, "field 'mEtHomeCompanyChooseEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_company_choose_end, "field 'mLlHomeCompanyChooseEnd' and method 'onViewClicked'");
    target.mLlHomeCompanyChooseEnd = Utils.castView(view, R.id.ll_home_company_choose_end, "field 'mLlHomeCompanyChooseEnd'", LinearLayout.class);
    companyChooseEndLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The form container is assigned without a listener, unlike the first group's form row, which
    // does forward taps.
    target.mLlHomeMenuCompanyForm = Utils.findRequiredViewAsType(source, R.id.ll_home_menu_company_form, "field 'mLlHomeMenuCompanyForm'", LinearLayout.class);
    // The behalf start and end rows each pair a label with a clickable row, both routed to
    // onViewClicked.
    target.mTvHomeMenuCompanyFastLineChooseBehalfStart = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_company_fast_line_choose_behalf_start, "field 'mTvHomeMenuCompanyFastLineChooseBehalfStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_menu_company_fast_line_choose_behalf_start, "field 'mLlHomeMenuCompanyFastLineChooseBehalfStart' and method 'onViewClicked'");
    target.mLlHomeMenuCompanyFastLineChooseBehalfStart = Utils.castView(view, R.id.ll_home_menu_company_fast_line_choose_behalf_start, "field 'mLlHomeMenuCompanyFastLineChooseBehalfStart'", LinearLayout.class);
    companyFastLineBehalfStartLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHomeMenuCompanyFastLineChooseBehalfEnd = Utils.findRequiredViewAsType(source, R.id.tv_home_menu_company_fast_line_choose_behalf_end, "field 'mTvHomeMenuCompanyFastLineChooseBehalfEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_menu_company_fast_line_choose_behalf_end, "field 'mLlHomeMenuCompanyFastLineChooseBehalfEnd' and method 'onViewClicked'");
    target.mLlHomeMenuCompanyFastLineChooseBehalfEnd = Utils.castView(view, R.id.ll_home_menu_company_fast_line_choose_behalf_end, "field 'mLlHomeMenuCompanyFastLineChooseBehalfEnd'", LinearLayout.class);
    companyFastLineBehalfEndLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here to the news block are bound for display only. MarqueeView comes from the
    // marquee library imported above, and the cast fails if the layout uses another class for this
    // id.
    target.mLlHomeMenuCompanyFastLineChooseBehalf = Utils.findRequiredViewAsType(source, R.id.ll_home_menu_company_fast_line_choose_behalf, "field 'mLlHomeMenuCompanyFastLineChooseBehalf'", LinearLayout.class);
    target.mIvHomeNews = Utils.findRequiredViewAsType(source, R.id.iv_home_news, "field 'mIvHomeNews'", ImageView.class);
    target.mMvHomeNews = Utils.findRequiredViewAsType(source, R.id.mv_home_news, "field 'mMvHomeNews'", MarqueeView.class);
    target.mRlHomeNews = Utils.findRequiredViewAsType(source, R.id.rl_home_news, "field 'mRlHomeNews'", RelativeLayout.class);
    // The description mentions only a method because no activity field receives this view. The
    // lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_home_sao, "method 'clikcHomeSao'");
    saoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the tapped view is not passed on. The activity cannot
        // tell which view triggered the call from this path.
        target.clikcHomeSao();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the fields can still be cleared after the instance reference is
    // nulled.
    HomeActivity target = this.activity;
    // A second unbind() call finds null here and throws. Callers must pair each binder with
    // exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so even if a later step throws, the binder is already
    // marked as used.
    this.activity = null;

    // Every field assigned in the constructor is nulled, which lets the activity release its
    // views. Any activity code that touches one of these fields after unbind() gets a
    // NullPointerException.
    target.mIvHomeMenu = null;
    target.mMvHome = null;
    target.mDlHome = null;
    target.mVpHomeSearch = null;
    target.mBtnHomeLocation = null;
    target.getIvHomeLocation = null;
    target.mBtnHomeOrder = null;
    target.mBtnHomePinOrder = null;
    target.mIvHomeBack = null;
    target.mVpHomeInviteCode = null;
    target.mTvHomeChooseLocation = null;
    target.mLlHomeChooseLocation = null;
    target.mIvHomePosition = null;
    target.mTvHomePosition = null;
    target.mLlHomePosition = null;
    target.mRlvHomeMenu = null;
    target.mVpFragmentPartConTainer = null;
    target.mRlHomeMenu = null;
    target.mBtnHomeMenuFastLineOrder = null;
    target.mBtnHomeMenuFastLineNow = null;
    target.mBtnHomeMenuFastLineTransfer = null;
    target.mVpHomeMenuFastAll = null;
    target.mTvHomeMenuFastLineChooseDate = null;
    target.mTvHomeMenuFastLineChooseedDate = null;
    target.mVpHomeMenuFastLineChooseData = null;
    target.mTvHomeMenuFastLinePepoleNum = null;
    target.mLlHomeMenuFastLinePepoleNum = null;
    target.mTvHomeMenuFastLineBehalf = null;
    target.mLlHomeMenuFastLineBehalf = null;
    target.mTvHomeMenuFastLineLug = null;
    target.mLlHomeMenuFastLineLug = null;
    target.mEtHomeChooseAir = null;
    target.mEtHomeChooseAirMsg = null;
    target.mLlHomeChooseAir = null;
    target.mEtHomeChooseStart = null;
    target.mLlHomeChooseStart = null;
    target.mEtHomeChooseEnd = null;
    target.mLlHomeChooseEnd = null;
    target.mLlHomeMenuForm = null;
    target.mTvHomeMenuFastLineBehalfOnly = null;
    target.mLlHomeMenuFastLineBehalfOnly = null;
    target.mLlHomeMenuFastLineChooseMsg = null;
    target.mBtnHomeMenuCompanyFastLineOrder = null;
    target.mBtnHomeMenuCompanyFastLineNow = null;
    target.mBtnHomeMenuCompanyFastLineTransfer = null;
    target.mTvHomeMenuCompanyFastLineChooseDate = null;
    target.mTvHomeMenuCompanyFastLineChooseedDate = null;
    target.mLlHomeMenuCompanyFastLineChooseDate = null;
    target.mLlHomeMenuCompanyFastAll = null;
    target.mTvHomeMenuCompanyFastLineBehalfOnly = null;
    target.mLlHomeMenuCompanyFastLineBehalfOnly = null;
    target.mLlHomeMenuCompanyFastLineChooseMsg = null;
    target.mEtHomeCompanyChooseAir = null;
    target.mEtHomeCompanyChooseAirMsg = null;
    target.mLlHomeCompanyChooseAir = null;
    target.mEtHomeCompanyChooseStart = null;
    target.mLlHomeCompanyChooseStart = null;
    target.mEtHomeCompanyChooseMoreStart = null;
    target.mLlHomeCompanyChooseMoreStart = null;
    target.mVhomeCompanyChoose = null;
    target.mVhomeCompanyChooseBottom = null;
    target.mEtHomeCompanyChooseEnd = null;
    target.mLlHomeCompanyChooseEnd = null;
    target.mLlHomeMenuCompanyForm = null;
    target.mTvHomeMenuCompanyFastLineChooseBehalfStart = null;
    target.mLlHomeMenuCompanyFastLineChooseBehalfStart = null;
    target.mTvHomeMenuCompanyFastLineChooseBehalfEnd = null;
    target.mLlHomeMenuCompanyFastLineChooseBehalfEnd = null;
    target.mLlHomeMenuCompanyFastLineChooseBehalf = null;
    // The news views are the last fields assigned in the constructor and the last ones cleared
    // here, so the two lists line up one for one.
    target.mIvHomeNews = null;
    target.mMvHomeNews = null;
    target.mRlHomeNews = null;

    // Each anonymous listener captured the final target, so a view that outlives this binder would
    // keep the activity reachable. Setting the listener to null breaks that link, and the saved
    // reference is then dropped.
    homeMenuView.setOnClickListener(null);
    homeMenuView = null;
    homeLocationButton.setOnClickListener(null);
    homeLocationButton = null;
    homeLocationIcon.setOnClickListener(null);
    homeLocationIcon = null;
    homeOrderButton.setOnClickListener(null);
    homeOrderButton = null;
    homePinOrderButton.setOnClickListener(null);
    homePinOrderButton = null;
    homeBackView.setOnClickListener(null);
    homeBackView = null;
    // The check box listeners are removed the same way. After this, a tap on them toggles state
    // but no longer reaches onViewChecked.
    fastLineOrderCheck.setOnClickListener(null);
    fastLineOrderCheck = null;
    fastLineNowCheck.setOnClickListener(null);
    fastLineNowCheck = null;
    fastLineTransferCheck.setOnClickListener(null);
    fastLineTransferCheck = null;
    fastLineChooseDateView.setOnClickListener(null);
    fastLineChooseDateView = null;
    fastLineChooseedDateView.setOnClickListener(null);
    fastLineChooseedDateView = null;
    fastLinePeopleNumLayout.setOnClickListener(null);
    fastLinePeopleNumLayout = null;
    fastLineBehalfLayout.setOnClickListener(null);
    fastLineBehalfLayout = null;
    fastLineLugLayout.setOnClickListener(null);
    fastLineLugLayout = null;
    // Row listeners for the first group's air, start, end, form and behalf-only rows are detached
    // in the same order they were attached.
    chooseAirLayout.setOnClickListener(null);
    chooseAirLayout = null;
    chooseStartLayout.setOnClickListener(null);
    chooseStartLayout = null;
    chooseEndLayout.setOnClickListener(null);
    chooseEndLayout = null;
    menuFormLayout.setOnClickListener(null);
    menuFormLayout = null;
    fastLineBehalfOnlyLayout.setOnClickListener(null);
    fastLineBehalfOnlyLayout = null;
    // The company group's listeners are cleared next, again in constructor order, ending with the
    // behalf start and end rows.
    companyFastLineOrderCheck.setOnClickListener(null);
    companyFastLineOrderCheck = null;
    companyFastLineNowCheck.setOnClickListener(null);
    companyFastLineNowCheck = null;
    companyFastLineTransferCheck.setOnClickListener(null);
    companyFastLineTransferCheck = null;
    companyFastLineChooseDateView.setOnClickListener(null);
    companyFastLineChooseDateView = null;
    companyFastLineChooseedDateView.setOnClickListener(null);
    companyFastLineChooseedDateView = null;
    companyFastLineBehalfOnlyLayout.setOnClickListener(null);
    companyFastLineBehalfOnlyLayout = null;
    companyChooseAirLayout.setOnClickListener(null);
    companyChooseAirLayout = null;
    companyChooseStartLayout.setOnClickListener(null);
    companyChooseStartLayout = null;
    companyChooseMoreStartLayout.setOnClickListener(null);
    companyChooseMoreStartLayout = null;
    companyChooseEndLayout.setOnClickListener(null);
    companyChooseEndLayout = null;
    companyFastLineBehalfStartLayout.setOnClickListener(null);
    companyFastLineBehalfStartLayout = null;
    companyFastLineBehalfEndLayout.setOnClickListener(null);
    companyFastLineBehalfEndLayout = null;
    // Last detach. After this no view bound here calls back into the activity, and this binder
    // holds no view or activity references.
    saoView.setOnClickListener(null);
    saoView = null;
  }
}
