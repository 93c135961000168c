/*
 * Connects UserMessageActivity's four display views and its edit button to the layout and later
 * disconnects them. The constructor finds each view by id, casts it to the field's type and routes
 * the button's click to clickEdit through a debouncing listener. unbind may run only once; it
 * nulls the activity's fields and removes the button listener.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.common.widget.CircleImageView;

public class UserMessageActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private UserMessageActivity target;

    private View viewEdit;

    @UiThread
    public UserMessageActivity_ViewBinding(UserMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
        this.target = target;

        View view;
        target.mCivUsermessgaeHead = Utils.findRequiredViewAsType(source, R.id.civ_usermessgae_head, "field 'mCivUsermessgaeHead'", CircleImageView.class);
        target.mTvUsermessageNickname = Utils.findRequiredViewAsType(source, R.id.tv_usermessage_nickname, "field 'mTvUsermessageNickname'", TextView.class);
        target.mTvUsermessageSex = Utils.findRequiredViewAsType(source, R.id.tv_usermessage_sex, "field 'mTvUsermessageSex'", TextView.class);
        target.mTvUsermessageBirthday = Utils.findRequiredViewAsType(source, R.id.tv_usermessage_birthday, "field 'mTvUsermessageBirthday'", TextView.class);
        // The button is both a field and a click target, so one lookup is cast with castView and
        // then reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_usermessage_edit, "field 'mBtnUsermessageEdit' and method 'clickEdit'");
        target.mBtnUsermessageEdit = Utils.castView(view, R.id.btn_usermessage_edit, "field 'mBtnUsermessageEdit'", Button.class);
        viewEdit = view;
        // Debounced, so a double tap cannot open the edit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEdit(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMessageActivity target = this.target;
        // A second unbind throws here, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCivUsermessgaeHead = null;
        target.mTvUsermessageNickname = null;
        target.mTvUsermessageSex = null;
        target.mTvUsermessageBirthday = null;
        target.mBtnUsermessageEdit = null;

        // Removing the listener stops the button from holding a reference to the activity.
        viewEdit.setOnClickListener(null);
        viewEdit = null;
    }
}
