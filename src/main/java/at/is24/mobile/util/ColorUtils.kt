/*
 * Turns a colour resource into a hex string and builds kotlinx.serialization errors for
 * polymorphic subclasses that are not registered.
 */
package at.is24.mobile.util

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import kotlin.reflect.KClass

import kotlinx.serialization.SerializationException

// resolves the color resource and formats it as "#RRGGBB", dropping the alpha channel
fun @receiver:ColorRes Int.asColorHexString(context: Context): String =
        "#" + "%06x".format(ContextCompat.getColor(context, this) and 0xffffff)

/**
 * Never returns normally. A null subClassName produces the missing-discriminator message;
 * otherwise the message names the class, for example 'Foo' within the scope of 'Base'.
 */
fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing {
  // simpleName is null for anonymous classes, and that prints as "null" here.
  val scope = "in the scope of '" + baseClass.simpleName + "'"
  throw SerializationException(
          if (subClassName == null)
            "Class discriminator was missing and no default polymorphic serializers were registered $scope"
          else
            "Class '$subClassName' is not registered for polymorphic serialization $scope" +
                    ".\nMark the base class as 'sealed' or register the serializer explicitly."
  )
}
