package at.is24.mobile.expose.activity.children;

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface ExposeChildrenView {
}
