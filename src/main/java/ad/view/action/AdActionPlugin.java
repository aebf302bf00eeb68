package ad.view.action;

/**
 * Optional action-bar holder of the reward page chain; it looks up no views of its own.
 */
public class AdActionPlugin extends AdViewHolder {
}
