/*
 * Measures the length of an audio file by preparing a MediaPlayer on it.
 */
package com.sylario.she.ceight.util;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioUtil {
    /**
     * Returns milliseconds, or 0 on IOException; finally releases the player even after the
     * return.
     */
    public static int getDuration(String path){
        MediaPlayer mediaPlayer =new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            return mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        return 0;
    }
}
