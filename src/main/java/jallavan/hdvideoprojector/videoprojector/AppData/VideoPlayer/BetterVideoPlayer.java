/*
 * Wraps a VideoView in a FrameLayout with a centered play/pause icon laid over it, and turns
 * MediaPlayer events into VideoPlayerCallback calls. A caller sets the flags and callback, then
 * calls setSource. The VideoView prepares asynchronously, and onPrepared then either waits for a
 * tap or, with autoPlay, calls resume. pause and resume keep the icon's image in step with
 * playback. The icon's visibility is the controls state, toggled by taps on the frame and by
 * hideControlsOnPlay. Every callback call is guarded, so the player also runs with no callback
 * set.
 */
package jallavan.hdvideoprojector.videoprojector.AppData.VideoPlayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import jallavan.hdvideoprojector.videoprojector.R;

import unnamed.VideoPlayerCallback;

/**
 * Plays one Uri in a VideoView, with a play/pause button over the video that a tap on the player
 * shows or hides. Tells its callback, when it has one, what happens.
 */
public class BetterVideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {
    public VideoView videoView;
    public ImageView playPauseButton;
    /**
     * Both flags start false; autoPlay is read in onPrepared and hideControlsOnPlay in resume, so
     * a change takes effect at the next preparation or resume.
     */
    public boolean autoPlay;
    public boolean hideControlsOnPlay;
    public VideoPlayerCallback callback;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // The video is added first and the icon second, so the icon draws on top of the video.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        playPauseButton = new ImageView(context);
        playPauseButton.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
        addView(playPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice follows the VideoView's actual state, not the icon, so a tap always
                // does the opposite of what is happening.
                if (videoView.isPlaying()) {
                    pause();
                } else {
                    resume();
                }
            }
        });
        // Taps on the icon are consumed by its own listener, so only taps elsewhere on the frame
        // reach this toggle.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding goes through hideControls so the callback hears false; showing only makes
                // the icon visible and reports true.
                if (playPauseButton.getVisibility() == View.VISIBLE) {
                    hideControls();
                } else {
                    playPauseButton.setVisibility(View.VISIBLE);
                    if (callback != null) {
                        callback.onToggleControls(BetterVideoPlayer.this, true);
                    }
                }
            }
        });
    }

    public void setSource(Uri source) {
        // onPreparing fires before the Uri is set, so a callback can show a loading state before
        // any MediaPlayer event arrives.
        if (callback != null) {
            callback.onPreparing(this);
        }
        videoView.setVideoURI(source);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setHideControlsOnPlay(boolean hideControlsOnPlay) {
        this.hideControlsOnPlay = hideControlsOnPlay;
    }

    public void setCallback(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    public void hideControls() {
        // The frame's click listener reads this visibility as the current controls state.
        playPauseButton.setVisibility(View.GONE);
        if (callback != null) {
            callback.onToggleControls(this, false);
        }
    }

    public void pause() {
        videoView.pause();
        playPauseButton.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
        if (callback != null) {
            callback.onPaused(this);
        }
    }

    public void resume() {
        // After a completion, start plays the video again from its beginning.
        videoView.start();
        playPauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        if (callback != null) {
            callback.onStarted(this);
        }
        // Hiding comes after onStarted, so the callback sees the start before the controls-hidden
        // report.
        if (hideControlsOnPlay) {
            hideControls();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // VideoView offers no buffering listener of its own, so it is set on the MediaPlayer,
        // which first becomes reachable here.
        mp.setOnBufferingUpdateListener(this);
        if (callback != null) {
            callback.onPrepared(this);
        }
        // With autoPlay off, the prepared video waits for a tap on the icon.
        if (autoPlay) {
            resume();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (callback != null) {
            callback.onBuffering(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The icon is reset to play and shown; since nothing is playing, the next tap on it calls
        // resume.
        playPauseButton.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
        playPauseButton.setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onCompletion(this);
        }
    }

    /** Returning true keeps VideoView from showing its own error dialog. */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (callback != null) {
            // what and extra are the MediaPlayer error codes, passed on in the message as numbers.
            callback.onError(this, new Exception("Cannot play the source: " + what + ", " + extra));
        }
        return true;
    }
}
