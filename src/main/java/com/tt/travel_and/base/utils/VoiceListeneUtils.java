package com.tt.travel_and.base.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * 语音播报（系统 TextToSpeech）。
 */
public class VoiceListeneUtils {
    private static TextToSpeech tts;
    private static boolean ready;
    private static String pending;

    /**
     * Speaks the text. The engine is made on the first call and the text is spoken once it is
     * ready; later calls speak at once, replacing anything still being spoken.
     */
    public static synchronized void startHeCheng(Context context, final String text) {
        if (tts != null) {
            if (ready) {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            } else {
                pending = text;
            }
            return;
        }
        pending = text;
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                synchronized (VoiceListeneUtils.class) {
                    ready = status == TextToSpeech.SUCCESS;
                    if (ready) {
                        tts.speak(pending, TextToSpeech.QUEUE_FLUSH, null);
                    } else if (tts != null) {
                        tts.shutdown();
                        tts = null;
                    }
                    pending = null;
                }
            }
        });
        if (!ready && pending == null) {
            tts.shutdown();
            tts = null;
        }
    }
}
