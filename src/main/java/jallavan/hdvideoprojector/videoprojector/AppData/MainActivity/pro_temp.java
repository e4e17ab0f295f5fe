/*
 * Plays one video, taken from the fragment arguments, in a BetterVideoPlayer that starts
 * automatically. For type 1, player events are forwarded to the hosting activity: the light
 * animation starts and stops with playback, and pause and prepare call pauseAll and resumeAll. For
 * any other type, the controls are hidden and no callback is attached.
 */
package jallavan.hdvideoprojector.videoprojector.AppData.MainActivity;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;
import jallavan.hdvideoprojector.videoprojector.AppData.VideoPlayer.BetterVideoPlayer;
import jallavan.hdvideoprojector.videoprojector.R;

import unnamed.VideoPlayerCallback;

public class pro_temp extends Fragment {

    public View rootView;
    public String strPath;
    public int type;
    public BetterVideoPlayer bvp;

    public pro_temp() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.ragaapp_fragment_video, container, false);
        // getArguments must be non-null, so the fragment has to be created with an arguments
        // bundle holding "type" and "path".
        this.type = this.getArguments().getInt("type", 0);
        this.strPath = this.getArguments().getString("path");
        this.bvp = this.rootView.findViewById(R.id.bvp1);
        this.bvp.setAutoPlay(true);
        this.bvp.setHideControlsOnPlay(true);
        // Uri.parse needs a non-null string, so a missing "path" argument fails here.
        this.bvp.setSource(Uri.parse(this.strPath));
        // Type 1 plays in sync with the result activity's light animation
        if (this.type == 1) {
            this.bvp.setCallback(new VideoCallback(this));
        } else {
            // Without a callback, this player drives nothing in the host activity.
            this.bvp.hideControls();
        }

        return this.rootView;
    }

    /**
     * Each handler casts the host activity to pro_VideoListResultActivity, so type 1 only works
     * inside that activity.
     */
    public class VideoCallback implements VideoPlayerCallback {
        public final pro_temp fragment;

        public VideoCallback(pro_temp fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onError(BetterVideoPlayer player, Exception e) {
        }

        @Override
        public void onPreparing(BetterVideoPlayer player) {
        }

        @Override
        public void onBuffering(int percent) {
        }

        @Override
        public void onStarted(BetterVideoPlayer player) {
            ((pro_VideoListResultActivity) this.fragment.getActivity()).lightAnimation.start();
        }

        @Override
        public void onPaused(BetterVideoPlayer player) {
            ((pro_VideoListResultActivity) this.fragment.getActivity()).pauseAll();
        }

        @Override
        public void onToggleControls(BetterVideoPlayer player, boolean shown) {
        }

        /**
         * Stops the animation only on completion. A pause goes through pauseAll instead.
         */
        @Override
        public void onCompletion(BetterVideoPlayer player) {
            ((pro_VideoListResultActivity) this.fragment.getActivity()).lightAnimation.stop();
        }

        @Override
        public void onPrepared(BetterVideoPlayer player) {
            ((pro_VideoListResultActivity) this.fragment.getActivity()).resumeAll();
        }
    }
}
