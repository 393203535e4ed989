package app.card.network.api;

import app.network.model.ApiResponse;
import app.network.model.CardSession;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit interface grouping card registration / lifecycle endpoints.
 *
 * This interface includes operations to register, reactivate and delete
 * a card on the remote service. The register and reactivate endpoints are
 * form-url-encoded, and all results come wrapped in ApiResponse.
 */
public interface CardRegistrationApi {

        /**
         * Delete a card.
         *
         * DELETE /v1/card/{cardNumber}
         *
         * @param cardNumber Path parameter identifying the card to delete.
         * @return Call that returns a Boolean wrapped in ApiResponse.
         */
        @DELETE("v1/card/{cardNumber}")
        Call<ApiResponse<Boolean>> deleteCard(
                    @Path("cardNumber") String cardNumber
        );

        /**
         * Register a new card.
         *
         * POST (form-url-encoded) /v1/register/{cardNumber}
         *
         * @param cardNumber  Path identifier for the card.
         * @param cid         Form field "cid".
         * @param ciHash      Form field "ciHash".
         * @param serviceCode Form field "serviceCode".
         * @return Call producing ApiResponse with the CardSession payload.
         */
        @FormUrlEncoded
        @POST("v1/register/{cardNumber}")
        Call<ApiResponse<CardSession>> registerCard(
                    @Path("cardNumber") String cardNumber,
                    @Field("cid") String cid,
                    @Field("ciHash") String ciHash,
                    @Field("serviceCode") String serviceCode
        );

        /**
         * Reactivate an existing card registration.
         *
         * PUT (form-url-encoded) /v1/register/{cardNumber}/reactivate
         *
         * @param cardNumber Path identifier for the card.
         * @param ciHash     Form field "ciHash".
         * @return Call producing ApiResponse with the CardSession payload.
         */
        @FormUrlEncoded
        @PUT("v1/register/{cardNumber}/reactivate")
        Call<ApiResponse<CardSession>> reactivateCard(
                @Path("cardNumber") String cardNumber,
                @Field("ciHash") String ciHash
        );
}
