/*
 * Maps an ApiException to an AppError. mapError asks a NativeCaller for an integer code for the
 * exception and builds one of three error types from it, falling back to a WrappedError if
 * anything on that path throws. translate casts its untyped argument and passes it to a
 * NativeCaller that is set up on this mapper.
 */
package com.bugfender.sdk.error.map;

import com.bugfender.sdk.internal.core.error.types.AppError;
import com.bugfender.sdk.internal.core.error.types.FailureResult;
import com.bugfender.sdk.internal.core.error.types.NotFoundException;
import com.bugfender.sdk.internal.core.error.types.ServerError;
import com.bugfender.sdk.internal.core.error.types.WrappedError;
import com.bugfender.sdk.internal.core.remote.api.error.ApiException;
import com.taltedex.NativeCaller;

public final class ErrorMapper implements ErrorTranslator<ApiException> {

    public AppError mapError(final ApiException httpException) {
        final NativeCaller nativeCaller = new NativeCaller();
        try {
            // The second argument is false only when httpException is null.
            nativeCaller.setIndex(3131, httpException instanceof ApiException,  httpException);
            // Only -1004 and -1007 select a specific type. Any other code, for example 0, ends in
            // NotFoundException.
            switch (nativeCaller.intMethod()) {
                case -1004:
                    return new ServerError(httpException.getMessage());

                case -1007:
                    return new FailureResult(httpException.getMessage());

                default:
                    return new NotFoundException(httpException);
            }
        } catch (Exception e) {
            // Any Exception thrown while setting the index, reading the code or building the
            // result is wrapped and returned, not rethrown.
            return new WrappedError(e);
        }
    }

    // Untyped entry point, resolved through the native caller
    @Override
    public AppError translate(final Object o) {
        final NativeCaller nativeCaller = new NativeCaller();
        final ApiException httpException = (ApiException) o;
        nativeCaller.setIndex(3532, this instanceof ErrorMapper, this);
        return (AppError) nativeCaller.objectMethod(httpException);
    }

}
