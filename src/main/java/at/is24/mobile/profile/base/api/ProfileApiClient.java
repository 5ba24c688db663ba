/*
 * Declares two coroutine-style profile calls: one fetches the logged-in user's UserProfile, and
 * the other submits a UserProfile and resumes with a UserProfile.
 */
package at.is24.mobile.profile.base.api;

import at.is24.mobile.user.UserProfile;
import kotlin.coroutines.Continuation;

/**
 * ProfileRepository receives an instance through its factory.
 */
public interface ProfileApiClient {
    Object getCurrentProfileDataForLoggedInUser(Continuation<? super UserProfile> continuation);

    Object updateProfileData(UserProfile profile, Continuation<? super UserProfile> continuation);
}
