/*
 * Robolectric tests that run VideoActivity end to end against a local HTTP server and compare what
 * the screen ends up showing. start points belrarex.api at the server, writes the key into package
 * meta-data, and launches with a VIEW or SEND intent. It then polls until shown reports something.
 * The static helpers are also used by Start.
 */
package belrarex.player.android.Video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import videoapi.VideoApiServer;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    // Opens the screen against the API stand-in; waits up to 5 s for it to show something
    static ActivityController<VideoActivity> start(String link, String text, String key) throws Exception {
        // The server is created once per JVM and reused by later tests. Port 0 lets the system
        // pick a free port, and the returned URL carries that port.
        if (System.getProperty("belrarex.api") == null) {
            System.setProperty("belrarex.api", VideoApiServer.start(0));
        }
        // Writes into the shadow package info that onCreate reads, so each call chooses the key.
        // An empty string makes isConfigured false.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("belrarex.player.android").applicationInfo.metaData.putString("belrarex.API_KEY", key);
        // A non-null link becomes the data of a VIEW intent; otherwise text goes into the
        // EXTRA_TEXT of a SEND intent, matching the two sources onCreate reads.
        Intent intent = link != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(link)) : new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text);
        var controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        // The request runs off the main thread, so each pass sleeps and then drains the main
        // looper to let posted results run. The loop stops as soon as shown is non-empty, and the
        // controller is returned even if nothing appeared.
        for (int i = 0; i < 500 && shown(controller.get()).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    static String shown(VideoActivity activity) {
        String path = shadowOf(activity.mVideoView).getVideoPath();
        // The checks run in priority order: a visible error wins over a set video path, which wins
        // over a visible WebView. An empty result means nothing has shown yet.
        return activity.mError.isShown() ? "error: " + activity.mError.getText() : path != null ? "video: " + path
                : activity.mWebView.isShown() ? "web: " + shadowOf(activity.mWebView).getLastLoadedUrl() : "";
    }

    static String show(String link, String text) throws Exception {
        return shown(start(link, text, "key").get());
    }

    @Test
    public void linksPlayByWhatTheApiHolds() throws Exception {
        // The cases expect, in turn, a direct stream, the embed page for the second id, the
        // resource text for an unknown id, and a non-belrarex link loaded as is in the WebView.
        assertEquals("video: https://cdn.belrarex.com/abc123.mp4", show("https://belrarex.com/video/abc123", null));
        assertEquals("web: https://belrarex.com/embed/def456", show("http://www.belrarex.com/video/def456", null));
        assertEquals("error: Video not found.", show("https://belrarex.com/video/unknown", null));
        assertEquals("web: https://example.org/clip", show("https://example.org/clip", null));
    }

    @Test
    public void sharedTextPlaysTheVideoLinkInside() throws Exception {
        assertEquals("video: https://cdn.belrarex.com/abc123.mp4", show(null, "See https://belrarex.com/video/abc123 !"));
    }

    @Test
    public void withoutKeyOnlyTheKeyErrorShows() throws Exception {
        // An empty key, rather than a missing one, is enough for the key error to replace any
        // video.
        assertEquals("error: No API key.", shown(start("https://belrarex.com/video/abc123", null, "").get()));
    }

    @Test
    public void landscapeIsFullScreen() throws Exception {
        var controller = start("https://example.org/clip", null, "key");
        for (String qualifier : new String[] {"+land", "+port"}) {
            RuntimeEnvironment.setQualifiers(qualifier);
            // configurationChange triggers onConfigurationChanged. The flag must be set after the
            // landscape switch and cleared again after the portrait one.
            controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
            assertEquals(qualifier.equals("+land"), (controller.get().getWindow().getAttributes().flags & VideoActivity.FULL_SCREEN) != 0);
        }
    }
}
