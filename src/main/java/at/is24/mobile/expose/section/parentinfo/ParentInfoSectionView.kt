/*
 * Display contract that the presenter calls on the main thread, one method per shown field.
 */
package at.is24.mobile.expose.section.parentinfo

import at.is24.mobile.domain.search.SearchWorld

interface ParentInfoSectionView {

  fun showTitle(title: String)

  fun showAddress(address: String)

  fun showPictureUrl(url: String)

  fun showStaticBadgeForWorld(world: SearchWorld)
}
