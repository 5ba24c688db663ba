/*
 * Declares Retrofit suspend calls that list drafts, cancel a subscription by checkout id, and
 * unpublish or delete a draft by its id.
 */
package at.is24.mobile.offer.api

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OfferApi {
  @GET("/ppa/draft/v3")
  suspend fun getDrafts(): List<Draft>

  /**
   * Keyed by checkoutId, not by draft id.
   */
  @POST("/api/payment/subscriptions/{checkoutId}/cancel")
  suspend fun cancelSubscription(
    @Path("checkoutId") checkoutId: String,
  )

  @POST("/ppa/draft/{draftId}/unpublish")
  suspend fun unpublishDraft(
    @Path("draftId") draftId: String,
  )

  @DELETE("/ppa/draft/{draftId}")
  suspend fun deleteDraft(
    @Path("draftId") draftId: String,
  )
}
