/*
 * Runs five seconds after the player enters state 0 or 1; if RewardPlayerView.loading is still
 * true, it sends the same play report and event 8 as state -1.
 */
package ad.reward.view;

public final class AutoHideTask implements Runnable{
    public  final RewardPlayerView owner;
    public AutoHideTask(RewardPlayerView owner){
        super();
        this.owner= owner;
    }
    @Override
    public final  void run(){
      if (owner.loading) {
            if (owner.rewardAd == null || owner.videoView == null) {
                return;
            }
            owner.videoView.getDuration();
            owner.rewardAd.reportVideoPlay(owner.rootView, "9", owner.started);

            owner.rewardAd.reportVideoEvent(8);
        }

    }
}
