/*
 * The video screen, which serves as the view passed to VideoPresenter. onCreate reads the API key
 * from manifest meta-data and builds the presenter over a VideoDataRepository. It then hands the
 * presenter the link from the intent's data URI, or from the shared EXTRA_TEXT when there is no
 * data. The public methods parse belrarex links, keep the video id for the embed address, show
 * resource-based errors, play a stream in the VideoView or load a page in the WebView, and toggle
 * full screen by orientation.
 */
package belrarex.player.android.Video;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import belrarex.player.android.Models.VideoModel;
import belrarex.player.android.R;
import belrarex.player.android.Video.data.VideoDataRepository;

public class VideoActivity extends Activity implements VideoInteractor.View {

    static final String VIDEO_URL = "https?://(www\\.)?belrarex\\.com/video/([\\w-]+)/?";
    static final int FULL_SCREEN = WindowManager.LayoutParams.FLAG_FULLSCREEN;

    VideoPresenter mPresenter;
    VideoView mVideoView;
    WebView mWebView;
    TextView mError;
    String mApiKey, mVideoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        mVideoView = findViewById(R.id.video_view);
        mWebView = findViewById(R.id.web_view);
        mError = findViewById(R.id.error);
        try {
            // If the package lookup throws, mApiKey stays null and isConfigured returns false.
            mApiKey = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("belrarex.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
        }
        mPresenter = new VideoPresenter(this, new VideoDataRepository(mApiKey));
        String link = getIntent().getDataString();
        // VIEW intents carry the link as data, while SEND intents carry free text in EXTRA_TEXT,
        // so the extra is read only when there is no data string.
        mPresenter.onCreate(link != null ? link : getIntent().getStringExtra(Intent.EXTRA_TEXT));
        // Applied at launch so that starting in landscape is already full screen.
        // onConfigurationChanged repeats it for later rotations.
        mPresenter.autoOrientation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) { super.onConfigurationChanged(newConfig); mPresenter.autoOrientation(); }

    @Override
    protected void onPause() { super.onPause(); pause(); }

    @Override
    protected void onResume() { super.onResume(); resume(); }

    public boolean isConfigured() { return mApiKey != null && !mApiKey.isEmpty(); }
    public void resume() { mVideoView.start(); }
    public void pause() { mVideoView.pause(); }
    public void pauseVideo() { pause(); }
    public boolean isLandscape() { return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE; }
    public void displayLandscapeMode() { getWindow().addFlags(FULL_SCREEN); }
    public void displayPortraitMode() { getWindow().clearFlags(FULL_SCREEN); }
    public String getEmbed() { return "https://belrarex.com/embed/" + mVideoId; }
    public boolean isAnBelrarexUrl(String url) { return url.matches(VIDEO_URL); }
    /**
     * This also stores the id that getEmbed uses, so it must run before getEmbed. A url that does
     * not match comes back unchanged from replaceAll.
     */
    public String getVideoId(String url) { return mVideoId = url.replaceAll(VIDEO_URL, "$2"); }
    public void hideError() { mError.setVisibility(View.GONE); }

    public String getVideoUrl(String url) {
        var matcher = Patterns.WEB_URL.matcher(url);
        return matcher.find() ? matcher.group() : "";
    }

    public void displayError(Exception e) {
        // The exception message is treated as the name of a string resource, so the text shown
        // comes from resources rather than from the exception.
        mError.setText(getResources().getIdentifier(e.getMessage(), "string", getPackageName()));
        mError.setVisibility(View.VISIBLE);
    }

    public void playAlternativePlayer(String url) { mWebView.setVisibility(View.VISIBLE); mWebView.loadUrl(url); }
    public void loadVideo(VideoModel data) { mVideoView.setVideoPath(data.getStream()); mVideoView.start(); }
}
