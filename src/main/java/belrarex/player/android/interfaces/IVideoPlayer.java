/*
 * Defines the player controls and a callback interface for reporting playback state changes to
 * listeners registered through addPlayerCallback.
 */
package belrarex.player.android.interfaces;

import android.media.MediaPlayer;

/**
 * An interface that wraps basic video player controls.
 */
public interface IVideoPlayer {

    void play();

    void pause();

    int getCurrentPosition();

    void seekTo(int mPausedTime);

    int getDuration();

    void stopPlayback();

    void addPlayerCallback(IPlayerCallback playerCallback);

    void setVideoPath(String url);

    interface IPlayerCallback{
        void onPlay();
        void onPause();
        void onResume();
        void onCompleted();
        void onPrepare();
        /**
         * Passes the MediaPlayer with its what and extra error codes, the same arguments
         * MediaPlayer.OnErrorListener receives.
         */
        void onError(MediaPlayer mediaPlayer, int what, int extra);
    }
}
