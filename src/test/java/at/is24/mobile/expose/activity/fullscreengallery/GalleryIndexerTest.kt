package at.is24.mobile.expose.activity.fullscreengallery

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GalleryIndexerTest {

  // images 0..3 with an ad at list position 3: image 3 sits at position 4
  private val indexer = GalleryIndexer().apply {
    saveIndexPosition(0, 0)
    saveIndexPosition(1, 1)
    saveIndexPosition(2, 2)
    saveIndexPosition(3, 4)
  }

  @Test
  fun `the gallery result is the image index of the last scroll position`() {
    assertEquals(4, indexer.getScrollPosition(3))
    assertNull(indexer.getScrollPosition(7))

    indexer.saveLastKnownScrollPosition(4)
    assertEquals(3, indexer.findBestGalleryIndex())

    // scrolled onto the ad: the last image index seen stays the result
    indexer.saveLastKnownScrollPosition(3)
    assertEquals(3, indexer.findBestGalleryIndex())
  }

  @Test
  fun `without any image index seen the scroll position is the result`() {
    assertEquals(0, GalleryIndexer().findBestGalleryIndex())
    assertEquals(5, GalleryIndexer().apply { saveLastKnownScrollPosition(5) }.findBestGalleryIndex())
  }
}
