/*
 * Holds one video's ready flag and stream address. Both are set only by the constructor and only
 * read afterwards.
 */
package belrarex.player.android.Models;

public class VideoModel {

    private boolean mReady;
    private String mStream;

    public VideoModel(boolean ready, String stream) {
        mReady = ready;
        mStream = stream;
    }

    public boolean getReady() {
        return mReady;
    }

    public String getStream() {
        return mStream;
    }
}
