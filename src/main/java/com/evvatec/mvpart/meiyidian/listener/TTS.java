/*
 * Contract with playText for a given string and stopSpeak.
 */
package com.evvatec.mvpart.meiyidian.listener;

public interface TTS {
    void playText(String text);

    void stopSpeak();
}
