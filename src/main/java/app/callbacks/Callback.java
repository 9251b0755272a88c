package app.callbacks;

/**
 * A task the app posts to a Handler (AdsInitTask and the like).
 */
public interface Callback extends Runnable {
}
