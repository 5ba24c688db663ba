/*
 * Supplies CacheHelper instances to the dependency graph: create hands out one shared factory kept
 * in a lazily loaded holder object, while get and newInstance build a new CacheHelper on each
 * call.
 */
package at.is24.mobile.util.cache

import dagger.internal.Factory

@Suppress(
    "UNCHECKED_CAST",
    "RedundantVisibilityModifier",
    "RedundantNullableReturnType",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantSuppression",
    "RawTypeToParameterizedType",
)
public class CacheHelper_Factory : Factory<CacheHelper> {
 public override fun `get`(): CacheHelper = newInstance()

 public companion object {
   @JvmStatic
   public fun create(): CacheHelper_Factory = InstanceHolder.INSTANCE

   @JvmStatic
   public fun newInstance(): CacheHelper = CacheHelper()
 }

  private object InstanceHolder {
    public val INSTANCE: CacheHelper_Factory = CacheHelper_Factory()
  }
}
