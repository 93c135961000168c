/*
 * Shows a three-level day, hour and minute picker for choosing a time within the coming week,
 * built on the pickerview options picker with a custom layout. On every show(), loadData rebuilds
 * the lists from the current clock and trims today or the early minutes of the next day near
 * midnight, depending on timeMode. The picker that initPicker builds on first use is then reused.
 * Picks are reported through MyTimePickListener while the wheels move and again on confirm. A
 * confirmed dismiss becomes onTimePickOk, and the cancel icon reports onTimePickDismiss. The
 * context must be an Activity.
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
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CusTimePickView
{
    private Context context;
    /**
     * Passed to TimePickUtils and used to pick the near-midnight trimming in loadData; it is 0
     * when the one-argument constructor is used.
     */
    private int timeMode;
    private OptionsPickerView<String> pickerView;
    private boolean okClicked = false;
    private MyTimePickListener pickListener;
    private String pickedText;
    /**
     * Wheel positions of the last pick, restored by show(). They index the rebuilt lists, whose
     * first day may be tomorrow.
     */
    private int firstIndex, secondIndex, thirdIndex;
    private Button okButton;

    private List<String> firstItems;
    private List<List<String>> secondItems;
    private List<List<List<String>>> thirdItems;
    private String title;
    private String titleRemark;

    public CusTimePickView(Context c)
    {
        context = c;
    }

    public CusTimePickView(Context c, int timeMode)
    {
        context = c;
        this.timeMode = timeMode;
    }

    public void setTimePickListener(MyTimePickListener timePickListener)
    {
        this.pickListener = timePickListener;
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

    /**
     * Fills three parallel lists so that index i of each refers to the same day: seven day labels
     * starting today, each day's hour list, and each day's per-hour minute lists. Today uses the
     * today-specific lists and the next day uses the mode-specific lists. The last five days share
     * tHourData and tMinData.
     */
    private void loadData()
    {
        firstItems = new ArrayList<>();
        secondItems = new ArrayList<>();
        thirdItems = new ArrayList<>();

        int currentHour = TimePickUtils.currentHour();
        int currentMin = TimePickUtils.currentMin();

        firstItems.add(TimePickUtils.getPickDataDayStr(context.getString(R.string.home_menu_flight_date_format), 0));
        firstItems.add(TimePickUtils.getPickDataDayStr(context.getString(R.string.home_menu_flight_date_format), 1));
        firstItems.add(TimePickUtils.getPickDataDayStr(context.getString(R.string.home_menu_flight_date_format), 2));
        firstItems.add(TimePickUtils.getPickDataDayStr(context.getString(R.string.home_menu_flight_date_format), 3));
        firstItems.add(TimePickUtils.getPickDataDayStr(context.getString(R.string.home_menu_flight_date_format), 4));
        firstItems.add(TimePickUtils.getPickDataDayStr(context.getString(R.string.home_menu_flight_date_format), 5));
        firstItems.add(TimePickUtils.getPickDataDayStr(context.getString(R.string.home_menu_flight_date_format), 6));

// 第二层
        List<String> pickHourData = new ArrayList<>();// 小时选
        List<String> todayHourData = new ArrayList<>();// 今天小时选
        List<String> tHourData = new ArrayList<>();// 今天以后小时选

// 第三层
        List<List<String>> pickMinData = new ArrayList<>();// 分钟选
        List<List<String>> todayMinData = new ArrayList<>();// 今天分钟选
        List<List<String>> tMinData = new ArrayList<>();// 今天以后分钟选
        todayHourData = TimePickUtils.getTodayHourData(timeMode);
        pickHourData = TimePickUtils.getHourData(timeMode);
        tHourData = TimePickUtils.getHourData();
        todayMinData = TimePickUtils.getTodayHourMinData(timeMode);
        pickMinData = TimePickUtils.getHourMinData(timeMode);
        tMinData = TimePickUtils.getHourMinData();

        // At 23:xx, when today is removed here it gets no entry in secondItems or thirdItems. The
        // next day's lists then land at index 0, and the trims below act on that day's first hour.
        if (currentHour == 23 && currentMin >= 0)
        {
            // Example: at 23:45 in mode 0, today is dropped and the first two entries of the next
            // day's first-hour minute list are removed. From 23:21 to 23:29 only today is dropped.
            if (currentMin > 20 && timeMode == 0)
            {
                firstItems.remove(0); // 当天不显示
                if (currentMin >= 30 && currentMin < 40)
                {
                    pickMinData.get(0).remove(0);
                }
                else if (currentMin >= 40 && currentMin < 50)
                {
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                }
                else if (currentMin >= 50 && currentMin < 60)
                {
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                }
            }
            else if (1 == timeMode)
            {
                firstItems.remove(0);
                if (currentMin >= 0 && currentMin < 10)
                {
                    pickMinData.get(0).remove(0);
                }
                else if (currentMin >= 10 && currentMin < 20)
                {
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                }
                else if (currentMin >= 20 && currentMin < 30)
                {
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                }
                else if (currentMin >= 30 && currentMin < 40)
                {
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                }
                else if (currentMin >= 40 && currentMin < 50)
                {
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                    pickMinData.get(0).remove(0);
                }
                else if (currentMin >= 50 && currentMin < 60)
                {
                    pickHourData.remove(0);
                    pickMinData.remove(0);
                }
            }
            else
            {
                // Any other mode at 23:xx still offers today. An empty list is stored as null,
                // and such a day is dropped from all three lists at the end.
                secondItems.add(!CollectionUtil.isNotEmpty(todayHourData) ? null : todayHourData);// 今天小时数据
                // Today's minute lists come from getTodayHourMinDataT, not from the todayMinData
                // fetched above.
                List<List<String>> todayNoDateMinData = TimePickUtils.getTodayHourMinDataT(timeMode);

                thirdItems.add(!CollectionUtil.isNotEmpty(todayNoDateMinData) ? null : todayNoDateMinData);// 今天分钟数据
            }
        }
        else
        {
            // Before 23:00 today is always offered here, unless its lists are empty and the last
            // step drops it.
            secondItems.add(!CollectionUtil.isNotEmpty(todayHourData) ? null : todayHourData);

            List<List<String>> todayNoDateMinData = TimePickUtils.getTodayHourMinDataT(timeMode);
            thirdItems.add(!CollectionUtil.isNotEmpty(todayNoDateMinData) ? null : todayNoDateMinData);// 今天分钟数据
        }

        // The entry after today gets the mode-specific lists. The five days after it hold the same
        // tHourData and tMinData objects, so a change to one of them shows on all five.
        secondItems.add(!CollectionUtil.isNotEmpty(pickHourData) ? null : pickHourData);// 第一天小时数据
        secondItems.add(CollectionUtil.isNotEmpty(tHourData) ? tHourData : null);// 第二天小时数据
        secondItems.add(CollectionUtil.isNotEmpty(tHourData) ? tHourData : null);// 第三天小时数据
        secondItems.add(CollectionUtil.isNotEmpty(tHourData) ? tHourData : null);// 第四天小时数据
        secondItems.add(CollectionUtil.isNotEmpty(tHourData) ? tHourData : null);// 第五天小时数据
        secondItems.add(!CollectionUtil.isNotEmpty(tHourData) ? null : tHourData);// 第六天小时数据

        thirdItems.add(!CollectionUtil.isNotEmpty(pickMinData) ? null : pickMinData);// 第一天分钟数据
        thirdItems.add(CollectionUtil.isNotEmpty(tMinData) ? tMinData : null);// 第二天分钟数据
        thirdItems.add(CollectionUtil.isNotEmpty(tMinData) ? tMinData : null);// 第三天分钟数据
        thirdItems.add(CollectionUtil.isNotEmpty(tMinData) ? tMinData : null);// 第四天分钟数据
        thirdItems.add(CollectionUtil.isNotEmpty(tMinData) ? tMinData : null);// 第五天分钟数据
        thirdItems.add(!CollectionUtil.isNotEmpty(tMinData) ? null : tMinData);// 第六天分钟数据

        // In mode 1 from 22:50 to 22:59, today is dropped from all three lists here, after they
        // were fully built.
        if (currentHour == 22 && currentMin >= 50 && 1 == timeMode)
        {
            firstItems.remove(0);
            secondItems.remove(0);
            thirdItems.remove(0);
        }

        // Today has no remaining times left: drop it from all three lists together.
        if (secondItems.get(0) == null || thirdItems.get(0) == null)
        {
            firstItems.remove(0);
            secondItems.remove(0);
            thirdItems.remove(0);
        }
    }

    /**
     * Builds the picker once per instance; later show() calls only install the lists from
     * loadData. The titles and the init callback are read in the layout hook of this build.
     */
    private void initPicker()
    {

        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int opt1, int opt2, int opt3, View v)
            {
                // Example: day "D", hour "H" and minute "M" give pickedText "DHM". All three
                // indices are kept so show() can reopen at this pick.
                pickedText = firstItems.get(opt1) + secondItems.get(opt1).get(opt2) + thirdItems.get(opt1).get(opt2).get(opt3);
                firstIndex = opt1;
                secondIndex = opt2;
                thirdIndex = opt3;
                if (pickListener != null)
                {
                    pickListener.getTimePickStr(pickedText, firstItems.get(opt1), secondItems.get(opt1).get(opt2), thirdItems.get(opt1).get(opt2).get(opt3), okButton);
                }
            }
        }).setLayoutRes(R.layout.layout_cus_time_pick, new CustomListener()
        {
            @Override
            public void customLayout(final View v)
            {
                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                TextView tvTitleRemark = (TextView) v.findViewById(R.id.tvTitleRemark);

                final ImageView ivCancel = (ImageView) v.findViewById(R.id.ivCancel);
                okButton = (Button) v.findViewById(R.id.btn_option_ok);

                // Reports the first day, hour and minute as the default. This needs non-null lists
                // at index 0, which the last step of loadData checks for the first day.
                if (pickListener != null)
                {
                    pickListener.onTimePickInit(pickedText, firstItems.get(0),
                            secondItems.get(0).get(0),
                            thirdItems.get(0).get(0).get(0), okButton);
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

                // 确定
                okButton.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // returnData delivers the current wheel positions to the select listener
                        // before the dismiss. getTimePickStr therefore has the final pick before
                        // onTimePickOk fires from the dismiss listener.
                        okClicked = true;
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
                // 取消
                ivCancel.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // okClicked stays false, so the dismiss listener adds nothing to
                        // onTimePickDismiss.
                        pickerView.dismiss();
                        if (pickListener != null)
                        {
                            pickListener.onTimePickDismiss();
                        }
                    }
                });
            }
        }).setCyclic(false, false, false).setLineSpacingMultiplier(2f)
                .setOutSideCancelable(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener()
                {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3)
                    {
                        // While the picker is showing, each wheel move is reported at once through
                        // returnData and the select listener.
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
                    pickListener.onTimePickOk();
                    okClicked = false;
                }
            }
        });
    }

    /**
     * Day position of the last pick. Because loadData may drop today, position 0 can mean today or
     * tomorrow.
     */
    public int getChooseDayPosition()
    {
        return firstIndex;
    }

    public void show()
    {
        // The lists are rebuilt from the clock on every show(), so the offered days and times
        // follow the current time.
        loadData();
        if (pickerView == null)
        {
            initPicker();
        }
        // The saved positions are applied after the new lists. If that throws, for example because
        // the lists are shorter than at the last pick, the first entries are selected.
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

    // 选择回调
    public interface MyTimePickListener
    {
        /**
         * Called when the layout is built, with the previous pickedText (null before any pick) and
         * the first day, hour and minute.
         */
        void onTimePickInit(String time, String str1, String str2, String str3, Button okButton);

        /**
         * Called on each pick with the joined text and its three parts.
         */
        void getTimePickStr(String time, String str1, String str2, String str3, Button okButton);

        void onTimePickOk();

        void onTimePickDismiss();
    }
}
