/*
 * Single-method callback that is handed a NoSuchElementException to handle.
 */
package com.valmelix.chameleon;

import java.util.NoSuchElementException;

public interface ErrorHandler {
    void invoke(NoSuchElementException throwable);
}
