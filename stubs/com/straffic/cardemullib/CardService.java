package com.straffic.cardemullib;

/**
 * Stand-in for the outside card emulation library's CardService (not to be had): it keeps the
 * listener and the payment screen check that the app registers, and hands the library's events to
 * them.
 */
public final class CardService {
    public interface OnPaymentCancelListener {
        void onPaymentCancel();

        void onPaymentSetting();
    }

    public interface PaymentScreenChecker {
        boolean isPaymentScreen();
    }

    private static OnPaymentCancelListener cancelListener;
    private static PaymentScreenChecker screenChecker;

    private CardService() {
    }

    public static void setOnPaymentCancelListener(OnPaymentCancelListener listener) {
        cancelListener = listener;
    }

    public static void setPaymentScreenChecker(PaymentScreenChecker checker) {
        screenChecker = checker;
    }

    /** A payment was cancelled at the terminal: the listener hears of it on a payment screen. */
    public static void cancelPayment() {
        if (cancelListener != null && (screenChecker == null || screenChecker.isPaymentScreen())) {
            cancelListener.onPaymentCancel();
        }
    }

    /** The user asked for the payment settings. */
    public static void openPaymentSetting() {
        if (cancelListener != null) cancelListener.onPaymentSetting();
    }
}
