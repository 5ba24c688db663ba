package at.is24.mobile.expose.section.chancencheck;

/**
 * Base type for the solvency check states. Each subclass is one state.
 */
public abstract class SolvencyViewState {
}
