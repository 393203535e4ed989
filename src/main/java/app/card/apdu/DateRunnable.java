package app.card.apdu;

import java.util.Date;

/**
 * Shared stateless instance, so every run call behaves identically.
 */
final class DateRunnable implements Runnable {
    public static final DateRunnable INSTANCE = new DateRunnable();

    @Override
    public final void run() {
        new Date(); // the created date is discarded
    }
}
