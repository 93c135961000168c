/*
 * A popup list that lets the user pick one entry or several from a list of CommListPopBean items.
 * The constructor inflates the layout, sizes the window, wires both cancel buttons to dismiss, and
 * makes the window focusable and closable by an outside touch. The caller then picks a mode by
 * calling setOnItemSelectedListener (single choice, bottom bar hidden) or
 * setOnMutipleSelectedListener (multi choice, confirm bar shown). Each of these creates the
 * adapter, so setSelected and setMutiSelected need one of them to have run first. Selection state
 * lives on the shared beans list, which taps and pre-selection change in place.
 */
package com.tt.travel_and.common.widget.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.CommListPopAdapter;
import com.tt.travel_and.common.bean.BaseSiftTxt;
import com.tt.travel_and.common.bean.CommListPopBean;
import com.tt.travel_and.common.utils.CToast;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 列表弹窗，支持单选和多选
 */

public class CommListPopupWindow extends PopupWindow {
    AdapterView.OnItemClickListener itemClickListener;
    private CommListPopMultipleSelectListener multipleSelectListener;
    private Context context;
    private LayoutInflater inflater;
    private View rootView;
    private ListView listView;
    private Button cancelSingleButton;
    private LinearLayout bottomLayout;
    private Button confirmButton;
    private Button cancelButton;
    CommListPopAdapter adapter;
    /**
     * The same list is handed to the adapter, so flags changed here show up after
     * notifyDataSetChanged without building a new adapter.
     */
    private List<CommListPopBean> beans;

    public CommListPopupWindow(Context context, List<CommListPopBean> beans) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.beans = beans;
        rootView = inflater.inflate(R.layout.common_popup_list_dialog, null);
        // Consumes only the back key's down event while showing, so the popup closes on back
        // instead of the event reaching the activity below.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (CommListPopupWindow.this.isShowing() && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    CommListPopupWindow.this.dismiss();
                    return true;
                }
                return false;
            }
        });

        this.setContentView(rootView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // More than five entries caps the height at half the screen, e.g. a 1920 px tall display
        // gives 1920*5/10 = 960 px, and the list scrolls; five or fewer, or a null list, wraps to
        // content.
        if (beans != null && beans.size() > 5) {
            this.setHeight(context.getResources().getDisplayMetrics().heightPixels * 5 / 10);
        } else {
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        listView = (ListView) rootView.findViewById(R.id.listView);
        cancelSingleButton = (Button) rootView.findViewById(R.id.cancel_single_button);

        bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_listpop_bottom);
        confirmButton = (Button) rootView.findViewById(R.id.confirm_button);
        cancelButton = (Button) rootView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cancelSingleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Focus is needed for the back key listener to receive events; the empty BitmapDrawable
        // gives the window a background, which PopupWindow uses to handle outside touches.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupWindowAnimation);
        // Applies the settings changed above to the window.
        this.update();
    }

    /**
     * Titles and positions arrive as parallel lists in list order.
     */
    public interface CommListPopMultipleSelectListener {
        public void onMultipleSelected(List<String> selecteds, List<Integer> positions);
    }

    /**
     * Single-choice mode: clicks go straight to the caller's listener, and the popup does not
     * dismiss itself. A null listener leaves the current mode untouched.
     */
    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        if (listener == null) {
            return;
        }
        if (listView == null) {
            return;
        }
        bottomLayout.setVisibility(View.GONE);
        cancelSingleButton.setVisibility(View.VISIBLE);
        adapter = new CommListPopAdapter(context, beans, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
    }

    /**
     * Multi-choice mode: each tap toggles a bean's flag, and confirm reports every flagged bean. A
     * null listener changes nothing.
     */
    public void setOnMutipleSelectedListener(final CommListPopMultipleSelectListener listener) {
        if (listener == null) {
            return;
        }
        adapter = new CommListPopAdapter(context, beans, true);
        listView.setAdapter(adapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the flag on the shared bean itself, so earlier selections, including
                // those from setMutiSelected, are kept and can be cleared by a second tap.
                beans.get(position).setSelected(!beans.get(position).isSelected());
                adapter.notifyDataSetChanged();
            }
        });
        bottomLayout.setVisibility(View.VISIBLE);
        cancelSingleButton.setVisibility(View.GONE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> selectedTxts = new ArrayList<>();
                ArrayList<Integer> selectedPositions = new ArrayList<>();
                // Walks beans in order, so positions come out ascending; with A, B, C and A and C
                // flagged, the listener gets ["A","C"] and [0,2].
                for (int i = 0; i < beans.size(); i++) {
                    CommListPopBean bean = beans.get(i);
                    if (bean.isSelected()) {
                        selectedTxts.add(bean.getTitle());
                        selectedPositions.add(i);
                    }
                }
                // With nothing flagged, a prompt is shown and the listener is not called; the
                // popup also stays open after a successful confirm.
                if (selectedTxts.isEmpty()) {
                    CToast.showShort(context.getString(R.string.common_select));
                    return;
                }
                listener.onMultipleSelected(selectedTxts, selectedPositions);
            }
        });

        confirmButton.setVisibility(View.VISIBLE);
    }

    //    是否显示取消按钮
    public void isShowCancel(boolean isshow) {
        // Affects only the cancel button in the multi-select bar; the single-choice cancel button
        // is unchanged.
        if (isshow) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    private void limitHeight() {
        // Posted so it runs after layout, when the content height is known; it only shrinks the
        // window to half the screen height and never grows it.
        rootView.post(new Runnable() {

            @Override
            public void run() {
                int height = getContentView().getHeight();

                if (height > context.getResources().getDisplayMetrics().heightPixels * 5 / 10) {
                    setHeight(context.getResources().getDisplayMetrics().heightPixels * 5 / 10);
                }
            }
        });
    }

    public void setSelected(BaseSiftTxt bs) {
        // A null item or an empty sift is ignored; otherwise it goes through the list path with
        // one element.
        if (bs == null || StringUtil.isEmpty(bs.getSift())) {
            return;
        }
        setMutiSelected(Collections.singletonList(bs));
    }

    public void setMutiSelected(List<BaseSiftTxt> bs) {
        // Marks a bean when its title exactly equals a sift. Only the first matching bean per sift
        // is set, and beans already flagged stay flagged. The adapter is refreshed only when
        // something matched, and it must exist by then.
        if (CollectionUtil.isEmpty(bs) || CollectionUtil.isEmpty(beans)) {
            return;
        }

        boolean selected = false;
        for (int i = 0; i < bs.size(); i++) {
            for (int j = 0; j < beans.size(); j++) {
                if (beans.get(j).getTitle().equals(bs.get(i).getSift())) {
                    selected = true;
                    beans.get(j).setSelected(true);
                    break;
                }
            }
        }
        if (selected) {
            adapter.notifyDataSetChanged();
        }
    }
}
