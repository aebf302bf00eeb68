/*
 * An activity shell that hands its work to a page object chosen by subclasses. onCreate and
 * onNewIntent read the "proxy_type" intent extra (default 3), ask createProxy for a
 * BaseActivityPage and point that page back at this activity. Back presses and the create, resume,
 * pause and destroy callbacks are forwarded to the page. Key events are routed through the page's
 * activity to the callSuper helpers, so the framework's default key handling still runs.
 */
package app.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;

public abstract class BaseProxyActivity extends Activity {
    /**
     * A constant true, so the assertion branches in onCreate and onNewIntent never throw and a
     * null page is tolerated.
     */
    private static final boolean ASSERTIONS_DISABLED = true;
    /**
     * The current page. It is replaced on each new intent and is null when createProxy returns
     * null; in that case the key callbacks fall back to plain activity behavior.
     */
    public BaseActivityPage mProxy;

    /**
     * Subclasses map the proxy type to a page; returning null leaves the activity running without
     * a page.
     */
    public abstract BaseActivityPage createProxy(int type);

    /**
     * Gives the page a way to reach the framework's back handling, because onBackPressed here only
     * forwards to the page.
     */
    public final void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public final boolean callSuperOnKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    public final boolean callSuperOnKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onBackPressed() {
        // The framework back action never runs from here. With a page, the page decides whether to
        // call callSuperOnBackPressed; without one, a back press does nothing.
        if (this.mProxy != null) {
            this.mProxy.onBackPressed();
        }
    }

    @Override
    public final void onChildTitleChanged(Activity childActivity, CharSequence title) {
        super.onChildTitleChanged(childActivity, title);
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The page is created and given its activity before super.onCreate, so it already exists
        // while the framework creates the activity. Type 3 is used when the extra is absent.
        this.mProxy = createProxy(getIntent().getIntExtra("proxy_type", 3));
        if (this.mProxy != null) {
            this.mProxy.activity = this;
        }
        // Because the flag is true this branch is always taken. The page's own onCreate runs only
        // after the framework's onCreate has returned.
        if (ASSERTIONS_DISABLED || this.mProxy != null) {
            super.onCreate(savedInstanceState);
            if (this.mProxy != null) {
                this.mProxy.onCreate();
                return;
            }
            return;
        }
        throw new AssertionError();
    }

    @Override
    public final void onDestroy() {
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
        // Framework teardown runs first and the page's onDestroy after it; onPause and onResume
        // use the same order.
        super.onDestroy();
        if (this.mProxy != null) {
            this.mProxy.onDestroy();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.mProxy != null) {
            // The page's activity is expected to be this class, and any other activity type
            // throws. The event then goes to callSuperOnKeyDown, which reaches the framework
            // default directly.
            Activity activity = this.mProxy.activity;
            if (!(activity instanceof BaseProxyActivity)) {
                throw new RuntimeException(this.mProxy.activity + " must be BaseProxyActivity or BaseProxyFragmentActivity");
            }
            return ((BaseProxyActivity) activity).callSuperOnKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calls the framework's onKeyDown directly, because calling onKeyDown on the activity would
     * re-enter the override above and recurse.
     */
    public final boolean callSuperOnKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (this.mProxy != null) {
            Activity activity = this.mProxy.activity;
            if (!(activity instanceof BaseProxyActivity)) {
                throw new RuntimeException(this.mProxy.activity + " must be BaseProxyActivity or BaseProxyFragmentActivity");
            }
            return ((BaseProxyActivity) activity).callSuperOnKeyLongPress(keyCode, event);
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.mProxy != null) {
            Activity activity = this.mProxy.activity;
            if (!(activity instanceof BaseProxyActivity)) {
                throw new RuntimeException(this.mProxy.activity + " must be BaseProxyActivity or BaseProxyFragmentActivity");
            }
            return ((BaseProxyActivity) activity).callSuperOnKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that getIntent returns the new intent's extra; the page
        // built below replaces the reference to the previous one.
        setIntent(intent);
        this.mProxy = createProxy(getIntent().getIntExtra("proxy_type", 3));
        if (this.mProxy != null) {
            this.mProxy.activity = this;
        }
        if (!ASSERTIONS_DISABLED && this.mProxy == null) {
            throw new AssertionError();
        }
    }

    @Override
    public final void onPause() {
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
        super.onPause();
        if (this.mProxy != null) {
            this.mProxy.onPause();
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onResume() {
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
        super.onResume();
        if (this.mProxy != null) {
            this.mProxy.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
        super.onSaveInstanceState(outState);
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onStart() {
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
        super.onStart();
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onStop() {
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
        super.onStop();
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (this.mProxy != null) {
            this.mProxy.getClass();
        }
    }
}
