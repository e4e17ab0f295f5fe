package jallavan.hdvideoprojector.videoprojector.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

    public GridLayoutManager layoutManager;
    public ScreenListAdapter adapter;
    public RecyclerView recyclerView;


    //for facebook ads start
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout bannerContainer;
    public AdView adView;

    //facebook ads end


    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only an OK result (-1) for request code 1010 closes this screen. Other results and
        // request codes leave it open.
        if (i2 == -1 && i == 1010) {
            if (intent != null && intent.getBooleanExtra("isExit", false)) {
                // The OK result goes to the caller only when the returned intent carries
                // isExit=true. Otherwise this screen finishes without setting a result.
                setResult(i2);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle bundle) {


        super.onCreate(bundle);
        // 1024 is the fullscreen window flag.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.ragaapp_activity_screen_list);

        shimmerLayout = findViewById(R.id.textadload);
        bannerContainer = findViewById(R.id.bannerAdContainer);
        adView = new AdView(getApplicationContext(), getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {


                // The shimmer placeholder stays until a banner loads. onError leaves both views as
                // they are, so on failure the shimmer keeps showing.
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
                pro_ScreenListActivity.this.onBackPressed();
            }
        });
        this.recyclerView = findViewById(R.id.rvScreen);
        // Two columns, vertical orientation (1), not reversed.
        this.layoutManager = new GridLayoutManager(this, 2, 1, false);
        ScreenListAdapter adapterScreenList = new ScreenListAdapter(this);
        this.adapter = adapterScreenList;
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(adapterScreenList);
        // Both onCreate and every onResume notify the adapter's observers, so the grid is redrawn
        // each time the screen comes back.
        this.adapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity's own teardown.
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
