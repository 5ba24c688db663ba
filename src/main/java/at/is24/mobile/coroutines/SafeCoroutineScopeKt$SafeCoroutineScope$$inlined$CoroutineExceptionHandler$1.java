/*
 * Implements a coroutine exception handler that works in one of two modes, chosen by which
 * constructor is called. A String constructor stores a fixed log message. A Function1 constructor
 * stores an optional callback that receives the throwable. handleException branches on handlerType
 * and either forwards the throwable to the callback or logs it with Logger.facade.
 */
package at.is24.mobile.coroutines;

import androidx.compose.ui.node.Owner$_CC;

import at.is24.mobile.log.Logger;

import java.util.Arrays;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job$Key;

public final class SafeCoroutineScopeKt$SafeCoroutineScope$$inlined$CoroutineExceptionHandler$1
    extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

  // 0: handler is an optional Function1 callback, 1: handler is a log message
  public final int handlerType;

  /**
   * Holds a String when handlerType is 1 and a Function1, possibly null, when it is 0.
   */
  public final Object handler;

  public SafeCoroutineScopeKt$SafeCoroutineScope$$inlined$CoroutineExceptionHandler$1(String str) {
    super(Job$Key.$$INSTANCE$1);
    this.handlerType = 1;
    this.handler = str;
  }

  @Override
  public final void handleException(Throwable th) {
    switch (handlerType) {
      case 0: {
        Function1 function = (Function1) handler;
        if (function != null) {
          function.invoke(th);
        } else {
          // The message joins a fixed prefix with the throwable's message, which may itself be
          // null.
          String m = Owner$_CC.m("SafeCoroutineScope error: ", th.getMessage());
          Logger.facade.e(th, m, Arrays.copyOf(new Object[0], 0));
        }
        return;
      }
      // This branch handles every handlerType other than 0. Only the String constructor sets such
      // a value, so the cast to String holds.
      default: {
        Logger.facade.e(th, (String) handler, Arrays.copyOf(new Object[0], 0));
        return;
      }
    }
  }

  public SafeCoroutineScopeKt$SafeCoroutineScope$$inlined$CoroutineExceptionHandler$1(Function1 function1) {
    super(Job$Key.$$INSTANCE$1);
    this.handlerType = 0;
    this.handler = function1;
  }
}
