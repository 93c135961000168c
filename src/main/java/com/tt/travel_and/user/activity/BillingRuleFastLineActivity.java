/*
 * Lists the fast-line price rules. The activity asks the presenter for the rules and shows them in
 * a RecyclerView. The adapter holds the same priceRules list, so getFastLinePriceRuleSuc updates
 * that list in place and then notifies the adapter.
 */
package com.tt.travel_and.user.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.user.adapter.FastLinePriceRuleAdapter;
import com.tt.travel_and.user.bean.FastLinePriceRuleBean;
import com.tt.travel_and.user.presenter.impl.FastLineBillingRulePresenterImpl;
import com.tt.travel_and.user.view.BillingRuleFastLineView;

import java.util.ArrayList;
import java.util.List;

public class BillingRuleFastLineActivity extends BaseActivity<BillingRuleFastLineView,FastLineBillingRulePresenterImpl> implements BillingRuleFastLineView {
    @BindView(R.id.rv_billing_fast_lin)
    RecyclerView mRvBillingFastLin;

    /**
     * Created when the field is declared, so the adapter is never built over a null list.
     */
    private List<FastLinePriceRuleBean> priceRules = new ArrayList<>();
    private FastLinePriceRuleAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.billing_rule_fast_line_title));
        initBackButton();
        initThrowLayout();
        setupRecyclerView();
    }

    private void initThrowLayout(){
        // The city string is fixed and does not come from the intent or the location.
        presenter.getBillingRule("tianjin");
    }

    private void setupRecyclerView(){
        // The adapter gets the priceRules instance itself, not a copy, so later clear and addAll
        // calls show up without setting a new adapter.
        adapter = new FastLinePriceRuleAdapter(activity, R.layout.item_billing_rule_fasta_line, priceRules);
        mRvBillingFastLin.setLayoutManager(new LinearLayoutManager(activity));
        mRvBillingFastLin.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billing_rule_fast_line;
    }

    @Override
    protected void initView() {
        setPresenter(new FastLineBillingRulePresenterImpl());
    }

    @Override
    public void getFastLinePriceRuleSuc(List<FastLinePriceRuleBean> priceRuleBeans) {
        // An empty or missing result leaves the rows already shown in place instead of clearing
        // them.
        if(CollectionUtil.isNotEmpty(priceRuleBeans)){
            priceRules.clear();
            priceRules.addAll(priceRuleBeans);
            adapter.notifyDataSetChanged();
        }
    }
}
