/*
 * Shows a searchable city list with a pinyin letter index. onCreate asks the presenter for cities,
 * and the presenter answers through getCitySuc. getCitySuc copies the list into the fields and
 * only then wires the adapter, side bar and search box in setupViews, so no view is configured
 * before data arrives. The adapter, side bar and search view are all given the same cities list,
 * so letter jumps and search filtering work on the data that the adapter shows.
 */
package com.tt.travel_and.search.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.CommUtil;
import com.tt.travel_and.base.widget.CommolySearchView;
import com.tt.travel_and.base.widget.SideBar;
import com.tt.travel_and.base.widget.SidePinyinComparator;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.search.adapter.CityChooseAdapter;
import com.tt.travel_and.search.bean.CityBean;
import com.tt.travel_and.search.presenter.impl.CityChoosePresenterImpl;
import com.tt.travel_and.search.view.CityChooseView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p/>
 * 描述：选择具体城市
 */
public class CityChooseActivity extends BaseActivity<CityChooseView, CityChoosePresenterImpl>
        implements CityChooseView {

    @BindView(R.id.lv_city)
    ListView lvCity;

    @BindView(R.id.sb_city)
    SideBar sbCity;

    @BindView(R.id.tv_city_show)
    TextView tvCityShow;

    @BindView(R.id.csv_city)
    CommolySearchView<CityBean> cetSearchCity;

    /**
     * Backing list shared by the adapter, side bar and search view; getCitySuc refills this same
     * instance in place so their references stay valid.
     */
    private List<CityBean> cities = new ArrayList<>();

    private List<CityBean> allCities = new ArrayList<>();

    private CityChooseAdapter cityAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_choose;
    }

    @Override
    protected void initView() {
        setPresenter(new CityChoosePresenterImpl());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2("切换城市");
        initBackButton();
        initThrowLayout();
    }

    /**
     * 请求城市列表
     */
    private void initThrowLayout() {
        // The result arrives later in getCitySuc, and the views are set up there rather than here.
        presenter.getCity();
    }

    private void setupViews() {

        // A new adapter is built on every call, so a repeated getCitySuc replaces the previous
        // adapter instead of updating it.
        cityAdapter = new CityChooseAdapter(activity, R.layout.item_city_choose, cities);
        lvCity.setAdapter(cityAdapter);

        // Index letters are derived from the cities present when setupViews runs.
        sbCity.setLetter(CommUtil.getLetters(cities));
        sbCity.setTextView(tvCityShow);
        sbCity.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String key) {
                // A position of -1 means no match was found, and the list selection is then left
                // unchanged.
                int letterPosition = CommUtil.getLetterPosition(cities, key);
                if (letterPosition != -1) {
                    lvCity.setSelection(letterPosition);
                }
            }
        });

        // The search view is given the same list and adapter as the ListView.
        cetSearchCity.setDatas(cities);
        cetSearchCity.setAdapter(cityAdapter);
        cetSearchCity.setSearchDataListener(new CommolySearchView.SearchDatas<CityBean>() {
            @Override
            public List<CityBean> filterDatas(List<CityBean> data, final List<CityBean> tempList, String filter) {
                String str = filter.toString();
                // Each city is tested for a plain substring match, first on its name and then on
                // its pinyin. The branches are exclusive, so a city is appended at most once to
                // the caller's tempList, which is then returned. For example, with filter "bei", a
                // city whose pinyin contains "bei" is added even when its name does not.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getName().contains(str)) {
                        tempList.add(data.get(i));
                    } else if (data.get(i).getPinyin().contains(str)) {
                        tempList.add(data.get(i));
                    } else if (data.get(i).getPinyin().contains(str)) {
                        tempList.add(data.get(i));
                    }
                }
                return tempList;
            }
        });
    }

    /**
     * 从assets中读取城市列表，按拼音排序
     */
    private List<CityBean> readCitiesFromAssets() {
        try {
            InputStream in = getAssets().open("citynew.json");
            InputStreamReader isr = new InputStreamReader(in, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            isr.close();
            String jsonStr = JSONUtil.getOneOfJsonValue(sb.toString(), "cityData");
            List<CityBean> cityBeans = JSONUtil.jsonToListObject(jsonStr, CityBean.class);
            Collections.sort(cityBeans, new SidePinyinComparator());
            return cityBeans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getCitySuc(List<CityBean> list) {
        // Clearing first makes a repeated callback replace the contents rather than append to
        // them; a null list would make addAll throw NullPointerException.
        cities.clear();
        allCities.clear();
        cities.addAll(list);
        allCities.addAll(list);
        setupViews();
    }
}
