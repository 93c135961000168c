/*
 * Keeps a history of searched addresses, newest first and at most ten entries, stored as one JSON
 * string in SPUtils under a single key. The constructor loads the stored list once into
 * addressHistory; add and remove change that in-memory list and then write the whole list back.
 * Entries are matched by their getAddress text, not by object identity. getHistory reads storage
 * again instead of returning the in-memory list, so it reflects the last save.
 */
package com.tt.travel_and.search.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.search.bean.AddressBean;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

/**
 * The type Search address history util.
 * <p>
 *
 *         历史位置查询工具类
 */

public class SearchAddressHistoryUtil {

    /**
     * Null when nothing has been stored yet; add replaces it with a new LinkedList in that case.
     */
    private List<AddressBean> addressHistory;

    /**
     * Instantiates a new Search address history util.
     */
    public SearchAddressHistoryUtil() {
        addressHistory = loadHistory();
    }

    /**
     * Add.
     *
     * @param address the address
     */
    public void add(AddressBean address) {
        // An entry with the same address text is removed first, so adding it again moves it to the
        // front instead of duplicating it; only the first match is removed.
        if (CollectionUtil.isNotEmpty(addressHistory)) {
            int index = -1;
            for (int i = 0; i < addressHistory.size(); i++)
                if (addressHistory.get(i).getAddress().equals(address.getAddress())) {
                    index = i;
                    break;
                }
            if (index != -1)
                addressHistory.remove(index);
        } else {
            addressHistory = new LinkedList<>();
        }
        addressHistory.add(0, address);
        // Example: with ten entries and a new address, the list grows to eleven and the oldest,
        // last entry is dropped, leaving ten. If the address was already present, the earlier
        // removal keeps the size at ten and nothing else is dropped.
        if (addressHistory.size() > 10) {
            addressHistory.remove(addressHistory.size() - 1);
        }
        saveHistory();
    }

    /**
     * Remove.
     *
     * @param address the address
     */
    public void remove(AddressBean address) {
        if (CollectionUtil.isNotEmpty(addressHistory)) {
            int index = -1;
            for (int i = 0; i < addressHistory.size(); i++)
                if (addressHistory.get(i).getAddress().equals(address.getAddress())) {
                    index = i;
                    break;
                }
            if (index != -1)
                addressHistory.remove(index);
        }
        // Saves even when nothing matched; if the list is still null, Gson writes the JSON null
        // literal, which loads back as null.
        saveHistory();
    }

    private void saveHistory() {
        Gson gson = new Gson();
        /*将list转换成json串*/
        String addressHistoryInfo = ((gson.toJson(addressHistory)));
        /*保存*/
        SPUtils.putString("searchAdreeeHistoryKey", addressHistoryInfo);
    }


    private List<AddressBean> loadHistory() {
        String cityInfo = SPUtils.getString("searchAdreeeHistoryKey", "");

        if (StringUtil.isNotEmpty(cityInfo)) {
            /*将json串转换成list*/
            Gson gson = new Gson();
            Type type = new TypeToken<List<AddressBean>>() {
            }.getType();
            return gson.fromJson(cityInfo, type);
        }
        // Returns null, not an empty list, when nothing is stored, so callers of getHistory must
        // handle null.
        return null;
    }

    /**
     * Gets history.
     *
     * @return the history
     */
    public List<AddressBean> getHistory() {
        return loadHistory();
    }


}
