/*
 * Lists the device's videos from the media store, newest first, in a plain ListView, and on a tap
 * starts the projector player with the tapped index and content Uri. The list lives in the static
 * videoList, which onCreate refills and which the player's next, previous and completion handlers
 * read later. An index passed as "pos" therefore matches an entry only while this list is
 * unchanged.
 */
package jallavan.hdvideoprojector.videoprojector.Activities;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import jallavan.hdvideoprojector.videoprojector.R;

import java.util.ArrayList;

/**
 * The device's videos, newest first. A tap plays the entry in the projector player, which reads
 * the same static list for next and previous.
 */
public class MainActivity extends BaseActitivty {

    /**
     * Static so that other screens reach it without an extra; onCreate assigns a fresh instance
     * each time, so references taken earlier still point at the old list.
     */
    public static ArrayList<Video> videoList = new ArrayList<>();

    public static class Video {
        public Uri uri;
        public String name;

        public Video(Uri uri, String name) {
            this.uri = uri;
            this.name = name;
        }

        /** The row shows the name. */
        @Override
        public String toString() {
            return name;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        videoList = new ArrayList<>();
        // The projection order fixes the column indices read below: 0 is _ID and 1 is
        // DISPLAY_NAME.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // The resolver answers null when there is no media store to ask.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The row id is appended to the collection Uri, so id 42 gives the collection Uri
                // followed by /42.
                videoList.add(new Video(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(0)), cursor.getString(1)));
            }
            cursor.close();
        }

        ListView listView = findViewById(R.id.lvVideo);
        // The adapter shows each Video's toString and wraps the same list, so a row's position
        // equals its index in videoList.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videoList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, pro_VideoListResultActivity.class);
                // The index and the Uri travel together; the index is what lets the player step
                // through videoList.
                intent.putExtra("pos", position);
                intent.putExtra("filePath", videoList.get(position).uri);
                startActivity(intent);
            }
        });
    }
}
