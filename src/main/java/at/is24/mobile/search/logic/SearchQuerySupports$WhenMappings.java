/*
 * Maps the ordinals of seven CriteriaGroupType constants to the case numbers 1 to 7 and leaves 0
 * for every other constant, giving a switch small fixed numbers to branch on instead of ordinals.
 */
package at.is24.mobile.search.logic;

public abstract class SearchQuerySupports$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CriteriaGroupType.values().length];
        // Catching NoSuchFieldError lets the table still load if this constant is missing from the
        // enum at run time; its slot then stays 0.
        try {
            mapping[CriteriaGroupType.OPEN_SPACES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CriteriaGroupType.PROPERTY_CONDITION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CriteriaGroupType.CONDITION_AGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CriteriaGroupType.INVESTMENT_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CriteriaGroupType.IS_COMMUNITY_APARTMENTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CriteriaGroupType.IS_COOPERATIVE_APARTMENTS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CriteriaGroupType.CONSTRUCTION_METHOD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
