/*
 * Checks that Glide, set up through the app's module, loads online-scaling pictures at the
 * target's size instead of the size written in the URL.
 */
package at.is24.mobile.common.image

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class IS24GlideModuleTest {

  /**
   * Glide keeps a process-wide instance; tearing it down lets each test build a fresh one.
   */
  @After fun tearDown() = Glide.tearDown()

  /** Glide takes the app's module, whose loader asks the picture server for the target's size. */
  @Test
  fun onlineScalingPicturesLoadAtTheTargetSize() {
    // The w=10 in this URL must be replaced by the requested width.
    val model = OnlineScalingImageUrlProvider("https://pictures.example/a.jpg?q=70&w=10")
    @Suppress("UNCHECKED_CAST")
    val loader = Glide.get(ApplicationProvider.getApplicationContext<Context>()).registry
      .getModelLoaders(model).single() as ModelLoader<OnlineScalingImageUrlProvider, *>
    // A target of 300 by 200 becomes w=300 and an added h=200, while q=70 stays.
    val url = loader.buildLoadData(model, 300, 200, Options())!!.sourceKey as GlideUrl
    assertEquals("https://pictures.example/a.jpg?q=70&w=300&h=200", url.toStringUrl())
  }
}
