/*
 * Robolectric tests of the video list. It fills from the media store in query order and shows each
 * display name. A tap starts the player with the list position and the video's content URI. With
 * no provider, the list and the static video list stay empty.
 */
package jallavan.hdvideoprojector.videoprojector;

import static jallavan.hdvideoprojector.videoprojector.Robo.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import jallavan.hdvideoprojector.videoprojector.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void listsTheVideosByNameAndPlaysTheTappedOne() {
        mediaStore("holiday.mp4", "concert.mp4");
        ListView list = open(MainActivity.class).findViewById(R.id.lvVideo);
        assertEquals("holiday.mp4", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("concert.mp4", ((TextView) list.getChildAt(1)).getText().toString());
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent play = next();
        assertEquals(".Activities.pro_VideoListResultActivity", play.getComponent().getShortClassName());
        assertEquals(1, play.getIntExtra("pos", -1));
        // Position 1 holds id 2, so the URI ends in 2.
        assertEquals(Uri.parse("content://media/external/video/media/2"), play.getParcelableExtra("filePath"));
    }

    @Test
    public void noMediaStoreLeavesTheListEmpty() {
        // No mediaStore call is made here, so no provider answers the query.
        ListView list = open(MainActivity.class).findViewById(R.id.lvVideo);
        assertEquals(0, list.getCount());
        assertTrue(MainActivity.videoList.isEmpty());
    }
}
