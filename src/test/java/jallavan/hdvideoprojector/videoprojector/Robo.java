/*
 * Robolectric helpers on which every screen test builds. Opening and clicking both end by draining
 * the main looper, so each check sees what was posted. Started activities are read one at a time
 * from the application's queue. mediaStore registers a provider under the "media" authority that
 * answers every query with the given rows.
 */
package jallavan.hdvideoprojector.videoprojector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The tests' shared steps: open a screen, let the main looper run, see what was started. */
final class Robo {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, and idle(0) then runs whatever
        // those steps posted for now.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs each task due by then, so delays
        // are tested without waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** The next activity started by any screen, or null. */
    static Intent next() {
        // Each call removes the intent it returns from the queue, so repeated calls walk through
        // the starts in order.
        return shadowOf(app()).getNextStartedActivity();
    }

    static String nextScreen() {
        Intent intent = next();
        // The short class name is relative to the package, for example ".Activities.MainActivity";
        // null means nothing was started.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    /** A media store whose videos, ids 1, 2, ..., are answered in the given order. */
    static void mediaStore(String... names) {
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_display_name"});
        for (int i = 0; i < names.length; i++) {
            // Row i gets id i + 1, so the first name has id 1.
            rows.addRow(new Object[]{i + 1, names[i]});
        }
        // Robolectric creates the provider instance itself, so the rows are handed over through
        // this static field before registration; a later call replaces them.
        MediaStore.rows = rows;
        Robolectric.setupContentProvider(MediaStore.class, "media");
    }

    public static class MediaStore extends ContentProvider {
        static Cursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query gets the same cursor, whatever the URI, projection, selection or sort
            // order.
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
