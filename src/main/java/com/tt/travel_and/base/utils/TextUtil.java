package com.tt.travel_and.base.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    /**
     * 高亮显示 打印内容 查找内容
     * @param view 显示文本 查找文本的 文本控件
     * @param addWord 查找内容
     * @param allContent 打印内容

     */
    public static void setHighLight(TextView view, String addWord, String allContent) {

        setHighLight(view, addWord, allContent, Color.BLUE);
    }

    /**
     * 高亮显示 打印内容 查找内容 高亮文本显示颜色
     * @param view 显示文本 查找文本的 文本控件
     * @param addWord 查找内容
     * @param allContent 打印内容
     * @param color 高亮文本显示颜色
     */
    public static void setHighLight(TextView view, String addWord, String allContent, int color) {
        // Each character of addWord is highlighted on its own wherever it occurs, not only the
        // whole word.
        SpannableString allString = new SpannableString(allContent);
        for (int i =0; i < addWord.length();i++){
            // Each character is quoted before it is compiled, so characters with a regex meaning
            // are matched literally.
            Pattern pattern = Pattern.compile(Pattern.quote(String.valueOf(addWord.charAt(i))));
            Matcher matcher = pattern.matcher(allString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // A new span object is created for every match, because a span instance can be
                // attached to the text only once.
                allString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        view.setText(allString);
    }

}
