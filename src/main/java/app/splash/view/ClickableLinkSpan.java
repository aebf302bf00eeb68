/*
 * ClickableSpan that hands clicks on its text range to a wrapped View.OnClickListener. It draws
 * that range in its own color with no underline.
 */
package app.splash.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final View.OnClickListener listener;

    public ClickableLinkSpan(View.OnClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onClick(View widget) {
        // The wrapped listener is dereferenced directly, so it must be non-null. It receives the
        // widget that hosts the text.
        listener.onClick(widget);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor(""));
        ds.setUnderlineText(false);
    }
}
