/*
 * Contracts for a model-view-presenter video screen: the presenter checks a url through the view,
 * asks Data for the video by id, gets the outcome back through onVideoReady, and tells the view
 * what to show.
 */
package belrarex.player.android.Video;

import belrarex.player.android.Models.VideoModel;

public interface VideoInteractor {

    interface onVideoReady {
        void onReady(VideoModel data);
        void onFailure(Exception e);
    }

    // Data <- Presenter
    interface Data {
        /**
         * Returns no value; the result or failure reaches the caller later through the callback.
         */
        void findVideoById(String videoId, VideoInteractor.onVideoReady callback);
    }

    // View -> Presenter
    interface Presenter {
        void onCreate(String url);
        void checkVideo(String url);
        void playAlternativePlayer(String url);
        void findVideoData(String videoId);
        void autoOrientation();
    }

    // Presenter -> View
    interface View {
        boolean isConfigured();
        void resume();
        void pause();
        boolean isLandscape();
        void displayLandscapeMode();
        void displayPortraitMode();
        String getEmbed();
        boolean isAnBelrarexUrl(String url);
        void displayError(Exception e);
        void hideError();
        /**
         * Presenter only calls this with a url for which isAnBelrarexUrl returned true.
         */
        String getVideoId(String url);
        /**
         * Must not return null: the presenter calls isEmpty on it, falls back to the alternative
         * player when it is empty, and rechecks a non-empty result with isAnBelrarexUrl.
         */
        String getVideoUrl(String url);
        void playAlternativePlayer(String url);
        void loadVideo(VideoModel data);
        void pauseVideo();
    }

    // Reports video errors back to the view
    interface VideoCommunicator {
        void onError(Exception e);
    }
}
