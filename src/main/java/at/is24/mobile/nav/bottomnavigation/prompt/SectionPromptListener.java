package at.is24.mobile.nav.bottomnavigation.prompt;

/**
 * Interface that declares no methods of its own.
 */
public interface SectionPromptListener {
}
