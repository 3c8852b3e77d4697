package belrarex.player.android.Video;

import belrarex.player.android.Models.VideoModel;
import belrarex.player.android.Video.data.VideoDataRepository;

public class VideoPresenter implements VideoInteractor.Presenter, VideoInteractor.onVideoReady {

    // ----------------------------------------------------------------
    // ATTRIBUTES
    // ----------------------------------------------------------------

    VideoDataRepository mData;
    VideoInteractor.View mView;


    // ----------------------------------------------------------------
    // CONSTRUCTOR
    // ----------------------------------------------------------------

    public VideoPresenter(final VideoInteractor.View view, final VideoDataRepository data) {
        mView = view;
        mData = data;
    }


    // Verifies that an api key is available before continuing
    public void onCreate(final String url) {

        // Without a key no lookup is made, so the error replaces the whole flow.
        if (!mView.isConfigured()) {
            // key is not defined
            mView.displayError(new Exception("key"));
        } else {
            // key defined
            mView.hideError();
            checkVideo(url);
        }
    }


    // Resolves the url to a video id for the API, or falls back to the alternative player
    public void checkVideo(final String url) {
        if (mView.isAnBelrarexUrl(url)) {
            // Direct match: the url itself carries a video id.
            findVideoData(mView.getVideoId(url));
        } else if (!mView.getVideoUrl(url).isEmpty()) {
            
            // Second attempt on a derived url; if it still doesn't match, the original url, not
            // the derived one, goes to the alternative player.
            final String newUrl = mView.getVideoUrl(url);

            if (mView.isAnBelrarexUrl(newUrl)) {
                // video found, call API
                findVideoData(mView.getVideoId(newUrl));
            } else {
                // video not found, alternative player
                playAlternativePlayer(url);
            }

        } else {
            // video not found, alternative player
            playAlternativePlayer(url);
        }
    }


    // Load the original URL as a video to open in an alternate video player
    public void playAlternativePlayer(final String url) {
        mView.playAlternativePlayer(url);
    }


    // Verify that the requested video exists in the database, return the result via an asynchronous task
    public void findVideoData(String videoId) {
        // Calls the repository to check the API
        mData.findVideoById(videoId, this);
    }

    // Verify orientation of display
    public void autoOrientation() {
        if( mView.isLandscape() ) {
            mView.displayLandscapeMode();
        } else {
            mView.displayPortraitMode();
        }
    }

    @Override
    public void onReady(VideoModel data) {
        // A video that exists but isn't ready falls back to the embed from the view, not to the
        // url passed to onCreate.
        if( data.getReady() ) {
            mView.loadVideo(data);
        } else {
            playAlternativePlayer(mView.getEmbed());
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Errors from the repository arrive here as "not_found"; the missing-key path in onCreate
        // uses "key".
        mView.displayError(e);
    }



}
