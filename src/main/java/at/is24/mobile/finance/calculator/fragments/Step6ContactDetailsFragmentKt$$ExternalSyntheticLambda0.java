/*
 * Stores a ConfigFragment$refreshList$1 action given at construction and exposes it only as a
 * final field.
 */
package at.is24.mobile.finance.calculator.fragments;

import at.is24.mobile.config.dev.ConfigFragment$refreshList$1;

public final class Step6ContactDetailsFragmentKt$$ExternalSyntheticLambda0 {

    public final ConfigFragment$refreshList$1 action;

    public Step6ContactDetailsFragmentKt$$ExternalSyntheticLambda0(ConfigFragment$refreshList$1 action) {
        this.action = action;
    }

}
