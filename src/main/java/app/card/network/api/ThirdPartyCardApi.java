package app.card.network.api;

import app.network.model.ApiResponse;
import app.network.model.CardEnrollmentData;
import app.network.model.PayloadRequest;

import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface describing third-party card operations.
 *
 * Endpoints exposed:
 *  - register / delete third-party cards
 *  - decode third-party payloads
 *  - fetch list of third-party cards for a primary card
 *  - register manual-type third-party cards
 *
 */
public interface ThirdPartyCardApi {

        /**
         * Fetch all registered third-party cards for a given card.
         *
         * Mapping:
         *  GET /v1/third-party-card/{cardNumber}
         *
         * Returns a Call that produces ApiResponse wrapping a list of PayloadRequest.
         */
        @GET("v1/third-party-card/{cardNumber}")
        Call<ApiResponse<List<PayloadRequest>>> getThirdPartyCards(
                @Path("cardNumber") String cardNumber
        );

        /**
         * Delete a registered third-party card.
         *
         * Mapping:
         *  DELETE /v1/third-party-card/{cardNumber}/{thirdPartyCardNumber}
         *
         * Returns a Call that produces an ApiResponse wrapping Unit.
         */
        @DELETE("v1/third-party-card/{cardNumber}/{thirdPartyCardNumber}")
        Call<ApiResponse<Unit>> deleteThirdPartyCard(
                    @Path("cardNumber") String cardNumber,
                    @Path("thirdPartyCardNumber") String thirdPartyCardNumber
        );

        /**
         * Decode a third-party payload.
         *
         * Mapping:
         *  GET /v1/third-party-card/{cardNumber}/{thirdPartyNumber}/payload/decode
         *
         * Query params:
         *  - payload: payload to decode.
         *
         * Returns a Call producing ApiResponse wrapping CardEnrollmentData (decoded result).
         */
        @GET("v1/third-party-card/{cardNumber}/{thirdPartyNumber}/payload/decode")
        Call<ApiResponse<CardEnrollmentData>> decodeThirdPartyPayload(
                @Path("cardNumber") String cardNumber,
                @Path("thirdPartyNumber") String thirdPartyNumber,
                @Query("payload") String epData
        );

        /**
         * Register a third-party card using form-encoded fields.
         *
         * Mapping:
         *  POST (form-urlencoded) /v1/third-party-card/{cardNumber}
         *
         * Form fields:
         *  - configData (form field)
         *  - epData (form field)
         *
         * Returns a Call producing ApiResponse wrapping the registered PayloadRequest.
         */
        @FormUrlEncoded
        @POST("v1/third-party-card/{cardNumber}")
        Call<ApiResponse<PayloadRequest>> registerThirdPartyCard(
                @Path("cardNumber") String cardNumber,
                @Field("configData") String configData,
                @Field("epData") String epData
        );

        /**
         * Register a "manual" third-party type entry.
         *
         * Mapping:
         *  POST (form-urlencoded) /v1/third-party-card/{cardNumber}/manual-type
         *
         * Form fields:
         *  - issuer: issuer (form field)
         *  - thirdPartyCardNumber: third-party card number (form field)
         *
         * Returns a Call producing ApiResponse wrapping the resulting PayloadRequest.
         */
        @FormUrlEncoded
        @POST("v1/third-party-card/{cardNumber}/manual-type")
        Call<ApiResponse<PayloadRequest>> registerManualType(
                @Path("cardNumber") String cardNumber,
                @Field("issuer") String issuer,
                @Field("thirdPartyCardNumber") String thirdPartyCardNumber
        );
}
