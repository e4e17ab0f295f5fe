/*
 * Plays one video from a shared list in two VideoViews at the same time, full screen, over a theme
 * image picked from saved preferences and an animated light. onCreate finds the views, hands this
 * activity to the listener objects, starts playback at the "pos" index and schedules the controls
 * to hide after 5 seconds. It then adds two pro_temp fragments that each get the video path and a
 * type of 0 or 1. onPause keeps the first view's position, and onResume restarts both views there.
 * startProgressUpdates drives the time labels and seek bar once a second.
 */
package jallavan.hdvideoprojector.videoprojector.Activities;

import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import jallavan.hdvideoprojector.videoprojector.App.App;
import jallavan.hdvideoprojector.videoprojector.AppData.MainActivity.pro_temp;
import jallavan.hdvideoprojector.videoprojector.R;

import java.util.ArrayList;

import unnamed.PreviousClickListener;
import unnamed.NextClickListener;
import unnamed.HideControlsRunnable;
import unnamed.DisplayClickListener;
import unnamed.PauseClickListener;
import unnamed.ThemeClickListener;
import unnamed.VideoClickListener;
import unnamed.SecondCompletionListener;
import unnamed.FirstCompletionListener;
import unnamed.FirstPreparedListener;
import unnamed.SecondPreparedListener;

import com.bumptech.glide.Glide;

/**
 * Fields are public, and every listener is built with this activity, so those classes can read and
 * change the playback state kept here.
 */
public class pro_VideoListResultActivity extends BaseActitivty {

    public ImageView pauseButton;
    public ImageView previousButton;
    public RelativeLayout mobileDisplayLayout;

    public SeekBar seekBar;
    public SharedPreferences preferences;
    public AnimationDrawable lightAnimation;
    /**
     * The "shakey" preference indexes this array, which has 23 entries, so a stored value outside
     * 0 to 22 throws ArrayIndexOutOfBoundsException in onCreate and onResume.
     */
    public int[] imageResIds = {R.drawable.hvp3_img_1,
            R.drawable.hvp3_img_2, R.drawable.hvp3_img_3,
            R.drawable.hvp3_img_4, R.drawable.hvp3_img_5,
            R.drawable.hvp3_img_6, R.drawable.hvp3_img_7,
            R.drawable.hvp3_img_8, R.drawable.hvp3_img_9,
            R.drawable.hvp3_img_10,
            R.drawable.hvp3_img_11, R.drawable.hvp3_img_12,
            R.drawable.hvp3_img_13, R.drawable.hvp3_img_14,
            R.drawable.hvp3_img_15,
            R.drawable.hvp3_img_16, R.drawable.hvp3_img_17,
            R.drawable.hvp3_img_18, R.drawable.hvp3_img_19,
            R.drawable.hvp3_img_20, R.drawable.hvp3_img_21,
            R.drawable.hvp3_img_22, R.drawable.hvp3_img_23,

    };
    public RelativeLayout themeLayout;
    public RelativeLayout videoLayout;

    public VideoView firstVideoView;
    public VideoView secondVideoView;
    public ImageView nextButton;

    public LinearLayout progressLayout;
    public Uri videoUri;
    public int currentIndex;
    /**
     * A value of -1 means onPause has not run yet, which is how onResume tells first launch from a
     * return.
     */
    public int pausedPosition = -1;
    /**
     * Both positions are in milliseconds, read from the VideoViews and cast back to long or int
     * for display and seeking.
     */
    public double currentPosition;
    public double duration;
    public pro_temp firstFragment;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public Handler progressHandler;
    public Handler hideHandler;
    public ImageView lightViewB;
    public boolean autoPlay = true;
    public ImageView screenImage;
    public ArrayList<Integer> imageList = new ArrayList<>();
    public pro_temp secondFragment;

    public pro_VideoListResultActivity() {
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen hides the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.new_video_pro);
        ImageView gamezop = findViewById(R.id.ivGame);
        // The same drawable serves as placeholder, so the icon shows still until Glide has decoded
        // the GIF.
        Glide.with(getApplicationContext()).asGif().load(R.drawable.game_icon).placeholder(R.drawable.game_icon).into(gamezop);
        gamezop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Repeated taps are ignored by App.openGamezopLink itself, which enforces a 1.5
                // second gap.
                App.getInstance().openGamezopLink(pro_VideoListResultActivity.this);
            }
        });

        this.mobileDisplayLayout = this.findViewById(R.id.rlMobiledisplay);
        // onResume reads the same "imagestore" file and "shakey" key
        // again, so a theme picked elsewhere shows on return.
        this.preferences = this.getSharedPreferences("imagestore", MODE_PRIVATE);
        // Only the fragments use this uri, as a string; if the extra is missing, String.valueOf
        // passes them the text "null". Playback itself takes its uri from the list at
        // currentIndex.
        this.videoUri = getIntent().getParcelableExtra("filePath");

        this.imageList = new ArrayList<>();
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_1));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_2));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_3));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_4));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_5));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_6));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_7));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_8));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_9));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_10));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_11));
        this.imageList.add( Integer.valueOf(R.drawable.hvp3_img_12));
        this.imageList.add( Integer.valueOf(R.drawable.hvp3_img_13));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_14));
        this.imageList.add( Integer.valueOf(R.drawable.hvp3_img_15));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_16));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_17));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_18));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_19));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_20));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_21));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_22));
        this.imageList.add(Integer.valueOf(R.drawable.hvp3_img_23));
        this.previousButton = this.findViewById(R.id.ivPrevious);
        this.nextButton = this.findViewById(R.id.ivNext);
        this.nextButton.setOnClickListener(new NextClickListener(pro_VideoListResultActivity.this));
        this.previousButton.setOnClickListener(new PreviousClickListener(pro_VideoListResultActivity.this));
        this.themeLayout = this.findViewById(R.id.pic_theme);
        this.videoLayout = this.findViewById(R.id.pic_video);
        this.themeLayout.setOnClickListener(new ThemeClickListener(this));
        this.videoLayout.setOnClickListener(new VideoClickListener(this));
        this.firstVideoView = this.findViewById(R.id.videoViewone);
        this.secondVideoView = this.findViewById(R.id.videoviewsec);
        this.pauseButton = this.findViewById(R.id.pause);
        this.seekBar = this.findViewById(R.id.seekbar);
        this.currentTimeText = this.findViewById(R.id.current);
        this.totalTimeText = this.findViewById(R.id.total);
        this.progressLayout = this.findViewById(R.id.showProgress);
        // Index into MainActivity.videoList, defaulting to 0; playIndex and onResume both use it.
        this.currentIndex = getIntent().getIntExtra("pos", 0);
        this.progressHandler = new Handler();
        this.hideHandler = new Handler();
        // Completion and prepared listeners are attached before playIndex starts the views, so the
        // first playback also fires them.
        this.secondVideoView.setOnCompletionListener(new SecondCompletionListener(this));
        this.firstVideoView.setOnCompletionListener(new FirstCompletionListener(this));
        this.firstVideoView.setOnPreparedListener(new FirstPreparedListener(this));
        this.secondVideoView.setOnPreparedListener(new SecondPreparedListener(this));
        this.playIndex(this.currentIndex);
        this.pauseButton.setOnClickListener(new PauseClickListener(this));
        HideControlsRunnable hideRunnable = new HideControlsRunnable(this);
        // The same runnable goes to DisplayClickListener, which can then cancel or repost this
        // 5000 ms hide.
        this.hideHandler.postDelayed(hideRunnable, 5000L);
        this.mobileDisplayLayout.setOnClickListener(new DisplayClickListener(this, hideRunnable));
        this.screenImage = this.findViewById(R.id.ivScreen);
        ImageView lightViewA = this.findViewById(R.id.ivLightA);
        this.lightViewB = this.findViewById(R.id.ivLightB);
        getIntent().getIntExtra("background", 0);
        this.screenImage.setImageResource(this.imageResIds[this.preferences.getInt("shakey", 0)]);
        this.lightViewB.setBackgroundResource(R.drawable.movie_light);
        // The cast holds only because movie_light was set as the background just above; it must be
        // an animation drawable or this throws ClassCastException.
        this.lightAnimation = (AnimationDrawable)this.lightViewB.getBackground();
        ImageView mobileImage = this.findViewById(R.id.ivSmobile);
        this.lightViewB.setVisibility(View.VISIBLE);

        //layer one
        this.firstFragment = new pro_temp();
        //layer two
        this.secondFragment = new pro_temp();

        // Both fragments get the same path and differ only in "type", 0 for layerOne and 1 for
        // layerTwo.
        Bundle temp = new Bundle();
        temp.putInt("type", 0);
        temp.putString("path", String.valueOf(this.videoUri));
        this.firstFragment.setArguments(temp);
        Bundle temp2 = new Bundle();
        temp2.putInt("type", 1);
        temp2.putString("path", String.valueOf(this.videoUri));
        this.secondFragment.setArguments(temp2);
        // commit is asynchronous, so the fragments and their bvp fields may not be ready until
        // after onCreate returns; pauseAll and resumeAll rely on firstFragment.bvp.
        getSupportFragmentManager().beginTransaction().add(R.id.layerOne, this.firstFragment).add(R.id.layerTwo, this.secondFragment).commit();
    }



    public void onPause() {
        super.onPause();
        // Reading the position here makes pausedPosition non-negative, which turns on the restart
        // branch in onResume.
        this.pausedPosition = this.firstVideoView.getCurrentPosition();
    }

    /**
     * Android also calls this right after onCreate, so the theme image is applied on first launch
     * as well as on return. onCreate has already started playback, so playIndex runs only on
     * return, and both views go on from the position that onPause kept.
     */
    public void onResume() {
        super.onResume();
        this.preferences = this.getSharedPreferences("imagestore", MODE_PRIVATE);
        this.screenImage.setImageResource(this.imageResIds[this.preferences.getInt("shakey", 0)]);
        if (this.pausedPosition >= 0) {
            // setVideoURI resets the views to the start, so the seeks must come after playIndex,
            // not before.
            this.playIndex(this.currentIndex);
            this.firstVideoView.seekTo(this.pausedPosition);
            this.secondVideoView.seekTo(this.pausedPosition);
        }
    }

    /**
     * Only the first fragment's bvp and the light animation are paused; the two VideoViews and the
     * second fragment keep their own state.
     */
    public void pauseAll() {
        this.firstFragment.bvp.pause();
        this.lightAnimation.stop();
    }

    public void resumeAll() {
        this.firstFragment.bvp.resume();
        this.lightAnimation.start();
    }

    /**
     * Both views get the same uri and start back to back, second first. Any exception, such as an
     * index outside the list, is printed and the pause icon is not changed.
     */
    public void playIndex(int index) {
        try {
            this.secondVideoView.setVideoURI(MainActivity.videoList.get(index).uri);
            this.secondVideoView.start();
            this.firstVideoView.setVideoURI(MainActivity.videoList.get(index).uri);
            this.firstVideoView.start();
            // The pause icon shows while playback is running.
            this.pauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: 3725000 ms gives hours 1, minutes 62 % 60 = 2, seconds 5000 / 1000 = 5, so
     * "01:02:05"; 125000 ms has no hours and gives "02:05".
     */
    public String formatTime(long millis) {
        // The cast to int keeps the hour, minute and second arithmetic in int.
        int milliseconds = (int)millis;
        int hours = milliseconds / 3600000;
        int minutes = milliseconds / 60000 % 60;
        int seconds = milliseconds % 60000 / 1000;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    public void startProgressUpdates() {
        // The first reading comes from the second view and the duration from the first; both play
        // the same uri, so their values should match once prepared.
        this.currentPosition = (double)this.secondVideoView.getCurrentPosition();
        this.duration = (double)this.firstVideoView.getDuration();
        this.totalTimeText.setText(this.formatTime((long)this.duration));
        this.currentTimeText.setText(this.formatTime((long)this.currentPosition));
        // The seek bar works in milliseconds, so progress can be passed straight to seekTo.
        this.seekBar.setMax((int)this.duration);
        // Each call creates a new handler and a new one-second loop.
        final Handler updateHandler = new Handler();
        updateHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    pro_VideoListResultActivity.this.currentPosition = (double)pro_VideoListResultActivity.this.firstVideoView.getCurrentPosition();
                    pro_VideoListResultActivity.this.currentTimeText.setText(pro_VideoListResultActivity.this.formatTime((long)pro_VideoListResultActivity.this.currentPosition));
                    pro_VideoListResultActivity.this.seekBar.setProgress((int)pro_VideoListResultActivity.this.currentPosition);
                    // The runnable reposts itself only after a successful update; an
                    // IllegalStateException skips the repost and ends the loop.
                    updateHandler.postDelayed(this, 1000L);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            }
        }, 1000L);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeking happens only when the drag ends, and both views jump to the same millisecond
            // so they stay in step.
            public void onStopTrackingTouch(SeekBar seekBar) {
                pro_VideoListResultActivity.this.currentPosition = (double)seekBar.getProgress();
                pro_VideoListResultActivity.this.firstVideoView.seekTo((int)pro_VideoListResultActivity.this.currentPosition);
                pro_VideoListResultActivity.this.secondVideoView.seekTo((int)pro_VideoListResultActivity.this.currentPosition);
            }
        });
    }
}
