/*
 * Looks up a video by id with a VideoRequestTask built from the video id and the stored api key,
 * and relays the task's outcome to the caller's callback as onReady or onFailure.
 */
package belrarex.player.android.Video.data;

import belrarex.player.android.Models.VideoModel;
import belrarex.player.android.Utils.VideoRequestTask;
import belrarex.player.android.Video.VideoInteractor;

public class VideoDataRepository implements VideoInteractor.Data {

    private String mApiKey;

    public VideoDataRepository(String apiKey) {
        mApiKey = apiKey;
    }

    public void findVideoById(final String videoId, final VideoInteractor.onVideoReady callback) {
        new VideoRequestTask(videoId, mApiKey, new VideoRequestTask.onVideoReady() {
            @Override
            public void onComplete(VideoModel videoData) {
                callback.onReady(videoData);
            }
            @Override
            public void onError() {
                // The task's error passes on no detail, so the caller always gets the fixed
                // message "not_found".
                callback.onFailure( new Exception("not_found") );
            }
        }).execute();
    }
}
