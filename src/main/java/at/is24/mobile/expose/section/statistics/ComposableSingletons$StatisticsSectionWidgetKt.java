/*
 * Holds two Compose lambda instances that are created once when the class loads, so every use
 * shares the same objects instead of allocating new ones.
 */
package at.is24.mobile.expose.section.statistics;

import androidx.compose.material.ComposableSingletons$ScaffoldKt$lambda_7$1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$StatisticsSectionWidgetKt {

    public static final ComposableLambdaImpl statisticsSectionLambda = new ComposableLambdaImpl(1266950567, StatisticsSectionViewModel$initialize$1$1$1.INSTANCE$1, false);
    public static final ComposableLambdaImpl scaffoldLambda = new ComposableLambdaImpl(120774060, ComposableSingletons$ScaffoldKt$lambda_7$1.INSTANCE$18, false);

}
