/*
 * Keeps a most-recent-first history of up to three chosen payment types in shared preferences,
 * stored as Gson JSON under one key. The add() method moves or inserts a choice at the front and
 * writes the list back, and getHistory() rereads preferences and stores a default three-entry list
 * when nothing is saved. On every load, icon ids are reassigned from the numeric pay type, and the
 * blue and new variants swap those icons on a fresh list.
 */
package com.tt.travel_and.user.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.travel_and.R;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.user.bean.PayTypeBean;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录选择过哪些支付方式
 */

public class SelectPayTypeUtil {

    /**
     * Cached history, or null when nothing is stored; only add() uses and updates it, and the
     * getters reread preferences.
     */
    private List<PayTypeBean> payTypes;

    public SelectPayTypeUtil() {
        payTypes = loadFromPrefs();
    }

    public void add(PayTypeBean payTypeBean) {
        if (payTypes == null) {
            payTypes = loadFromPrefs();
        }
        // Duplicates are matched by display name, not by pay type number, and the old entry is
        // removed so each name appears once.
        int pos = -1;
        if (CollectionUtil.isNotEmpty(payTypes)) {
            for (int i = 0; i < payTypes.size(); ++i) {
                if (payTypes.get(i).getPayTypeName().equals(payTypeBean.getPayTypeName())) {
                    pos = i;
                    break;
                }
            }
            if (-1 != pos) {    //删除历史记录再添加
                payTypes.remove(pos);
            }
        }
        if (payTypes == null) {
            payTypes = new LinkedList<>();
        }
        // With history [A,B,C], adding D gives [D,A,B,C] and the trim drops C; adding B instead
        // gives [B,A,C].
        payTypes.add(0, payTypeBean);
        if (payTypes.size() > 3) {
            payTypes.remove(payTypes.size() - 1);
        }
        persist();
    }

    private void persist() {
        SPUtils.putString("selectPayTypeKey", new Gson().toJson(payTypes));
    }

    /**
     * Overwrites the stored history with the given list as is, with no trimming or reordering, and
     * leaves the cached field unchanged.
     */
    public void save(List<PayTypeBean> payTypeBeen) {
        SPUtils.putString("selectPayTypeKey", new Gson().toJson(payTypeBeen));
    }

    private List<PayTypeBean> loadFromPrefs() {
        // The empty default means a missing key yields null rather than an empty list.
        String json = SPUtils.getString("selectPayTypeKey", "");
        if (StringUtil.isNotEmpty(json)) {
            List<PayTypeBean> list = new Gson().fromJson(json, new TypeToken<List<PayTypeBean>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                // Pay types 0, 1 and 2 map to the Alipay, WeChat and bank icons; any other number
                // keeps the icon read from the JSON.
                if (list.get(i).getPayType() == 0) {
                    list.get(i).setPayTypeRes(R.mipmap.icon_pay_type_alipay);
                } else if (1 == list.get(i).getPayType()) {
                    list.get(i).setPayTypeRes(R.mipmap.icon_pay_type_wechat);
                } else if (2 == list.get(i).getPayType()) {
                    list.get(i).setPayTypeRes(R.mipmap.icon_pay_type_bank);
                }
            }
            return list;
        }
        return null;
    }

    public List<PayTypeBean> getHistory() {
        // Preferences are parsed again for the return value, so callers get a fresh list that is
        // not shared with the cached field.
        if (CollectionUtil.isNotEmpty(loadFromPrefs())) {
            return loadFromPrefs();
        }
        return createDefaultHistory();
    }

    private List<PayTypeBean> createDefaultHistory() {
        List<PayTypeBean> payTypeBeen = new LinkedList<>();
        payTypeBeen.add(new PayTypeBean(1,
                MyApplication.getInstance().getString(R.string.pay_type_wechat), R.mipmap.icon_pay_type_wechat));
        payTypeBeen.add(new PayTypeBean(0,
                MyApplication.getInstance().getString(R.string.pay_type_alipay), R.mipmap.icon_pay_type_alipay));
        payTypeBeen.add(new PayTypeBean(2,
                MyApplication.getInstance().getString(R.string.pay_type_bank_pay), R.mipmap.icon_pay_type_bank));
        // Saving the defaults means later loads find a stored list.
        save(payTypeBeen);
        return payTypeBeen;
    }

    /**
     * 从历史中找到蓝色的图标
     */
    public List<PayTypeBean> getHistoryForBlueIcon() {
        // Each call gets a newly parsed or newly built list, so changing its icons does not alter
        // what is stored.
        List<PayTypeBean> toBlueIconList = getHistory();

        for (int i = 0; i < toBlueIconList.size(); i++) {
            if (toBlueIconList.get(i).getPayType() == 0) {
                toBlueIconList.get(i).setPayTypeRes(R.mipmap.icon_pay_type_alipay_blue);
            } else if (1 == toBlueIconList.get(i).getPayType()) {
                toBlueIconList.get(i).setPayTypeRes(R.mipmap.icon_pay_type_wechat_blue);
            } else if (2 == toBlueIconList.get(i).getPayType()) {
                toBlueIconList.get(i).setPayTypeRes(R.mipmap.icon_pay_type_bank_blue);
            }
        }

        return toBlueIconList;
    }

    /**
     * 从历史中找到蓝色的图标的新图标
     */
    public List<PayTypeBean> getHistoryForBlueNewIcon() {
        // Same mapping as the blue variant, using the new icon set.
        List<PayTypeBean> toBlueIconList = getHistory();

        for (int i = 0; i < toBlueIconList.size(); i++) {
            if (toBlueIconList.get(i).getPayType() == 0) {
                toBlueIconList.get(i).setPayTypeRes(R.mipmap.icon_pay_type_alipay_new);
            } else if (1 == toBlueIconList.get(i).getPayType()) {
                toBlueIconList.get(i).setPayTypeRes(R.mipmap.icon_pay_type_wechat_new);
            } else if (2 == toBlueIconList.get(i).getPayType()) {
                toBlueIconList.get(i).setPayTypeRes(R.mipmap.icon_pay_type_bank_new);
            }
        }

        return toBlueIconList;
    }
}
