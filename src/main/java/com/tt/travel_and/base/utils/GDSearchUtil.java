/*
 * Runs AMap POI searches in the background and turns each hit into an AddressBean. Both public
 * entry points build a query and pass it to search, which adds an optional bound, attaches a
 * listener and starts searchPOIAsyn. Any code other than success goes to onSearchError. Otherwise
 * onSearchResult receives the beans in result order, along with searchType and the query's
 * keyword.
 */
package com.tt.travel_and.base.utils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.search.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德POI搜索：关键字搜索和周边搜索，结果转成AddressBean交给MySearchListener。
 * searchType原样带回，调用方用它和关键字区分过期的回复。
 */
public class GDSearchUtil {

    public interface MySearchListener {
        void onSearchResult(List<AddressBean> addressBeans, int searchType, String keyword);

        void onSearchError(int searchType);
    }

    public static void doSearchQuery(String keyword, String city, MySearchListener listener) {
        doSearchQuery(keyword, city, 0, listener);
    }

    /**
     * 城市内关键字搜索
     *
     * @param city 城市名、城市编码或区域编码
     */
    public static void doSearchQuery(String keyword, String city, int searchType, MySearchListener listener) {
        search(new PoiSearch.Query(keyword, "", city), null, searchType, listener);
    }

    /**
     * 周边搜索：point周围radius米内的地点，由近到远
     */
    public static void doSearchQueryBound(LatLonPoint point, String city, int radius, MySearchListener listener) {
        // The bound search always uses searchType 0, so a listener cannot tell its replies apart
        // from a plain doSearchQuery by type alone.
        search(new PoiSearch.Query("", "", city), new PoiSearch.SearchBound(point, radius), 0, listener);
    }

    private static void search(final PoiSearch.Query query, PoiSearch.SearchBound bound, final int searchType, final MySearchListener listener) {
        // Each call builds its own PoiSearch on the application context, so one search's listener
        // never receives another's results.
        PoiSearch poiSearch = new PoiSearch(MyApplication.getInstance(), query);
        if (bound != null) {
            poiSearch.setBound(bound);
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int errorCode) {
                if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
                    listener.onSearchError(searchType);
                    return;
                }
                List<AddressBean> addressBeans = new ArrayList<>();
                for (PoiItem item : result.getPois()) {
                    addressBeans.add(toAddressBean(item));
                }
                // The keyword is read from the query captured for this search, so a listener can
                // compare it with what the user has typed since and drop stale replies.
                listener.onSearchResult(addressBeans, searchType, query.getQueryString());
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private static AddressBean toAddressBean(PoiItem item) {
        AddressBean bean = new AddressBean();
        bean.setAddress(item.getTitle());
        bean.setSubaddress(item.getSnippet());
        // Coordinates are stored as decimal text by string concatenation, so 39.1 becomes "39.1".
        bean.setLatitude(item.getLatLonPoint().getLatitude() + "");
        bean.setLongitude(item.getLatLonPoint().getLongitude() + "");
        bean.setCitycode(item.getCityCode());
        bean.setAdCode(item.getAdCode());
        bean.setSubPoiItems(item.getSubPois());
        return bean;
    }
}
