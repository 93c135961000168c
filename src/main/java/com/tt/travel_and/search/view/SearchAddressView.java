package com.tt.travel_and.search.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.search.bean.UpdateAddressBean;

/**
 * 搜索地址界面
 */
public interface SearchAddressView extends IBaseView {

    /** 常用地址保存成功 */
    void setCommonlyUseAddressSuc(UpdateAddressBean bean);
}
