package belrarex.player.android.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The host's part: opens the screen on -Dlink (VIEW) or -Dtext (SEND) with -Dkey; prints what it shows
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Prints an empty line if nothing showed within the wait. Without -Dkey the key is null,
        // so the key error shows.
        System.out.println(VideoActivityTest.shown(VideoActivityTest.start(System.getProperty("link"), System.getProperty("text"), System.getProperty("key")).get()));
    }
}
