package com.brirezo.hcbmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brirezo.hcbmobile.activity.u767bu5f55Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app's launcher under Robolectric (its host here) against the running stand-in server
 * and writes a PNG of the screen it shows: mvn test -Dtest=AppStart [-Dshot=target/start.png]
 * With -Duser=1001 (password -Dpassword, default 123) it logs in and shows the screen login opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(u767bu5f55Activity.class).setup().get();
        String user = System.getProperty("user");
        // Without -Duser only the launcher screen is captured.
        if (user != null) {
            ((EditText) screen.findViewById(R.id.login_account)).setText(user);
            ((EditText) screen.findViewById(R.id.login_pwd)).setText(System.getProperty("password", "123"));
            ((CheckBox) screen.findViewById(R.id.login_agree)).setChecked(true);
            screen.findViewById(R.id.login_login).performClick();
            Intent next = null;
            // Polls up to 100 rounds of at least 50 ms each, about five seconds, for login to
            // start the next screen.
            for (int i = 0; i < 100 && next == null; i++) {
                settle(screen, 50);
                // Each call consumes the recorded intent, so it is read only once.
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next != null) {
                // Builds the started screen with that intent so its extras arrive. Only the first
                // screen login opens is followed.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        // Gives the shown screen two seconds for server answers before drawing.
        settle(screen, 2000);
        View view = screen.getWindow().getDecorView();
        // The decor view must have a size from setup; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String file = System.getProperty("shot", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen of " + screen.getClass().getSimpleName() + " written to " + file);
    }

    /** Lets answers from the server arrive on the main looper for a while. */
    private static void settle(Activity activity, long millis) throws InterruptedException {
        // Sleeps between idles so network threads can post their answers to the main looper.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
