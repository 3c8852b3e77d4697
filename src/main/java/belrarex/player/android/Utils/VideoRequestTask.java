/*
 * Fetches one video's JSON off the main thread and passes the result back through a callback. The
 * URL is built once, in the constructor. doInBackground reads and parses the whole response.
 * onPostExecute then calls onComplete if a model was built, or onError if it got null.
 */
package belrarex.player.android.Utils;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

import belrarex.player.android.Models.VideoModel;

// Asks the video API at the system property belrarex.api for a video
public class VideoRequestTask extends AsyncTask<Void, Void, VideoModel> {

    public interface onVideoReady {
        void onComplete(VideoModel videoData);
        void onError();
    }

    private String mUrl;
    private onVideoReady mCallback;

    public VideoRequestTask(String videoId, String apiKey, onVideoReady callback) {
        // If the belrarex.api property is unset, concatenation puts the text "null" at the front.
        // Opening that URL fails, so the callback gets onError.
        mUrl = System.getProperty("belrarex.api") + "/videos/" + videoId + "?key=" + apiKey;
        mCallback = callback;
    }

    @Override
    protected VideoModel doInBackground(Void... params) {
        try {
            // The \A delimiter matches only at the start of input, so next() returns the entire
            // response as one token for JSONObject to parse.
            JSONObject json = new JSONObject(new Scanner(new URL(mUrl).openStream()).useDelimiter("\\A").next());
            return new VideoModel(json.getBoolean("ready"), json.getString("stream"));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(VideoModel video) {
        if (video != null) {
            mCallback.onComplete(video);
        } else {
            mCallback.onError();
        }
    }
}
