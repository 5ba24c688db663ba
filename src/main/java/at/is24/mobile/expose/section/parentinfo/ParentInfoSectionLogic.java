/*
 * Final class with no members, state or behaviour.
 */
package at.is24.mobile.expose.section.parentinfo;

public final class ParentInfoSectionLogic {}
