/*
 * Drives reward ads from the base class through the SDK and checks what an app would see: the
 * listener's log, the page's views and the shadow player's state. Time passes only in idle(), so
 * each assertion sits at a known point on a 10 s video whose reward comes at 5 s. The error cases
 * expect 20004 for an empty video URL, 20009 for an expired ad and 20006 when no usable activity
 * is found. Two tests check that a closed page or a destroyed ad calls the listener no more.
 */
package sdk.reward.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevo.yhcadsdk.AdTestSupport;
import com.ixtevo.yhcadsdk.R;
import com.ixtevo.yhcadsdk.sdk.base.api.ads.YHCRewardVideoAd;
import com.ixtevo.yhcadsdk.sdk.core.rewardvideo.RewardVideoAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.List;

import ad.reward.view.PlayingViewHolder;
import ads.creative.proto.ActionType;
import ads.creative.proto.AdConfig;

/** Showing a reward video loaded from the ad-server stand-in: play, reward, complete, close, errors. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoShowTest extends RewardAdTestBase {

    @Test
    public void playsToTheRewardAndTheEndCard() throws IOException {
        ActivityController<RewardVideoAdActivity> controller = show(ad(video("play"), ActionType.AT_LANDING_PAGE,
                AdConfig.getDefaultInstance(), "", 600));
        Activity page = controller.get();
        TextView tips = page.findViewById(R.id.yhcad_reward_countdown_tips);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(page)).getState());
        // show() has moved the clock only 100 ms, so the tip still gives the full 5 s wait.
        assertEquals("5秒后可领奖励", tips.getText().toString());
        assertEquals(List.of("show"), log);

        page.findViewById(R.id.yhcad_reward_voice_selector).performClick();
        // The volume is checked with no idle after the click, so muting happens inside the click
        // handler.
        assertEquals(0f, shadowOf(player(page)).getLeftVolume(), 0f);

        idle(2_000);
        // At 2.1 s the tip may read 4 or 3, depending on where the page's one-second ticks fall
        // against the idle steps, so both are accepted.
        assertTrue(tips.getText().toString().matches("[34]秒后可领奖励"));
        assertEquals(List.of("show"), log);
        idle(5_000);
        // At 7.1 s the 5 s wait has passed: the reward has come exactly once, and complete has not
        // come yet.
        assertEquals(List.of("show", "reward true 0"), log);
        assertEquals(View.VISIBLE, page.findViewById(R.id.yhcad_reward_countdown_layout).getVisibility());

        idle(4_000);
        // At 11.1 s the 10 s video has ended; completion shows the end card and hides the bottom
        // bar.
        assertEquals(List.of("show", "reward true 0", "complete"), log);
        assertEquals(View.VISIBLE, page.findViewById(R.id.yhcad_reward_play_end_container).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.yhcad_reward_bottom_container).getVisibility());

        // After the reward, back leaves at once, without the retention dialog.
        page.onBackPressed();
        idle(100);
        assertTrue(page.isFinishing());
        assertEquals("close", log.get(log.size() - 1));
        controller.destroy();
    }

    @Test
    public void closeBeforeTheRewardAsksToStayAndExitCloses() throws IOException {
        ActivityController<RewardVideoAdActivity> controller = show(ad(video("retain"), ActionType.AT_LANDING_PAGE,
                AdConfig.getDefaultInstance(), "", 600));
        Activity page = controller.get();
        idle(2_000);
        // At 2 s, still before the 5 s reward, closing opens a dialog instead of finishing the
        // page.
        page.findViewById(R.id.yhcad_reward_playing_close_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String left = ((TextView) page.findViewById(R.id.yhcad_reward_countdown_tips)).getText().toString().replace("秒后可领奖励", "");
        // The number of seconds the dialog names must equal the number left on the tip; left holds
        // just those digits.
        assertEquals("再看" + left + "秒可领奖励", ((TextView) dialog.findViewById(R.id.yhcad_reward_retention_text)).getText().toString());
        assertFalse(page.isFinishing());

        dialog.findViewById(R.id.yhcad_reward_retention_exit_btn).performClick();
        idle(100);
        assertTrue(page.isFinishing());
        controller.destroy();
        TextView tips = page.findViewById(R.id.yhcad_reward_countdown_tips);
        String shown = tips.getText().toString();
        // Another 10 s would pass both the reward and the video's end if anything on the closed
        // page still ran.
        idle(10_000);
        assertEquals(List.of("show", "close"), log);
        // The countdown went with the page: it neither ticked nor reached the reward.
        assertEquals(shown, tips.getText().toString());
    }

    @Test
    public void aVideoWithoutUrlFailsWithVideoError() throws IOException {
        ActivityController<RewardVideoAdActivity> controller = show(ad("", ActionType.AT_LANDING_PAGE,
                AdConfig.getDefaultInstance(), "", 600));
        assertTrue(log.contains("error 20004"));
        assertFalse(log.contains("reward true 0"));
        controller.destroy();
    }

    @Test
    public void anExpiredAdOrNoActivityOpensNoPage() throws IOException {
        // Only this ad has expireSeconds 0; the second ad stays valid for the null-activity case.
        YHCRewardVideoAd expired = load(ad(video("expired"), ActionType.AT_LANDING_PAGE, AdConfig.getDefaultInstance(), "", 0));
        YHCRewardVideoAd ad = load(ad(video("noactivity"), ActionType.AT_LANDING_PAGE, AdConfig.getDefaultInstance(), "", 600));
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity host = controller.get();
        expired.showRewardVideoAd(host);
        // The error is logged without any idle, so the expiry check answers inside
        // showRewardVideoAd itself.
        assertEquals(List.of("error 20009"), log);
        assertNull(shadowOf(host).getNextStartedActivity());

        // No activity given and the tracked one (the host) is finishing.
        log.clear();
        host.finish();
        ad.showRewardVideoAd(null);
        idle(100);
        assertEquals(List.of("error 20006"), log);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aPlayerErrorHidesTheLoadingAndGrantsNoReward() throws IOException {
        String url = AdTestSupport.server().baseUrl() + "/broken.mp4";
        // No media info is registered for this URL; setting it as the data source throws this
        // IOException instead.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("no such video"));
        ActivityController<RewardVideoAdActivity> controller = show(ad(url, ActionType.AT_LANDING_PAGE,
                AdConfig.getDefaultInstance(), "", 600));
        Activity page = controller.get();
        // 12 s is past both the 5 s reward and the 10 s length a working video would have, so
        // neither can still be pending.
        idle(12_000);
        assertEquals(View.GONE, page.findViewById(R.id.yhcad_reward_loading).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.yhcad_reward_countdown_layout).getVisibility());
        assertFalse(log.contains("reward true 0") || log.contains("complete"));
        controller.destroy();
    }

    @Test
    public void aShowErrorPostedBeforeDestroyCallsNoOne() throws IOException {
        YHCRewardVideoAd ad = load(ad(video("destroyed"), ActionType.AT_LANDING_PAGE, AdConfig.getDefaultInstance(), "", 600));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.finish();
        ad.showRewardVideoAd(null);
        // destroy() comes before the idle, so the show error is still unhandled when the ad is
        // destroyed, and it must reach no listener.
        ad.destroy();
        idle(100);

        ad.setRewardAdInteractionListener(listener());
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A new listener is set and the network is removed before this show; the ad is destroyed
        // again before the idle, and whatever outcome follows must reach no one either.
        ad.showRewardVideoAd(Robolectric.buildActivity(Activity.class).setup().get());
        ad.destroy();
        idle(100);
        assertEquals(List.of(), log);
    }

    @Test
    public void aPlayingHolderBindsWithoutARewardAd() {
        // With null given both to the constructor and to bindAd, the holder still binds, and its
        // video area fills the parent's height.
        PlayingViewHolder holder = new PlayingViewHolder(null);
        holder.bindView(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.yhcad_r_act, null));
        holder.bindAd(null);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, holder.videoLayout.getLayoutParams().height);
    }
}
