/*
 * Runs under a zh-rCN configuration and checks that choosing a language restarts the app at home
 * and that later screens show it. The choose helper picks a row and confirms it. It checks that
 * HomeActivity is started and that the screen is finishing, then builds a new language screen. The
 * test reads that new screen's title and checkbox. English is chosen first and Chinese second, so
 * the second choice starts from the state the first left behind.
 */
package com.tt.travel_and.setting;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.setting.activity.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a language restarts the app at home, and the screens from then on speak it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class LanguageTest {

    /** Chooses the row's language, confirms, and opens the language screen again. */
    private static LanguageActivity choose(int row) {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(row).performClick();
        language.findViewById(R.id.tv_common_btn).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so only a start caused
        // by the confirm click can be read here.
        Intent home = shadowOf(language).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(language.isFinishing());
        // A new instance is built because the old one is finishing; the title and checkbox are
        // read from a screen created after the choice.
        return Robolectric.buildActivity(LanguageActivity.class).setup().get();
    }

    private static String title(LanguageActivity a) {
        return ((TextView) a.findViewById(R.id.tv_common_title)).getText().toString();
    }

    @Test
    public void englishThenChineseAgain() {
        LanguageActivity english = choose(R.id.rl_en);
        assertEquals("Language", title(english));
        assertTrue(((CheckBox) english.findViewById(R.id.cb_en)).isChecked());

        // Switching back checks the other direction, starting from English rather than from the
        // configured Chinese.
        LanguageActivity chinese = choose(R.id.rl_cn);
        assertEquals("语言设置", title(chinese));
        assertTrue(((CheckBox) chinese.findViewById(R.id.cb_cn)).isChecked());
    }
}
