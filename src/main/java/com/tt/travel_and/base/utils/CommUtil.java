/*
 * Works on a city list grouped by first letter. getLetters gives the distinct letters for an index
 * bar, getLetterPosition finds where a letter's group starts, and getPositionForSection maps any
 * row to its group's start. Each one is a linear scan.
 */
package com.tt.travel_and.base.utils;

import com.tt.travel_and.search.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表按首字母分组的辅助方法。列表须已按字母排序。
 */
public class CommUtil {

    /** 列表中出现的首字母，按出现顺序、不重复 */
    public static List<String> getLetters(List<CityBean> cities) {
        List<String> letters = new ArrayList<>();
        for (CityBean city : cities) {
            if (!letters.contains(city.getLetterName())) {
                letters.add(city.getLetterName());
            }
        }
        return letters;
    }

    /** 首字母为 letter 的第一个位置，没有时返回 -1 */
    public static int getLetterPosition(List<CityBean> cities, String letter) {
        for (int i = 0; i < cities.size(); i++) {
            if (letter.equals(cities.get(i).getLetterName())) {
                return i;
            }
        }
        return -1;
    }

    /** position 所在字母分组的第一个位置 */
    public static int getPositionForSection(int position, List<CityBean> cities) {
        // Example: for letters A, A, B, B, position 3 holds B, so the result is 2.
        return getLetterPosition(cities, cities.get(position).getLetterName());
    }
}
