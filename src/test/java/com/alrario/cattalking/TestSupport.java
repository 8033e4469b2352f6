package com.alrario.cattalking;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;


import com.alrario.cattalking.Pay.GooglePayHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: the clock, the shown dialog, the players the app makes, and the paid flag. */
final class TestSupport {
    private TestSupport() {
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T latestDialog() {
        shadowOf(getMainLooper()).idle();
        return (T) ShadowDialog.getLatestDialog();
    }

    /** Every sound plays for 500 ms; the list collects each player that the app makes. */
    static List<ShadowMediaPlayer> recordPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    /** The data source of the sound at this index of R.raw's fields. */
    static DataSource rawSound(int index) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int id = R.raw.class.getDeclaredFields()[index].getInt(null);
        return DataSource.toDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + id));
    }

    /** Billing answers unpaid here: only a test pays, and this forgets it. */
    static void forgetPayment() {
        GooglePayHelper.mInstance = null;
    }
}
