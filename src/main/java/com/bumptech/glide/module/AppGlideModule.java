package com.bumptech.glide.module;

import _COROUTINE._BOUNDARY;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.emoji2.text.EmojiProcessor;
import androidx.work.impl.utils.futures.AbstractFuture;
import androidx.work.impl.utils.futures.AbstractFuture$Listener;
import androidx.work.impl.utils.futures.AbstractFuture$Waiter;

import at.is24.mobile.common.image.IS24GlideModule;

import com.adcolony.sdk.x0$$ExternalSynthetic$IA1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.google.android.gms.internal.ads.zzar;
import com.google.android.gms.internal.ads.zzgyc;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.adcolony.adsession.a;

public abstract class AppGlideModule {

  /**
   * Returns {@code true} unless this module is the app's {@link IS24GlideModule}.
   */
  public boolean isManifestParsingEnabled() {
    return !(this instanceof IS24GlideModule);
  }

  /**
   * The base answer is false, and reverse below does nothing. Subclasses may override both.
   */
  public boolean canReverse() {
    return false;
  }

  /**
   * Allows application implementations to modify the {@link com.bumptech.glide.GlideBuilder} before a
   * {@link com.bumptech.glide.Glide} object is created.
   * */
  public void applyOptions(Context context, GlideBuilder builder) {
    // Default empty impl.
  }

  /**
   * Allows application implementations to replace and augment core Glide components before a
   * {@link com.bumptech.glide.Glide} is created.
   *
   * @param context The context to use.
   * @param glide The Glide object.
   * @param registry The Registry to register components with.
   */
  public void registerComponents(Context context, Glide glide, Registry registry) {
    // Default empty impl.
  }

  public void reverse() {}

  /**
   * Every constructor ignores its argument. They differ only in signature.
   */
  public AppGlideModule(int i) { }

  public AppGlideModule(x0$$ExternalSynthetic$IA1 ia) { }

  public AppGlideModule(Object o) { }

  public AppGlideModule() { }

  public abstract void addFriendlyObstruction(View view, FriendlyObstructionPurpose friendlyObstructionPurpose);

  public abstract void removeFriendlyObstruction(ImageView imageView);

  public abstract void start();

  public abstract void stop();

  public abstract boolean casWaiters(AbstractFuture abstractFuture, AbstractFuture$Waiter abstractFuture$Waiter, AbstractFuture$Waiter abstractFuture$Waiter2);

  public abstract boolean casListeners(AbstractFuture abstractFuture, AbstractFuture$Listener abstractFuture$Listener, AbstractFuture$Listener abstractFuture$Listener2);

  public abstract boolean casValue(AbstractFuture abstractFuture, Object obj, Object obj2);

  public abstract void putThread(AbstractFuture$Waiter abstractFuture$Waiter, Thread thread);

  public abstract void putNext(AbstractFuture$Waiter abstractFuture$Waiter, AbstractFuture$Waiter abstractFuture$Waiter2);

  public static a createAdSession(EmojiProcessor emojiProcessor, zzar zzarVar) {
    // Refuses to build a session until the activation flag is set, and throws
    // IllegalStateException otherwise.
    if (!_BOUNDARY.INSTANCE.a) {
      throw new IllegalStateException("Method called before OM SDK activation");
    }
    return new a(emojiProcessor, zzarVar);
  }

  public static zzgyc zzb(Class cls) {
    // Android runtimes report Dalvik here, which selects mode 0. Other VMs get 1. The property
    // must be set, or the comparison throws NullPointerException.
    if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
      return new zzgyc(cls.getSimpleName(), 0);
    }
    return new zzgyc(cls.getSimpleName(), 1);
  }
}
