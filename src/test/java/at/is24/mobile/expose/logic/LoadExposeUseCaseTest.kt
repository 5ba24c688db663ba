/*
 * Checks how LoadExposeUseCase turns each repository result into the loading state it publishes.
 * Every case goes through load, which builds a repository that always returns the given result, a
 * paused test scope and a fixed id. It then starts either a first load or a retry, drains the
 * scope and reads the final state value.
 */
package at.is24.mobile.expose.logic

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.services.ExposeRepository
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.logic.LoadExposeUseCase.ExposeLoadingState
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import java.io.IOException
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LoadExposeUseCaseTest {

  /**
   * baseExpose is set on the use case before loading so that an Error state can carry it. The
   * retry flag picks retry() instead of load(false), and the second test relies on this to see
   * isRetry change.
   */
  private fun load(result: ExposeRepository.Result, baseExpose: Expose? = null, retry: Boolean = false): ExposeLoadingState {
    val repository = object : ExposeRepository {
      override suspend fun getOrLoadExpose(id: ExposeId) = result
    }
    // With a StandardTestDispatcher, nothing launched in this scope runs until advanceUntilIdle
    // below, so the state is read only after the load has finished.
    val scope = TestScope(StandardTestDispatcher())
    val useCase = LoadExposeUseCase(repository, ConnectivityObserver(ApplicationProvider.getApplicationContext()))
    useCase.managedCoroutineScope = scope
    useCase.exposeId = ExposeId("42")
    useCase.expose = baseExpose
    if (retry) useCase.retry() else useCase.load(false)
    scope.advanceUntilIdle()
    return useCase.exposeLoadingState.value
  }

  @Test
  fun `a found listing is published as loaded, a missing one as not found`() {
    val expose = Expose(RealEstateType.HOUSE)
    assertEquals(ExposeLoadingState.Loaded(expose), load(ExposeRepository.Result.ExposeFound(expose)))
    assertEquals(ExposeLoadingState.NotFound, load(ExposeRepository.Result.NotFound))
  }

  @Test
  fun `a failed load keeps the known base listing and marks a retry`() {
    val base = Expose(RealEstateType.HOUSE)
    val failure = IOException("down")

    // The cast throws if the state is anything but Error, which fails the test before the field
    // checks run.
    val first = load(ExposeRepository.Result.Error(failure), base) as ExposeLoadingState.Error
    assertEquals(base, first.expose)
    assertEquals(false, first.isRetry)
    assertEquals(failure, first.exception)

    val retried = load(ExposeRepository.Result.Error(failure), base, retry = true) as ExposeLoadingState.Error
    assertTrue(retried.isRetry)
  }
}
