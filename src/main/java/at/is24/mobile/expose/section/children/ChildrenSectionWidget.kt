package at.is24.mobile.expose.section.children

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.nav.visible
import at.is24.mobile.ui.view.setVisibleOrGone

/**
 * The units of a project, or a unit's siblings: grouped as investment properties and units for
 * sale, ten at most each, under the group's title. From eleven rows on, the "more" button opens the
 * project's screen; no units show the hint. Taps go to the listener of the parent expose when it
 * is this unit's parent, else of the expose itself.
 */
@Composable
internal fun ChildrenSectionWidget(
    logic: ChildrenSectionLogic,
    expose: BaseExpose,
    parentExpose: BaseExpose?,
    children: List<Expose>?,
) {
    AndroidView(
        factory = ChildrenSectionViewStubFactory,
        modifier = Modifier.fillMaxWidth(),
        update = { stub -> stub.showChildren(logic, expose, parentExpose, children) },
    )
}

private fun ChildrenSectionViewStub.showChildren(
    logic: ChildrenSectionLogic,
    expose: BaseExpose,
    parentExpose: BaseExpose?,
    children: List<Expose>?,
) {
    binding.moreChildrenButton.setOnClickListener { viewListener?.onMoreButtonClicked() }
    val parentId = expose.get(ExposeCriteria.PARENT_EXPOSE_ID) as String?
    val listenerExpose = if (parentExpose != null && parentId == parentExpose.id) parentExpose else expose
    showMoreButton(false)
    binding.childPropertiesEmptyHint.setVisibleOrGone(false)
    setListener(ChildrenSectionLogic.ViewListener(logic, listenerExpose))
    showLoading(true)
    val investmentProperties = logic.transformGroup(
        children.orEmpty().filterTo(ArrayList()) { it.has(ExposeCriteria.IS_INVESTMENT_PROPERTY) },
    )
    val buyProperties = logic.transformGroup(
        children.orEmpty().filterTo(ArrayList()) { !it.has(ExposeCriteria.IS_INVESTMENT_PROPERTY) },
    )
    val items = ArrayList<ChildSectionAdapterItem>()
    if (investmentProperties.isNotEmpty()) {
        items.add(ChildSectionAdapterItem(logic.resources.getString(R.string.expose_section_children_investment_title)))
        items.addAll(investmentProperties)
    }
    if (buyProperties.isNotEmpty()) {
        items.add(ChildSectionAdapterItem(logic.resources.getString(R.string.expose_section_children_buy_title)))
        items.addAll(buyProperties)
    }
    if (items.isEmpty()) {
        showHint()
    } else {
        val recyclerView = binding.childPropertiesRecycler as RecyclerView
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        recyclerView.visible()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = ChildSectionAdapter(items) { viewListener?.onChildPropertyClicked(it) }
        if (items.size > MAXIMUM_ROWS_WITHOUT_MORE_BUTTON) showMoreButton(true)
    }
    showLoading(false)
}

/** Ten units and their group title fit; one row more shows the "more" button. */
private const val MAXIMUM_ROWS_WITHOUT_MORE_BUTTON = 10
