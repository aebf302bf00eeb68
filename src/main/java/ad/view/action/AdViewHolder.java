package ad.view.action;

import android.view.View;

import java.util.ArrayList;

/**
 * A node of an ad view tree. bindView(root) runs the view hooks (findViews, initViews,
 * findContainer), bindAd(handler) the ad hooks (bindData, bind, bindView()), each on this holder
 * and then on its children; a child added later is bound at once. The lifecycle calls onPause,
 * onResume, onStop, onDestroy and onAdShown, made on the root, run every hook of that step (the
 * holders name them differently) on each holder of the tree.
 */
public class AdViewHolder {
    private static final int PAUSE = 0;
    private static final int RESUME = 1;
    private static final int STOP = 2;
    private static final int DESTROY = 3;
    private static final int SHOWN = 4;

    public final ArrayList<AdViewHolder> children = new ArrayList<>();
    public View itemView;
    public View rootView;
    public View view;
    public AdActionHandler ad;
    public AdActionHandler adAction;
    public AdActionHandler actionHandler;
    public AdActionHandler adHandler;
    public boolean viewBound;
    public boolean adBound;
    private boolean dispatching;

    public void append(AdViewHolder child) {
        children.add(child);
        if (viewBound) {
            child.bindView(itemView);
        }
        if (adBound) {
            child.bindAd(ad);
        }
    }

    public void addChild(AdViewHolder child) {
        append(child);
    }

    public void bindView(View root) {
        if (viewBound) {
            return;
        }
        itemView = root;
        rootView = root;
        view = root;
        viewBound = true;
        findViews();
        initViews();
        findContainer();
        for (int i = 0; i < children.size(); i++) {
            children.get(i).bindView(root);
        }
    }

    public void bindAd(AdActionHandler handler) {
        if (adBound) {
            return;
        }
        ad = handler;
        adAction = handler;
        actionHandler = handler;
        adHandler = handler;
        adBound = true;
        bindData();
        bind();
        bindView();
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
                    pauseSensors();
                    pause();
                    break;
                case RESUME:
                    onResume();
                    resumeSensors();
                    break;
                case STOP:
                    onStop();
                    onHidden();
                    onHide();
                    onAdClosed();
                    break;
                case DESTROY:
                    onDestroy();
                    release();
                    unbind();
                    onDetach();
                    break;
                default:
                    onAdShown();
                    onShow();
                    break;
            }
        } finally {
            dispatching = false;
        }
        for (int i = 0; i < children.size(); i++) {
            children.get(i).dispatch(step);
        }
    }

    public void findViews() {
    }

    public void initViews() {
    }

    public void findContainer() {
    }

    public void bindData() {
    }

    public void bind() {
    }

    public void bindView() {
    }

    public void onReady() {
    }

    public void onPause() {
        if (!dispatching) {
            dispatch(PAUSE);
        }
    }

    public void pauseSensors() {
    }

    public void pause() {
    }

    public void onResume() {
        if (!dispatching) {
            dispatch(RESUME);
        }
    }

    public void resumeSensors() {
    }

    public void onStop() {
        if (!dispatching) {
            dispatch(STOP);
        }
    }

    public void onHidden() {
    }

    public void onHide() {
    }

    public void onAdClosed() {
    }

    public void onDestroy() {
        if (!dispatching) {
            dispatch(DESTROY);
        }
    }

    public void release() {
    }

    public void unbind() {
    }

    public void onDetach() {
    }

    public void onAdShown() {
        if (!dispatching) {
            dispatch(SHOWN);
        }
    }

    public void onShow() {
    }
}
