/*
 * Events a BetterVideoPlayer reports, each with the player itself except onBuffering, which gets
 * only the percent.
 */
package unnamed;

import jallavan.hdvideoprojector.videoprojector.AppData.VideoPlayer.BetterVideoPlayer;

/**
 * What a BetterVideoPlayer reports to the one who set it as its callback.
 */
public interface VideoPlayerCallback {
    /**
     * The player builds e itself, and its message carries the MediaPlayer what and extra codes.
     */
    void onError(BetterVideoPlayer player, Exception e);

    void onPreparing(BetterVideoPlayer player);

    void onBuffering(int percent);

    void onStarted(BetterVideoPlayer player);

    void onPaused(BetterVideoPlayer player);

    /**
     * shown is true when the play/pause icon was made visible and false when it was hidden.
     */
    void onToggleControls(BetterVideoPlayer player, boolean shown);

    void onCompletion(BetterVideoPlayer player);

    void onPrepared(BetterVideoPlayer player);
}
