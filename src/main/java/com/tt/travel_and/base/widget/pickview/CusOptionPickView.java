/*
 * Wraps an options picker from the pickerview library in a custom layout with up to three linked
 * levels of string choices. Callers set titles and item lists, then call show(), which builds the
 * picker on first use and reuses it after that. While the picker is showing, each wheel move is
 * reported through MyPickListener.getPickStr. The confirm button dismisses the picker, and the
 * dismiss listener turns that into onPickOk; the cancel icon reports onPickDismiss instead. The
 * context must be an Activity, because the picker is attached to that Activity's content view.
 */
package com.tt.travel_and.base.widget.pickview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tt.travel_and.R;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CusOptionPickView
{
    private Context context;
    private OptionsPickerView<String> pickerView;
    /**
     * Set by the confirm button and read by the dismiss listener, so only a confirmed dismiss
     * reports onPickOk; it is cleared again after reporting.
     */
    private boolean okClicked = false;
    private MyPickListener pickListener;

    /**
     * Joined texts of each non-empty level at the last pick, so picks "A", "B", "C" give "ABC"; it
     * is null until the first pick.
     */
    private String pickedText;
    /**
     * Wheel positions of the last pick, restored by show(); each starts at 0.
     */
    private int firstIndex, secondIndex, thirdIndex;
    private Button okButton;

    private List<String> firstItems;
    private List<List<String>> secondItems;
    private List<List<List<String>>> thirdItems;
    private String title;
    private String titleRemark;
    private String msgRemark;
    private String btnText;

    public CusOptionPickView(Context c)
    {
        context = c;
    }

    public void setPickListener(MyPickListener pickListener)
    {
        this.pickListener = pickListener;
    }

    public void setTitle(String title)
    {
        setTitle(title, "");
    }

    public void setTitle(String title, String titleRemark)
    {
        this.title = title;
        this.titleRemark = titleRemark;
    }

    public void setTitle(String title, String titleRemark, String msgRemark)
    {
        this.title = title;
        this.titleRemark = titleRemark;
        this.msgRemark = msgRemark;
    }

    public void setBtnStr(String btnStr)
    {
        this.btnText = btnStr;
    }

    public void setPicker(List<String> firstItems)
    {
        setPicker(firstItems, null, null);
    }

    public void setPicker(List<String> firstItems, List<List<String>> secondItems)
    {
        setPicker(firstItems, secondItems, null);
    }

    /**
     * Replaces all three levels at once. A list that CollectionUtil.isNotEmpty rejects is stored
     * as null, and the callbacks below skip null levels. Deeper lists are indexed by the upper
     * positions, so secondItems.get(i) holds the choices under firstItems.get(i).
     */
    public void setPicker(List<String> firstItems, List<List<String>> secondItems, List<List<List<String>>> thirdItems)
    {
        this.firstItems = null;
        this.secondItems = null;
        this.thirdItems = null;
        if (CollectionUtil.isNotEmpty(firstItems))
        {
            this.firstItems = new ArrayList<>();
            this.firstItems = firstItems;
        }
        if (CollectionUtil.isNotEmpty(secondItems))
        {
            this.secondItems = new ArrayList<>();
            this.secondItems = secondItems;
        }
        if (CollectionUtil.isNotEmpty(thirdItems))
        {
            this.thirdItems = new ArrayList<>();
            this.thirdItems = thirdItems;
        }
    }

    /**
     * Builds the picker and wires its callbacks. The title, the remarks and the init callback are
     * read inside the layout hook passed to this build, and show() builds only once per instance.
     */
    private void initPicker()
    {
        pickerView = new OptionsPickerBuilder(context,
                new OnOptionsSelectListener()
                {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v)
                    {
                        onOptionsSelected(options1, options2, options3);
                    }
                }).setLayoutRes(R.layout.layout_cus_option_pick, new CustomListener()
        {

            @Override
            public void customLayout(final View v)
            {
                final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                final TextView tvTitleRemark = (TextView) v.findViewById(R.id.tvTitleRemark);
                TextView tvMsgRemark = (TextView) v.findViewById(R.id.tvMsgRemark);
                final ImageView ivCancel = (ImageView) v.findViewById(R.id.ivCancel);
                okButton = (Button) v.findViewById(R.id.btn_option_ok);
                // Reports the default first entries once for each non-empty level. A three-level
                // picker therefore gets three onPickInit calls, each with one more part filled in.
                // The deeper calls also read firstItems.get(0), so a second level needs a
                // non-empty first level.
                if (pickListener != null)
                {
                    if (CollectionUtil.isNotEmpty(firstItems))
                    {
                        pickListener.onPickInit(pickedText, firstItems.get(0), "", "", okButton);
                    }
                    if (CollectionUtil.isNotEmpty(secondItems))
                    {
                        pickListener.onPickInit(pickedText, firstItems.get(0), secondItems.get(0).get(0), "", okButton);
                    }
                    if (CollectionUtil.isNotEmpty(thirdItems))
                    {
                        pickListener.onPickInit(pickedText, firstItems.get(0), secondItems.get(0).get(0), thirdItems.get(0).get(0).get(0), okButton);
                    }
                }

                if (!StringUtil.isEmpty(title))
                {
                    tvTitle.setText(title);
                }
                if (!StringUtil.isEmpty(titleRemark))
                {
                    tvTitleRemark.setText(titleRemark);
                    tvTitleRemark.setVisibility(View.VISIBLE);
                }

                if (!StringUtil.isEmpty(msgRemark))
                {
                    tvMsgRemark.setText(msgRemark);
                    tvMsgRemark.setVisibility(View.VISIBLE);
                }


                // 确定
                okButton.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // Only flags the confirmation. The change listener has already delivered
                        // the current selection, and onPickOk fires from the dismiss listener.
                        okClicked = true;
                        pickerView.dismiss();
                    }
                });
                // 取消
                ivCancel.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // Cancelling leaves okClicked false, so the dismiss listener reports
                        // nothing and onPickDismiss is the only callback.
                        pickerView.dismiss();
                        if (pickListener != null)
                        {
                            pickListener.onPickDismiss();
                        }
                    }
                });
            }
        }).setCyclic(false, false, false)
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener()
                {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3)
                    {
                        // returnData passes the current wheel positions to the select listener
                        // given to the builder. As a result, every wheel move while the picker is
                        // showing reaches onOptionsSelected.
                        if (pickerView.isShowing())
                        {
                            pickerView.returnData();
                        }
                    }
                })
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerView.setOnDismissListener(new OnDismissListener()
        {

            @Override
            public void onDismiss(Object object)
            {
                if (pickListener != null && okClicked)
                {
                    pickListener.onPickOk();
                    okClicked = false;
                }
            }
        });
    }

    /**
     * Stores the indices and rebuilds pickedText level by level, calling getPickStr after each
     * non-empty level. Example: picks A, B, C give three calls, with "A", then "AB", then "ABC".
     * With no listener set nothing is stored, so getChooseOnePosition keeps its old value.
     */
    private void onOptionsSelected(int opt1, int opt2, int opt3)
    {
        if (pickListener != null)
        {
            if (CollectionUtil.isNotEmpty(firstItems))
            {
                firstIndex = opt1;
                pickedText = firstItems.get(opt1);
                pickListener.getPickStr(pickedText, firstItems.get(opt1), "", "", okButton);
            }
            if (CollectionUtil.isNotEmpty(secondItems))
            {
                secondIndex = opt2;
                pickedText = pickedText + secondItems.get(opt1).get(opt2);
                pickListener.getPickStr(pickedText, firstItems.get(opt1), secondItems.get(opt1).get(opt2), "", okButton);
            }
            if (CollectionUtil.isNotEmpty(thirdItems))
            {
                thirdIndex = opt3;
                pickedText = pickedText + thirdItems.get(opt1).get(opt2).get(opt3);
                pickListener.getPickStr(pickedText, firstItems.get(opt1), secondItems.get(opt1).get(opt2), thirdItems.get(opt1).get(opt2).get(opt3), okButton);
            }

        }
    }

    /**
     * First-level position of the last recorded pick; 0 before any pick.
     */
    public int getChooseOnePosition()
    {
        return firstIndex;
    }

    public void show()
    {
        prepare();
        if (pickerView == null)
        {
            initPicker();
        }
        // Resets the wheels before the new lists are installed. The saved positions are applied
        // after that; if applying them throws, for example because the lists got shorter, the
        // first entries are selected.
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.setPicker(firstItems, secondItems, thirdItems);
        try
        {
            pickerView.setSelectOptions(firstIndex, secondIndex, thirdIndex);
        } catch (Exception e)
        {
            pickerView.setSelectOptions(0, 0, 0);
        }
        pickerView.show();

    }

    private void prepare()
    {
    }

    // 选择回调
    public interface MyPickListener
    {
        // 初始化时回调默认选中项
        void onPickInit(String pickStr, String selectStr1, String selectStr2, String selectStr3, final Button okButton);

        // 选择值后以回调形式返回
        void getPickStr(String pickStr, String selectStr1, String selectStr2, String selectStr3, final Button okButton);

        // 选择确定回调
        void onPickOk();

        // 弹框消失回调
        void onPickDismiss();
    }
}
