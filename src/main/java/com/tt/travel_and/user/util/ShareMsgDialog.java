/*
 * Dialog showing a share message whose only button dismisses it; the constructor inflates the
 * layout, sizes the window and then binds the button.
 */
package com.tt.travel_and.user.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.tt.travel_and.R;

public class ShareMsgDialog extends Dialog {

    Button okButton;

    public ShareMsgDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.item_share_dialog_msg);

        // The back key can cancel the dialog, but taps outside it do not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        WindowManager wm = this.getWindow().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Width is 82% of the screen: a 1080-pixel display gives 885 pixels because the int cast
        // truncates 885.6, and the height follows the content.
        lp.width = (int) (width * 0.82);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog background.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().setAttributes(lp);

        bindOkButton();
    }

    private void bindOkButton() {
        okButton = (Button) findViewById(R.id.btn_share_msg_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
