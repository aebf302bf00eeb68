/*
 * Empty marker interface that RewardVideoActivityProxy implements.
 */
package ad.display;

public interface BackPressHandler {}
