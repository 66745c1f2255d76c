package app.network;

/**
 * Marks the receiver that ApiCallback reports to.
 */
public interface ResultReceiver {
}
