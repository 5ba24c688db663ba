/*
 * Accepts a trimmed value of four numeric characters and returns a string error otherwise.
 */
package at.is24.mobile.domain.validation;

import at.is24.android.R;
import at.is24.mobile.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PostCodeValidator implements Validator<String> {
  @Override
  public final ValidationError validate(String value, boolean required) {
    Intrinsics.checkNotNullParameter(value, "value");
    String trim = value.trim();
    // Whitespace-only input counts as empty, so it passes only when not required.
    if (trim.length() == 0 && !required) {
      return null;
    }
    // a valid post code has exactly four digits
    if (trim.length() == 4 && StringUtils.INSTANCE.isNumeric(trim)) {
      return null;
    }
    return new ValidationError.StringValidationError(R.string.validation_postcode_default_error_message, null);
  }
}
