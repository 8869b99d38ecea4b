/*
 * Robolectric tests that drive MainActivity through its lifecycle and check the video player and
 * the ads. The player is read through ShadowVideoView, and ads through the latest AlertDialog,
 * because the stub InterstitialAd shows a loaded ad as a dialog whose message is its ad unit id.
 * Time moves only through idleMainLooper and lifecycle steps, and the stub marks an ad loaded only
 * once the main looper runs its posted task.
 */
package software.talvorix.maharbawdi;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsMainActivity() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("software.talvorix.mmtv.maharbawdi");

        // Checks the application class that Robolectric built from the manifest, not only the
        // activity that the launch intent targets.
        assertTrue(RuntimeEnvironment.getApplication() instanceof XApplication);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void playerPlaysTheLiveStream() {
        MainActivity activity = buildActivity(MainActivity.class).setup().get();
        ShadowVideoView player = shadowOf((VideoView) activity.findViewById(ViewIds.playerView));

        assertEquals("https://live-stream.example/channel/profile_2/chunklist.m3u8", player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void startLoadsAnAdThatShowsFiveSecondsAfterResume() {
        MainActivity activity = buildActivity(MainActivity.class).create().start().resume().get();

        // Nothing shows at 4999 ms; the next 1 ms reaches 5000 ms after resume, when the ad is
        // expected.
        idleMainLooper(4999, MILLISECONDS);
        assertNull(getLatestAlertDialog());
        idleMainLooper(1, MILLISECONDS);
        AlertDialog ad = getLatestAlertDialog();
        assertEquals("ca-app-pub-3940256099942544/1033173712", shadowOf(ad).getMessage());

        // The next ad is requested at once.
        ad.dismiss();
        // Back must now show a dialog other than the one just dismissed.
        activity.onBackPressed();
        assertNotSame(ad, getLatestAlertDialog());
    }

    @Test
    public void backFinishesAtOnceWithNoAdLoadedAndElseOnceTheAdIsClosed() {
        MainActivity activity = buildActivity(MainActivity.class).create().start().get();

        // This activity is never resumed, so back is expected to finish at once with no ad loaded.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        getLatestAlertDialog().dismiss();
        // Runs the work queued by the dismiss listener, which calls onAdClosed, before checking
        // that the activity finishes.
        idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
