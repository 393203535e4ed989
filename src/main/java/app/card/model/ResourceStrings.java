/*
 * Holds fixed channel ids and user-visible channel names as constants.
 */
package app.card.model;

/**
 * The notification channels of the EV card: the power save warning, the foreground service and
 * the rooted-device warning, which is posted on the channel it creates.
 */
public final class ResourceStrings {
    public static final String POWER_SAVE_CHANNEL_ID = "ev_card_power_save";
    public static final String POWER_SAVE_CHANNEL_NAME = "EV card power save";
    public static final String SERVICE_CHANNEL_ID = "ev_card_service";
    public static final String SERVICE_CHANNEL_NAME = "EV card service";
    public static final String CHANNEL_ID = "ev_card_security";
    public static final String CHANNEL_NAME = "EV card security";
    /**
     * An alias of CHANNEL_ID, so both name the same security channel.
     */
    public static final String NOTIFICATION_CHANNEL = CHANNEL_ID;

    /**
     * Private, so the class is never instantiated and serves only as a holder of constants.
     */
    private ResourceStrings() {
    }
}
