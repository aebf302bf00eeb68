/*
 * onTick receives the milliseconds left as a long, and onFinish takes no arguments.
 */
package app.webview;

public interface CountdownListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
