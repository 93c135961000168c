/*
 * Callback that receives one PriceRuleBean once the billing rule loads.
 */
package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PriceRuleBean;

/**
 * 计价规则页面的视图。
 */
public interface BillingRuleView extends IBaseView {

    void getBillingRuleSuc(PriceRuleBean priceRuleBean);
}
