/*
 * Constants shared by the search history: its storage key and the maximum entry count.
 */
package com.tt.travel_and.search.config;

public interface SearchAddressHistoryConfig {
    String historyKey = "searchAdreeeHistoryKey";// 历史数据key

    int maxHistorySize = 10;// 最大保存条数
}
