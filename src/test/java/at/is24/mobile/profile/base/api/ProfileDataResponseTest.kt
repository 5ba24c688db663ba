/*
 * Checks how toUserProfile maps response fields: Herr, Frau and Divers become MALE, FEMALE and
 * OTHER, a missing salutation stays null, and an account type maps only when it names a known
 * value.
 */
package at.is24.mobile.profile.base.api

import at.is24.mobile.user.AccountType
import at.is24.mobile.user.Gender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProfileDataResponseTest {
  @Test
  fun salutationAndAccountTypeMapToProfile() {
    fun salutation(value: String?) = ProfileDataResponse(salutation = value).toUserProfile().salutation
    assertEquals(Gender.MALE, salutation("Herr"))
    assertEquals(Gender.FEMALE, salutation("Frau"))
    assertEquals(Gender.OTHER, salutation("Divers"))
    assertNull(salutation(null))
    assertEquals(AccountType.REALTOR, ProfileDataResponse(accountType = "REALTOR").toUserProfile().accountType)
    assertNull(ProfileDataResponse(accountType = "unknown").toUserProfile().accountType)
  }
}
