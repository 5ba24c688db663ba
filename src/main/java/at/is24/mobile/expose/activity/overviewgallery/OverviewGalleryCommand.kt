/*
 * Describes starting an activity for a result under REQUEST_CODE, carrying the media list, the
 * start index, the expose and the referrer. equals, hashCode and toString all cover these same
 * four properties, so two commands built from equal values compare equal.
 */
package at.is24.mobile.expose.activity.overviewgallery

import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.nav.commands.StartActivityForResultCommand

public class OverviewGalleryCommand(
  public val media: List<MediaAttachment>,
  public val startIndex: Int,
  public val expose: BaseExpose,
  public val exposeReferrer: ExposeReferrer,
) : StartActivityForResultCommand(REQUEST_CODE) {
  public companion object {
    /**
     * The result coming back is matched by this code, so it must differ from other request codes
     * handled by the same caller.
     */
    public const val REQUEST_CODE: Int = 3594
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OverviewGalleryCommand) return false

    if (media != other.media) return false
    if (startIndex != other.startIndex) return false
    if (expose != other.expose) return false
    if (exposeReferrer != other.exposeReferrer) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses the 31-multiplier scheme over the same properties as equals, so equal commands always
    // give equal hashes.
    var result = media.hashCode()
    result = 31 * result + startIndex
    result = 31 * result + expose.hashCode()
    result = 31 * result + exposeReferrer.hashCode()
    return result
  }

  override fun toString(): String {
    return "OverviewGalleryCommand(media=$media, startIndex=$startIndex, expose=$expose, " +
      "exposeReferrer=$exposeReferrer)"
  }
}
