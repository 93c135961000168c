package com.tt.travel_and.setting.view;

import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Account cancellation screen: the outcome of the cancellation.
 */
public interface PermanentAccountCancellationView extends IBaseView {
    void cancelSuccess();

    void cancelFaild();
}
