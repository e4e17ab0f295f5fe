/*
 * Robolectric smoke test of the real launch path. It reads the launcher intent from the package
 * manager, builds that activity, then advances the main looper clock by 2.5 s so that delayed work
 * posted by the splash runs. It then builds whichever activity the splash started next. The
 * visible texts of the screen it reached are printed by a recursive walk, and its decor view is
 * drawn into a bitmap written as a PNG.
 */
package jallavan.hdvideoprojector.videoprojector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (README): opens the manifest's launcher activity with the real
 * App, lets the splash delay pass, prints the screen it reached and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the launch intent, so the test follows whichever activity the
        // manifest marks as launcher; setup takes it through create, start and resume and makes it
        // visible.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("launched: " + splash.getClass().getSimpleName());
        // idleFor moves the paused looper's clock forward and runs the tasks due by then, so a
        // splash delay of up to 2500 ms fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The shadow application records started intents instead of launching them, so the next
        // screen is built by hand from that intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen reached: " + screen.getClass().getSimpleName());
        View decor = screen.getWindow().getDecorView();
        printTexts(decor);
        // The bitmap takes the decor's laid-out size, so setup and idle must run first.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory the test runs in.
        File out = new File("target/start.png");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is GONE or INVISIBLE is skipped together with all its children, so only text
        // on screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
