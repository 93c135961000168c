package com.tt.travel_and.common.utils;

import com.tt.travel_and.common.bean.CommListPopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表弹窗数据转换。
 */
public class RoolibUtils {

    /**
     * One unselected pop bean per text, in the same order, so positions match the input list.
     */
    public static List<CommListPopBean> convert2PopBeans(List<String> titles) {
        List<CommListPopBean> beans = new ArrayList<>();
        for (String title : titles) {
            beans.add(new CommListPopBean(title));
        }
        return beans;
    }
}
