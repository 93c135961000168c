package com.tt.travel_and.route.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.tt.travel_and.common.bean.BaseModel;

/**
 * A start or end site of the site carpool runs, offered in a picker.
 */
public class PinSiteBean extends BaseModel implements IPickerViewData {
    /** 起点站名 */
    private String startName;
    /** 终点站名 */
    private String endName;
    /** 选择器中显示的文字 (本地) */
    private String pickerViewText;

    public String getStartName() {
        return startName;
    }

    public String getEndName() {
        return endName;
    }

    @Override
    public String getPickerViewText() {
        return pickerViewText;
    }

    public void setPickerViewText(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }
}
