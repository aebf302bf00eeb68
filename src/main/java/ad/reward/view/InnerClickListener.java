/*
 * Forwards a click from PrivacyAdActivity to rewardAd.handleClick with empty string arguments,
 * reaching the ad through the wrapping ConfirmClickListener's owner.
 */
package ad.reward.view;

import android.view.View;

public final class InnerClickListener implements View.OnClickListener{
    public final ConfirmClickListener  owner ;
    public InnerClickListener(ConfirmClickListener  owner){
        super();
        this.owner = owner;
    }
    public final  void onClick(View v){
        owner.owner.rewardAd.handleClick("","",true,"",v);
    }
}
