package jallavan.hdvideoprojector.videoprojector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** The next activity started by any screen, or null. */
    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static String nextScreen() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }
}
