package ad.view.action;

/**
 * Footer holder at the end of the reward page chain; it looks up no views of its own.
 */
public class AdFooterPlugin extends AdViewHolder {
}
