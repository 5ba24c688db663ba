package at.is24.mobile.expose;

/**
 * Immutable set of four flags controlling the listing widget. Equality and hashing cover all four.
 */
public final class ListingWidgetConfig {
	
	public final boolean favorable;
	public final boolean contactable;
	public final boolean deletable;
	public final boolean showsRequestedInfo;
	
	/**
	 * Configuration to adapt listing view widget according to requested information.
	 * @param favorable Favorable state has to be shown
	 * @param contactable Contact has to be possible
	 * @param deletable Deletion has to be possible
	 * @param showsRequestedInfo Requested information has to be shown
	 */
	public ListingWidgetConfig(boolean favorable, boolean contactable, boolean deletable, boolean showsRequestedInfo) {
		this.favorable = favorable;
		this.contactable = contactable;
		this.deletable = deletable;
		this.showsRequestedInfo = showsRequestedInfo;
	}

	@Override
	public int hashCode() {
		// 1231 and 1237 match Boolean.hashCode. The flags are folded in declaration order with
		// multiplier 31, so swapping two different flags changes the hash.
		int result = (favorable ? 1231 : 1237);
		result = 31 * result + (contactable ? 1231 : 1237);
		result = 31 * result + (deletable ? 1231 : 1237);
		result = 31 * result + (showsRequestedInfo ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The class is final, so instanceof matches only this exact type.
		if (!(obj instanceof ListingWidgetConfig))
			return false;
		ListingWidgetConfig other = (ListingWidgetConfig) obj;
		// A new flag must be compared here and hashed above, or equal configs could hash
		// differently.
		if (favorable != other.favorable)
			return false;
		if (contactable != other.contactable)
			return false;
		if (deletable != other.deletable)
			return false;
		if (showsRequestedInfo != other.showsRequestedInfo)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ListingWidgetConfig(favorable=" + this.favorable
				+ ", contactable=" + this.contactable
				+ ", deletable=" + this.deletable
				+ ", showsRequestedInfo=" + this.showsRequestedInfo
				+ ")";
	}
}
