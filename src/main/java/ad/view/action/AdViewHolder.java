/*
 * Each lifecycle step reaches every holder in the tree exactly once. The private dispatch runs a
 * holder's own hook with dispatching set, so the base hook body does not forward, and dispatch
 * then forwards to the children itself. Called from outside, dispatching is false and the base
 * hook forwards through dispatchChildren. Binding is one-shot per holder and always goes parent
 * first, then children in insertion order.
 */
package ad.view.action;

import android.view.View;

import java.util.ArrayList;

/**
 * A node of an ad view tree. bindView(root) runs the view hook findViews, bindAd(handler) the ad
 * hook bindData, each on this holder and then on its children; a child added later is bound at
 * once. The lifecycle calls onPause, onResume, onStop, onDestroy and onAdShown, made on the root,
 * run that hook on each holder of the tree: the base body of each passes the step on to the
 * children, so a root that overrides one calls super to reach them.
 */
public class AdViewHolder {
    private static final int PAUSE = 0;
    private static final int RESUME = 1;
    private static final int STOP = 2;
    private static final int DESTROY = 3;
    private static final int SHOWN = 4;

    /**
     * Insertion order is the order of binding and of every lifecycle pass.
     */
    public final ArrayList<AdViewHolder> children = new ArrayList<>();
    public View rootView;
    public AdActionHandler adHandler;
    public boolean viewBound;
    public boolean adBound;
    /**
     * True only while dispatch runs this holder's own hook; it stops the base hook from forwarding
     * a second time.
     */
    private boolean dispatching;

    public void append(AdViewHolder child) {
        children.add(child);
        // A child added after binding catches up at once with the same root and handler, so late
        // children are not left unbound.
        if (viewBound) {
            child.bindView(rootView);
        }
        if (adBound) {
            child.bindAd(adHandler);
        }
    }

    public void bindView(View root) {
        // A second call is ignored even with another root; bindAd behaves the same way.
        if (viewBound) {
            return;
        }
        rootView = root;
        viewBound = true;
        // The holder's own hook runs before its children's, so a parent's views are looked up
        // first.
        findViews();
        for (int i = 0; i < children.size(); i++) {
            children.get(i).bindView(root);
        }
    }

    public void bindAd(AdActionHandler handler) {
        if (adBound) {
            return;
        }
        adHandler = handler;
        adBound = true;
        bindData();
        for (int i = 0; i < children.size(); i++) {
            children.get(i).bindAd(handler);
        }
    }

    private void dispatch(int step) {
        dispatching = true;
        try {
            switch (step) {
                case PAUSE:
                    onPause();
                    break;
                case RESUME:
                    onResume();
                    break;
                case STOP:
                    onStop();
                    break;
                case DESTROY:
                    onDestroy();
                    break;
                // Any other step value, in practice SHOWN, runs onAdShown.
                default:
                    onAdShown();
                    break;
            }
        } finally {
            // Clearing the flag in finally, even if a hook throws, lets a later direct call on
            // this holder forward again.
            dispatching = false;
        }
        // Forwarding happens here whether or not an overriding hook called super.
        dispatchChildren(step);
    }

    private void dispatchChildren(int step) {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).dispatch(step);
        }
    }

    public void findViews() {
    }

    public void bindData() {
    }

    public void onReady() {
    }

    public void onPause() {
        // Example: the app calls root.onPause() with dispatching false, so each child gets
        // dispatch(PAUSE); inside it the child's own onPause sees true and leaves forwarding to
        // dispatch.
        if (!dispatching) {
            dispatchChildren(PAUSE);
        }
    }

    public void onResume() {
        if (!dispatching) {
            dispatchChildren(RESUME);
        }
    }

    public void onStop() {
        if (!dispatching) {
            dispatchChildren(STOP);
        }
    }

    public void onDestroy() {
        if (!dispatching) {
            dispatchChildren(DESTROY);
        }
    }

    public void onAdShown() {
        if (!dispatching) {
            dispatchChildren(SHOWN);
        }
    }
}
