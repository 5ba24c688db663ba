/*
 * Checks a string's length against one bound and returns a plural error carrying that bound, or
 * null when the value passes. kind picks the direction at construction, and validate$1 forwards to
 * validate.
 */
package at.is24.mobile.domain.validation;

import java.util.Collections;

import at.is24.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class MaxLengthValidator implements Validator<String> {
  // 0 checks a maximum length, any other value a minimum length
  public final int kind;
  /**
   * The bound for both kinds; with a non-zero kind it acts as the minimum.
   */
  public final int maxLength;

  public MaxLengthValidator(int maxLength, int kind) {
    this.kind = kind;
    this.maxLength = maxLength;
  }

  public final ValidationError validate(String value, boolean required) {
    switch (this.kind) {
      case 0:
        Intrinsics.checkNotNullParameter(value, "value");
        // An empty value that is not required passes. With maxLength 5, "abcdef" fails.
        if (value.length() != 0 || required) {
          if (value.length() > this.maxLength) {
            return new ValidationError.PluralValidationError(R.plurals.validation_maxlength_default_error_message, Collections.singletonList(Integer.valueOf(this.maxLength)));
          }
        }
        return null;
      default:
        Intrinsics.checkNotNullParameter(value, "value");
        // With bound 5 and a non-zero kind, "abc" fails, and so does an empty required value.
        if (value.length() != 0 || required) {
          if (value.length() < this.maxLength) {
            return new ValidationError.PluralValidationError(R.plurals.validation_minlength_default_error_message, Collections.singletonList(Integer.valueOf(this.maxLength)));
          }
        }
        return null;
    }
  }

  public final ValidationError validate$1(String value, boolean required) {
    switch (this.kind) {
      case 0:
        return validate(value, required);
      default:
        return validate(value, required);
    }
  }
}
