/*
 * Binds RouteBean items into top-menu cells of a RecyclerView. Each cell's text comes from the
 * Chinese or English menu field, chosen by the global MyApplication.isEnglish flag. The selected
 * item gets blue fake-bold text and a background drawable, and the others get black plain text and
 * no background. When there are fewer than four items, every cell is widened to an equal share of
 * the screen.
 */
package com.tt.travel_and.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.hubert.guide.util.ScreenUtils;
import com.tt.travel_and.R;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.utils.DisplayUtil;
import com.tt.travel_and.route.bean.RouteBean;

import java.util.List;

/**
 * @描述 顶部菜单适配器
 */

public class TopMenuAdapter extends CommonAdapter<RouteBean> {

    public TopMenuAdapter(Context context, int layoutId, List<RouteBean> dataList) {

        super(context, layoutId, dataList);

    }

    @Override
    protected void convert(ViewHolder holder, RouteBean item, int position) {

        TextView tvTopMenyName = holder.getView(R.id.tv_top_menu_name);
        ViewGroup llTopMenu = holder.getView(R.id.ll_top_menu_bg);

        if (!MyApplication.isEnglish) {

            tvTopMenyName.setText(item.getMenu());

        } else {

            tvTopMenyName.setText(item.getEn_menu());

        }

        if (item.isSelected()) {

            tvTopMenyName.setTextColor(mContext.getResources().getColor(R.color.blue));
            tvTopMenyName.getPaint().setFakeBoldText(true);
            llTopMenu.setBackgroundResource(R.drawable.bg_home_top_menu);

        } else {

            tvTopMenyName.setTextColor(mContext.getResources().getColor(R.color.msgBlack));
            tvTopMenyName.getPaint().setFakeBoldText(false);
            // Both branches set colour, boldness and background, so a reused holder never keeps
            // the selected look. Resource 0 clears the background.
            llTopMenu.setBackgroundResource(0);

        }

        // 菜单少于4个时平分屏幕宽度
        if (mDatas.size() < 4) {

            ViewGroup.LayoutParams layoutParams = llTopMenu.getLayoutParams();
            // For example, a 1080 px screen minus 40dp (120 px at density 3) shared by 3 items
            // gives 960 / 3 = 320 px each. Integer division drops any remainder, and the size is
            // never zero here because convert runs only for existing items.
            layoutParams.width = (ScreenUtils.getScreenWidth(mContext)- DisplayUtil.dp2px(mContext, 40))/mDatas.size();
            llTopMenu.setLayoutParams(layoutParams);

        }

    }
}
