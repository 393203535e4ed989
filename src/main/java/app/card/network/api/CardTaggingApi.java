package app.card.network.api;

import app.network.model.ApiResponse;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface for tagging-related logging endpoints.
 *
 * This interface exposes a single operation to record tagging log entries
 * for a given card. The POST uses a path parameter for the card number and
 * sends two form fields: a boolean flag and the tagged card number.
 */
public interface CardTaggingApi {

        /**
         * Log a tagging event for a card.
         *
         * POST /v1/card/{cardNumber}/tagging-log
         *
         * Form fields:
         *  - flagSelectAid: boolean flag
         *  - tagCardNo: tagged card number
         *
         * @param cardNumber    Path identifier for the card.
         * @param flagSelectAid Boolean flag sent as form field "flagSelectAid".
         * @param tagCardNo     Card number sent as form field "tagCardNo".
         * @return Call<ApiResponse<Unit>> representing the server acknowledgement.
         */
        @FormUrlEncoded
        @POST("v1/card/{cardNumber}/tagging-log")
        Call<ApiResponse<Unit>> logTagging(
                    @Path("cardNumber") String cardNumber,
                    @Field("flagSelectAid") boolean flagSelectAid,
                    @Field("tagCardNo") String tagCardNo
        );
}
