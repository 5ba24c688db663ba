package at.is24.mobile.domain.validation;

import androidx.tracing.Trace;

import at.is24.android.R;

import kotlin.LazyKt__LazyKt;

public final class MaxLengthValidator implements Validator {
  // 0 checks a maximum length, any other value a minimum length
  public final int kind;
  public final int maxLength;

  public MaxLengthValidator(int maxLength, int kind) {
    this.kind = kind;
    this.maxLength = maxLength;
  }

  /**
   * An empty value that is not required always passes. An empty required value fails only the
   * minimum check. The limit itself is the argument of the plural message.
   */
  public final ValidationError validate(String str, boolean required) {
    ValidationError$PluralValidationError validationError$PluralValidationError = null;
    switch (this.kind) {
      case 0:
        LazyKt__LazyKt.checkNotNullParameter(str, "value");
        if (str.length() != 0 || required) {
          if (str.length() > this.maxLength) {
            return new ValidationError$PluralValidationError(R.plurals.validation_maxlength_default_error_message, Trace.listOf(Integer.valueOf(this.maxLength)));
          }
        }
        return validationError$PluralValidationError;
      default:
        LazyKt__LazyKt.checkNotNullParameter(str, "value");
        if (str.length() != 0 || required) {
          if (str.length() < this.maxLength) {
            return new ValidationError$PluralValidationError(R.plurals.validation_minlength_default_error_message, Trace.listOf(Integer.valueOf(this.maxLength)));
          }
        }
        return validationError$PluralValidationError;
    }
  }

  /**
   * Both branches delegate to validate, which switches on kind itself.
   */
  @Override
  public final ValidationError validate$1(String str, boolean required) {
    switch (this.kind) {
      case 0:
        return validate(str, required);
      default:
        return validate(str, required);
    }
  }
}
