/*
 * Dagger factory that builds a new ContactRequestConverter on each get() and needs no
 * dependencies.
 */
package at.is24.mobile.contact.domain;

import dagger.internal.Factory;

public final class ContactRequestConverter_Factory implements Factory {
   @Override
   public final Object get() {
      return new ContactRequestConverter();
   }

   /**
    * Holds one shared factory, created on first access to INSTANCE by class initialization.
    */
   public static final class InstanceHolder {
      public static final ContactRequestConverter_Factory INSTANCE = new ContactRequestConverter_Factory();
   }
}
