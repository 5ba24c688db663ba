/*
 * A function object that builds a ChildrenSectionViewStub for a given context.
 */
package at.is24.mobile.expose.section.children

import android.content.Context

internal object ChildrenSectionViewStubFactory : (Context) -> ChildrenSectionViewStub {

    override fun invoke(ctx: Context): ChildrenSectionViewStub = ChildrenSectionViewStub(ctx)
}
