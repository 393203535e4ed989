/*
 * Checked exception wrapping a CardServiceError, whose message starts with the error code and then
 * adds the error message, or a caller's detail followed by the error message. The error and the
 * detail stay readable through getters.
 */
package com.alnoto.evcard.Exception;

import com.taltedex.Native;
import com.alnoto.tcoev.Model.CardServiceError;

public class CardServiceException extends Exception {
    private CardServiceError error;
    private String detail;

    public CardServiceException(final CardServiceError error) {
        super(error.getErrorCode() + Native.a("00003af7515914557a9ad84ebd59566374a1eb5c") + error.getErrorMessage());
        this.error = error;
        // With no separate detail given, getDetail returns the error's own message.
        this.detail = error.getErrorMessage();
    }

    public CardServiceException(final CardServiceError error, final String detail) {
        // The message holds code, detail and error message in that order, joined by fixed
        // separator strings.
        super(error.getErrorCode() + Native.a("00003a55405809aa08439482f753de4a9913c649") + detail
                + Native.a("00004046b12b69a629bcdc1ac239e2c5961f347d") + error.getErrorMessage());
        this.error = error;
        this.detail = detail;
    }


    public CardServiceError getError() {
        return error;
    }

    public String getDetail() {
        return detail;
    }
}
