package com.tt.travel_and.base.widget;

import com.tt.travel_and.search.bean.CityBean;

import java.util.Comparator;

/**
 * Orders cities by index letter, with the "#" group last, and by pinyin within a letter.
 */
public class SidePinyinComparator implements Comparator<CityBean>
{
    @Override
    public int compare(CityBean a, CityBean b)
    {
        String letterA = a.getLetterName();
        String letterB = b.getLetterName();
        if (letterA.equals(letterB))
        {
            return a.getPinyin().compareTo(b.getPinyin());
        }
        if ("#".equals(letterA))
        {
            return 1;
        }
        if ("#".equals(letterB))
        {
            return -1;
        }
        return letterA.compareTo(letterB);
    }
}
