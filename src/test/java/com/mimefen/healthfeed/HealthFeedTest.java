/*
 * Drives the health feed under Robolectric from the dashboard, checking screens against the
 * server's counts, which are read through the app's own client. The tests cover a refresh and the
 * next page at the end, reading an article with a like and a share, and a like from the list that
 * the server takes only once. The last test holds the background executor back so the author's
 * profile is left with its requests still pending. Article 412 is the first row in each test;
 * feed() opens the list and waits for it.
 */
package com.mimefen.healthfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mimefen.AppTest;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.UserLikes;
import com.mimefen.patient.R;
import com.mimefen.utils.Preference;

import io.realm.Realm;


import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The health feed with its next pages, reading, liking and sharing an article. */
public class HealthFeedTest extends AppTest {

    @Test
    public void theFeedRefreshesAndLoadsTheNextPageAtItsEnd() throws Exception {
        HealthFeedListActivity feed = feed();
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        pull(feed.findViewById(R.id.refreshLayout));
        // After the pull-to-refresh the first page holds 9 rows.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 9);
        // A scroll far past the end reaches the last row, which asks for the next page.
        list.scrollBy(0, 100_000);
        // The end reached again while the next page loads asks for it only once, so its rows show once.
        list.scrollBy(0, -1);
        // Waits for the background tasks started so far, so the next page's response has come in.
        awaitStartedTasks();
        waitFor("the second page", () -> list.getAdapter().getItemCount() > 9);
        // Exactly 12 rows means the next page was added once; a second request would have added
        // its rows again.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void anArticleIsReadLikedAndShared() throws Exception {
        HealthFeedListActivity feed = feed();
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Opens the first article, 412, in its detail screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        HealthFeedDetailActivity article = next(HealthFeedDetailActivity.class);
        // The server's count is read before the like, so the like can be checked as one more.
        int likes = serverLikes(feed, 412);
        assertEquals("Daily checks that prevent infections and ulcers.",
                ((TextView) article.findViewById(R.id.descTv)).getText().toString());
        click(article, R.id.likeRadio);
        // The like is recorded locally as a UserLikes row for the article with a count of 1.
        waitFor("the like", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                UserLikes like = realm.where(UserLikes.class).equalTo("artId", 412).findFirst();
                return like != null && like.getLikes() == 1;
            }
        });
        assertEquals(likes + 1, serverLikes(feed, 412));
        click(article, R.id.shareRadio);
        // The share goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the article's id, art_id=412.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("art_id=412"));
    }

    @Test
    public void aLikeFromTheListShowsCheckedAndCountsOnceAsTheServerRefusesASecond() throws Exception {
        HealthFeedListActivity feed = feed();
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        SwipeRefreshLayout refresh = feed.findViewById(R.id.refreshLayout);
        int likes = serverLikes(feed, 412);
        // The expected label is the likes string with the new count in brackets; with 5 likes on
        // the server it reads "<likes> (6)".
        String liked = feed.getString(R.string.likes) + " (" + (likes + 1) + ")";
        like(list).performClick();
        waitFor("the like", () -> like(list).getText().toString().equals(liked));
        assertTrue(((CompoundButton) like(list)).isChecked());
        like(list).performClick();
        // The second tap shows the refresh indicator while its request runs; the indicator
        // stopping means the refusal came back.
        waitFor("the refused like", () -> !refresh.isRefreshing());
        // After the refused second like, the server, the label and the local count all still show
        // a single like.
        assertEquals(likes + 1, serverLikes(feed, 412));
        assertEquals(liked, like(list).getText().toString());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(1, realm.where(UserLikes.class).equalTo("artId", 412).findFirst().getLikes());
        }
    }

    /** The like button of the first article. */
    private static TextView like(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likeRadio);
    }

    @Test
    public void leavingTheAuthorsProfileBeforeItArrivesFromTheServerDoesNotCrash() throws Exception {
        RecyclerView list = feed().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // A slow network: the app's requests wait until the user has left the profile.
        CountDownLatch slowNetwork = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time in order, so this blocked task holds back every
        // AsyncTask the profile starts until the latch opens.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                slowNetwork.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // Tapping the author's area of the first article opens the author's profile.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.docLinear).performClick();
        leave(next(FeedDocProfileActivity.class));
        // Releasing the latch lets the held requests run and finish after the profile is gone.
        slowNetwork.countDown();
        awaitStartedTasks();
        // Running the main looper delivers their results; a callback that touches the left profile
        // would throw here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the program's start, the feed list showing the article the log-in stored. */
    private static HealthFeedListActivity feed() throws Exception {
        click(loggedIn(), R.id.feedLinear);
        HealthFeedListActivity feed = next(HealthFeedListActivity.class);
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        // The article stored at log-in shows without a refresh.
        waitFor("the stored article", () -> list.getAdapter().getItemCount() > 0);
        return feed;
    }

    /** The article's likes on the server, read through the app's own client. */
    private static int serverLikes(HealthFeedListActivity app, int artId) throws Exception {
        // Only page 1 of the feed is read, so the article must be on that page or the test fails.
        JSONArray articles = new JSONObject(AppConstants.getApiServiceHandle().patHealthFeed()
                .setUsername(Preference.userMobile(app)).setSessionKey(Preference.userToken(app)).setPage(1)
                .executeUnparsed().parseAsString()).getJSONArray("articles");
        for (int i = 0; i < articles.length(); i++) {
            if (articles.getJSONObject(i).getInt("art_id") == artId) {
                return articles.getJSONObject(i).getInt("likes");
            }
        }
        throw new AssertionError("no article " + artId);
    }
}
