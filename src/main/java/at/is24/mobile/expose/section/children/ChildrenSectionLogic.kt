package at.is24.mobile.expose.section.children

import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.nav.NoNavControllerNavigator

class ChildrenSectionLogic(
    private val navigator: NoNavControllerNavigator,
    private val criteriaMapper: ExposeCriteriaMapper,
    private val exposeReferrer: ExposeReferrer,
    private val resources: StringResourceLoader,
) {

    /**
     * Keeps input order and caps the result at 10 items; shorter input passes through whole, and
     * empty input gives an empty list.
     */
    fun transformGroup(childExposes: ArrayList<Expose>): ArrayList<ChildSectionAdapterItem> {
        val items = childExposes
            .take(MAXIMUM_SHOWN_CHILDREN)
            .map { ChildSectionAdapterItem(criteriaMapper.mapToChildExpose(it)) }

        // Copied into an ArrayList because the signature requires ArrayList rather than List.
        return ArrayList(items)
    }

    private companion object {
        const val MAXIMUM_SHOWN_CHILDREN = 10
    }
}
