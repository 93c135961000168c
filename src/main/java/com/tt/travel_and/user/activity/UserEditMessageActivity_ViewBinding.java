/*
 * Connects UserEditMessageActivity's view fields and click handling to its layout and later
 * disconnects them. The constructor finds four required views by id and stores them in the
 * activity's fields. It then gives each of five clickable views a debouncing listener that routes
 * to onViewClicked. It keeps its own references to those five views so unbind can remove their
 * listeners. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.common.widget.CircleImageView;

public class UserEditMessageActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private UserEditMessageActivity target;

    /**
     * These five references exist only so unbind can detach the click listeners.
     */
    private View viewHead;
    private View viewNickname;
    private View viewSex;
    private View viewBirthday;
    private View viewComplete;

    @UiThread
    public UserEditMessageActivity_ViewBinding(UserEditMessageActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserEditMessageActivity_ViewBinding(final UserEditMessageActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.mCivUsermessgaeHead = Utils.findRequiredViewAsType(source, R.id.civ_usermessgae_edit_head, "field 'mCivUsermessgaeHead'", CircleImageView.class);
        target.mEtUsermessageEditNickname = Utils.findRequiredViewAsType(source, R.id.et_usermessage_edit_nickname, "field 'mEtUsermessageEditNickname'", EditText.class);
        target.mTvUsermessageEditSex = Utils.findRequiredViewAsType(source, R.id.tv_usermessage_edit_sex, "field 'mTvUsermessageEditSex'", TextView.class);
        target.mTvUsermessageEditBirthday = Utils.findRequiredViewAsType(source, R.id.tv_usermessage_edit_birthday, "field 'mTvUsermessageEditBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_usermessage_edit_head, "method 'onViewClicked'");
        viewHead = view;
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so a double tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_usermessage_edit_nickname, "method 'onViewClicked'");
        viewNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_usermessage_edit_sex, "method 'onViewClicked'");
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_usermessage_edit_birthday, "method 'onViewClicked'");
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_usermessage_complete_edit, "method 'onViewClicked'");
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserEditMessageActivity target = this.target;
        // A second unbind throws here, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCivUsermessgaeHead = null;
        target.mEtUsermessageEditNickname = null;
        target.mTvUsermessageEditSex = null;
        target.mTvUsermessageEditBirthday = null;

        // Clearing the listeners stops these views from holding a reference to the activity.
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewNickname.setOnClickListener(null);
        viewNickname = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
