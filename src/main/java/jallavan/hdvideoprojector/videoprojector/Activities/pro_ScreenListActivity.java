/*
 * Shows a full-screen grid of items supplied by ScreenListAdapter, with a Facebook banner ad whose
 * shimmer placeholder gives way to the banner once the ad loads. onCreate builds the views, starts
 * the ad load and attaches a two-column vertical grid to the list. onResume refreshes the adapter
 * each time the screen returns, and onDestroy releases the ad view. A result of RESULT_OK for
 * request 1010 closes this screen, and the OK code is passed back to the caller only when the
 * result carries isExit set to true.
 */
package jallavan.hdvideoprojector.videoprojector.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jallavan.hdvideoprojector.videoprojector.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import unnamed.ScreenListAdapter;

public class pro_ScreenListActivity extends BaseActitivty {

    /**
     * The layout manager, adapter and list are all set in onCreate, and onResume relies on the
     * adapter already being assigned.
     */
    public GridLayoutManager layoutManager;
    public ScreenListAdapter adapter;
    public RecyclerView recyclerView;


    //for facebook ads start
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Receives adView. It is made visible only when a banner actually loads, at the same moment
     * the shimmer is hidden.
     */
    public LinearLayout bannerContainer;
    public AdView adView;

    //facebook ads end


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for request code 1010 closes this screen. Other results and request
        // codes leave it open.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            // Without the isExit extra no result is set here, so the caller gets the activity's
            // default result, RESULT_CANCELED, rather than RESULT_OK.
            if (intent != null && intent.getBooleanExtra("isExit", false)) {
                setResult(resultCode);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle bundle) {


        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ragaapp_activity_screen_list);

        shimmerLayout = findViewById(R.id.textadload);
        bannerContainer = findViewById(R.id.bannerAdContainer);
        // The banner is built with the application context at the fixed 50 dp height and is added
        // to its container before loading, so a loaded ad already has a parent.
        adView = new AdView(getApplicationContext(), getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        AdListener adListener = new AdListener() {
            // A failed load does nothing, so the shimmer stays on screen and the container never
            // becomes visible.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {


                shimmerLayout.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
        adView.loadAd(loadAdConfig);


        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes through onBackPressed so it behaves the same as the system
                // back key.
                pro_ScreenListActivity.this.onBackPressed();
            }
        });
        this.recyclerView = findViewById(R.id.rvScreen);
        // Two columns, not reversed.
        this.layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        this.adapter = new ScreenListAdapter(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Rebinds every visible item. onResume, which always follows onCreate, does this again.
        this.adapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        // Destroying the banner before super.onDestroy releases the ad's resources while the
        // activity still exists.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.adapter.notifyDataSetChanged();
    }
}
