package app.card.network.api;

import app.network.model.ApiResponse;
import app.network.model.CardDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit interface for Card-related endpoints.
 *
 * Exposes a single operation to fetch a card by its number. The path uses a
 * version prefix `v1` and accepts the card number as a path parameter.
 */
public interface CardApi {

        /**
         * Fetch a card by its number.
         *
         * GET /v1/card/{cardNumber}
         *
         * @param cardNumber Path parameter identifying the card.
         * @return Retrofit Call producing an ApiResponse wrapping the parsed CardDetails.
         */
        @GET("v1/card/{cardNumber}")
        Call<ApiResponse<CardDetails>> fetchCard(
                        @Path("cardNumber") String cardNumber
        );
}
