/*
 * Declares no methods of its own and adds nothing to LifecycleObserver.
 */
package at.is24.mobile.offer.mylistings;

import androidx.lifecycle.LifecycleObserver;

public interface MyListingInteractionListener extends LifecycleObserver {}
