/*
 * Groups the menu and footer presenters, the navigator, the image loader, the transition cache and
 * the section adapter, so that expose details views get them as one value.
 */
package at.is24.mobile.expose.activity

import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.expose.footer.ExposeBottomContactFooterPresenter
import at.is24.mobile.expose.header.MenuPresenterCollapsible
import at.is24.mobile.nav.Navigator

internal class ExposeDetailsViewFactory(
    val menuPresenter: MenuPresenterCollapsible,
    val footerPresenter: ExposeBottomContactFooterPresenter,
    val navigator: Navigator,
    val imageLoader: ImageLoader,
    val transitionCache: ExposeDetailsTransitionCache,
    val sectionAdapter: ExposeSectionAdapter,
)
