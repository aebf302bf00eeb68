/*
 * Modal dialog shown over the reward video page when the user presses back before the page may
 * close. It sizes itself to 80% of the screen width on a transparent background. Its three buttons
 * are routed through onClick back to the RewardVideoActivityProxy held by its
 * RetentionDialogListener. Only the exit button ends the page; the other two just dismiss the
 * dialog and leave the page open.
 */
package ad.display;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixtevo.yhcadsdk.R;

import ad.wrapper.AdDispatcher;
import sdk.reward.callback.AdCloseTask;
import sdk.reward.callback.RewardVideoAd;

public final class RetentionDialog extends Dialog implements View.OnClickListener {
    /**
     * May be null; in that case every button only dismisses the dialog.
     */
    public final RetentionDialogListener callback;

    public RetentionDialog(Context context, RetentionDialogListener listener) {
        super(context, R.style.NormalDialog);
        this.callback = listener;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The close and continue buttons behave the same way: each resets the proxy's closed flag
        // and dismisses the dialog, and the activity keeps running.
        if (id == R.id.yhcad_reward_retention_dialog_close_btn) {
            RetentionDialogListener listener = this.callback;
            if (listener != null) {
                RewardVideoActivityProxy proxy = listener.proxy;
                proxy.closed = false;
                proxy.rewardResult.getClass();
            }
            dismiss();
        } else if (id == R.id.yhcad_reward_retention_continue_btn) {
            RetentionDialogListener listener = this.callback;
            if (listener != null) {
                RewardVideoActivityProxy proxy = listener.proxy;
                proxy.closed = false;
                proxy.rewardResult.getClass();
            }
            dismiss();
        } else if (id == R.id.yhcad_reward_retention_exit_btn) {
            RetentionDialogListener listener = this.callback;
            if (listener != null) {
                RewardVideoActivityProxy proxy = listener.proxy;
                proxy.closed = false;
                RewardVideoAd rewardVideoAd = proxy.rewardResult;
                if (rewardVideoAd.listener != null) {
                    AdDispatcher.getInstance().post(new AdCloseTask(rewardVideoAd));
                }
                proxy.applyExitAnimation(R.anim.yhcad_bottom_out);
                proxy.activity.finish();
                listener.proxy.rewardResult.getClass();
            }
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.yhcad_r_retention_d);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            // The width is 80% of the display width, truncated to an int: a display 1080 px wide
            // gives 864 px.
            layoutParams.width = (int) (point.x * 0.8f);
            window.setAttributes(layoutParams);
        }
        // Listeners are attached after setContentView, because findViewById needs the inflated
        // layout.
        findViewById(R.id.yhcad_reward_retention_dialog_close_btn).setOnClickListener(this);
        findViewById(R.id.yhcad_reward_retention_continue_btn).setOnClickListener(this);
        findViewById(R.id.yhcad_reward_retention_exit_btn).setOnClickListener(this);
        // Touches outside do not dismiss the dialog, and back presses are ignored below, so only
        // the three buttons close it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Empty override: the back key does nothing while the dialog is showing.
     */
    @Override
    public final void onBackPressed() {
    }
}
