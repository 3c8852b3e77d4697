/*
 * Receives IMA ad-loading and BelraRex content notifications but acts on none of them.
 */
package belrarex.player.android;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;

public class Tester implements AdsLoader.AdsLoadedListener, BelraRex.OnContentCompleteListener, BelraRex.OnContentPreparedListener {

    /**
     * Keeps none of its arguments, so an instance holds no state and no reference to the player or
     * controllers.
     */
    public Tester(Context c, BelraRex mBelraRex, BelraRexPlayerControllers mWrapper, String m) {

    }
    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
    }

    @Override
    public void onContentComplete() {

    }

    @Override
    public void onContentPrepared() {

    }
}
