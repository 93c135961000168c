package com.tt.travel_and.base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Search box that filters a list in place: setDatas keeps a copy of the full list, and each text
 * change refills the given list with what the SearchDatas callback picks from that copy (the full
 * list when the text is empty), then refreshes the adapter that shows it.
 */
public class CommolySearchView<T> extends ClearEditText
{
    private final List<T> allDatas = new ArrayList<>();
    private List<T> datas;
    private BaseAdapter adapter;
    private SearchDatas<T> searchDatas;

    public CommolySearchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                filter(s.toString());
            }
        });
    }

    public void setDatas(List<T> datas)
    {
        this.datas = datas;
        allDatas.clear();
        allDatas.addAll(datas);
    }

    public void setAdapter(BaseAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void setSearchDataListener(SearchDatas<T> searchDatas)
    {
        this.searchDatas = searchDatas;
    }

    private void filter(String text)
    {
        if (datas == null || searchDatas == null)
        {
            return;
        }
        List<T> result = text.isEmpty() ? new ArrayList<>(allDatas)
                : searchDatas.filterDatas(allDatas, new ArrayList<T>(), text);
        datas.clear();
        datas.addAll(result);
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    public interface SearchDatas<T>
    {
        /** Returns the items of data that match filter, collected into tempList. */
        List<T> filterDatas(List<T> data, List<T> tempList, String filter);
    }
}
