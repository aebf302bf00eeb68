/*
 * Sends a tap on the seat layout to the presenter's handleClick, passing fixed arguments and the
 * tapped view.
 */
package ads.interstitial.view;

import android.view.View;

public final class SeatClickListener implements View.OnClickListener {

    public final SeatAdView owner;

    public SeatClickListener(SeatAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.adPresenter.handleClick("1",
                "15", true, "1", v);
    }

}
