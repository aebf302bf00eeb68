/*
 * Clickable text span that passes clicks to a given listener. It draws the linked text in light
 * grey without an underline, replacing the default link style.
 */
package ad.feed.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickSpan extends ClickableSpan {
    public final View.OnClickListener listener;

    public LinkClickSpan(final View.OnClickListener clickListener) {
        super();
        this.listener = clickListener;
    }

    @Override
    public final void onClick(final View v) {
        this.listener.onClick(v);
    }

    @Override
    public final void updateDrawState(final TextPaint ds) {
        ds.setColor(Color.parseColor("#C2C2C2"));
        ds.setUnderlineText(false);
    }
}
