/*
 * Declares two callback interfaces: one for content becoming prepared, one for content finishing.
 */
package belrarex.player.android;

public interface BelraRex {

    interface OnContentCompleteListener {
        void onContentComplete();
    }

    interface OnContentPreparedListener {
        void onContentPrepared();
    }
}
