/*
 * Checks the notification screens against notifications created on the test server, and the push
 * handler directly through its service. The list tests lay out the RecyclerView by hand so that
 * rows exist to read and click. What the screen shows is compared with what the server returns to
 * the app's own API client and, for read marks, with the local Realm store.
 */
package com.mimefen.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.mimefen.AppTest;
import com.mimefen.cloud.AppConstants;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.model.Notification;
import com.mimefen.patient.MainActivity;
import com.mimefen.patient.R;
import com.mimefen.splash.SplashActivity;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The notifications list, reading one, deleting several, a push notification. */
public class NotificationTest extends AppTest {

    @Test
    public void theListFetchesTheServersNotificationsNewestFirst() throws Exception {
        DashboardActivity dashboard = loggedIn();
        int user = Preference.userId(dashboard);
        server.notifyUser(user, "Lab report", "Your report is ready");
        // Created second, so it must be listed first.
        server.notifyUser(user, "Reminder", "Take your medicine");
        click(dashboard, R.id.messageLinear);
        RecyclerView rows = next(NotificationListActivity.class).findViewById(R.id.recyclerView);
        waitFor("the fetched notifications", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Reminder", "Lab report"), titles(rows));
    }

    @Test
    public void openingANotificationShowsItAndMarksItRead() throws Exception {
        String mobile = newPatient();
        // notifyUser returns the id that the local read mark is looked up by.
        int ntfId = server.notifyUser(server.userId(mobile), "Lab report", "Your report is ready");
        logInScreen(mobile, PASSWORD);
        click(next(DashboardActivity.class), R.id.messageLinear);
        RecyclerView rows = next(NotificationListActivity.class).findViewById(R.id.recyclerView);
        waitFor("the notification", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        NotificationDetailActivity detail = next(NotificationDetailActivity.class);
        assertEquals("Your report is ready", ((TextView) detail.findViewById(R.id.descTv)).getText().toString());
        waitFor("the local read mark", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(Notification.class).equalTo("ntfId", ntfId).findFirst().isHasRead();
            }
        });
        // Both the local read mark and the server's user_read flag must be set after opening.
        assertTrue(serverNotifications(detail).getJSONObject(0).getBoolean("user_read"));
    }

    @Test
    public void selectedNotificationsAreDeletedAndTheLastDeletedLeavesTheListEmpty() throws Exception {
        DashboardActivity dashboard = loggedIn();
        int user = Preference.userId(dashboard);
        server.notifyUser(user, "One", "first");
        server.notifyUser(user, "Two", "second");
        server.notifyUser(user, "Three", "third");
        click(dashboard, R.id.messageLinear);
        NotificationListActivity list = next(NotificationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the notifications", () -> rows.getAdapter().getItemCount() == 3);
        // A long press starts selection with row 0 and a click on row 2 adds it, leaving Two as
        // the only unselected row.
        assertTrue(row(rows, 0).performLongClick());
        row(rows, 2).performClick();
        delete(list);
        waitFor("the deletion", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Two"), titles(rows));
        JSONArray left = serverNotifications(list);
        assertEquals(1, left.length());
        assertEquals("Two", left.getJSONObject(0).getString("title"));

        // Deleting the last notification must show the empty label with no rows left.
        assertTrue(row(rows, 0).performLongClick());
        delete(list);
        waitFor("the empty label", () -> list.findViewById(R.id.emptyTv).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(0, serverNotifications(list).length());
    }

    @Test
    public void aPushShowsANotificationThatOpensTheAppAndAnEmptyOneShowsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MFirebaseMessagingService service = Robolectric.setupService(MFirebaseMessagingService.class);
        // A push with an empty message must not raise any notification.
        service.onMessageReceived(new RemoteMessage("x", Map.of("type", "private", "message", "", "const_id", "3"), null));
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(new RemoteMessage("x", Map.of("type", "private", "message", "Hello", "const_id", "3"), null));
        assertEquals(1, shadowOf(manager).size());
        android.app.Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hello", shadowOf(shown).getContentText().toString());
        // The tap intent opens SplashActivity and carries const_id 3 from the push; 0 is only the
        // default when the extra is missing.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("const_id", 0));
        // Starting the splash with that intent leads on to the intro screen here.
        Robolectric.buildActivity(SplashActivity.class, open).setup();
        next(MainActivity.class);
    }

    private static View row(RecyclerView rows, int position) {
        // Measure and layout make the RecyclerView bind its holders; without them
        // findViewHolderForAdapterPosition finds none.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(rows, i).findViewById(R.id.notification_title)).getText().toString());
        }
        return titles;
    }

    /** Taps Delete in the action bar that the long press opened. */
    private static void delete(NotificationListActivity list) {
        // Looked up from the window's decor view; performClick returns true only when a click
        // listener handled the tap.
        View delete = list.getWindow().getDecorView().findViewById(R.id.action_delete);
        assertTrue(delete.performClick());
    }

    private static JSONArray serverNotifications(Context context) throws Exception {
        // The server's notification array for the logged-in patient, fetched with the app's
        // session.
        return new JSONObject(AppConstants.getApiServiceHandle().patFetchNotification()
                .setEmail(Preference.userMobile(context)).setSessionKey(Preference.userToken(context)).setArtId("")
                .executeUnparsed().parseAsString()).getJSONArray("notification");
    }
}
