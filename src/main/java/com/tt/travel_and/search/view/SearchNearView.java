package com.tt.travel_and.search.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.search.bean.AddressBean;

import java.util.List;

/**
 * The interface Search near view.
 */
public interface SearchNearView extends IBaseView {
    /**
     * Gets user commonly use address suc.
     *
     * @param bean the bean
     */
    void getUserCommonlyUseAddressSuc(List<AddressBean> bean);
}
