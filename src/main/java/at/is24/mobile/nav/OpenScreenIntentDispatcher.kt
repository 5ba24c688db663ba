package at.is24.mobile.nav

import android.content.Context

import androidx.core.app.TaskStackBuilder

/**
 * An interface defining the contract for dispatching navigation intents within the application.
 */
interface OpenScreenIntentDispatcher {

    /**
     * Creates a [TaskStackBuilder] for the given target with the specified [params].
     *
     * @param context The context used to create the task stack.
     * @param target The target destination string.
     * @param params Optional parameters to be included in the intent.
     * @return A [TaskStackBuilder] for the target.
     */
    fun getTaskStackBuilderForTarget(context: Context, target: String, params: Map<String, Any>): TaskStackBuilder

    /**
     * Creates a [Navigator.Command] for the given target with the specified [params].
     *
     * @param target The target destination string.
     * @param params Optional parameters to be included in the navigation command.
     * @return A [Navigator.Command] for the target.
     */
    fun getNavigationCommandForTarget(target: String, params: Map<String, Any>): Navigator.Command
}
