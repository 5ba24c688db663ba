/*
 * Holds one shared composable lambda built around ContactButtonNewLambda1.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambdaImpl

val lambda_1 = ComposableLambdaImpl(-1238638420, ContactButtonNewLambda1, false);
