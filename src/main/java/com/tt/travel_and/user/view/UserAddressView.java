package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.bean.UpdateAddressBean;

import java.util.List;

/**
 * 常用地址界面
 */
public interface UserAddressView extends IBaseView {

    /** 保存成功：服务端结果和保存的地址 */
    void setCommonlyUseAddressSuc(UpdateAddressBean result, AddressBean address);

    /** 已保存的常用地址，addressType 1：家 2：公司 */
    void getUserCommonlyUseAddressSuc(List<AddressBean> addresses);
}
