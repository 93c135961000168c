/*
 * Callback that receives the loaded fast-line price rules as a list.
 */
package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.user.bean.FastLinePriceRuleBean;

import java.util.List;

/**
 * 快线计价规则页面的视图。
 */
public interface BillingRuleFastLineView extends IBaseView {

    void getFastLinePriceRuleSuc(List<FastLinePriceRuleBean> priceRuleBeans);
}
