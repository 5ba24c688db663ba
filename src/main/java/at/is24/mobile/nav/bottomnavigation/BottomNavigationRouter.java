/*
 * Keeps a separate back stack of intents for each bottom-navigation section. The constructor fills
 * an EnumMap with one empty deque per RouterSection. addIntentToBackStack seeds a section's stack
 * with that section's root intent the first time the section is used, then appends the given
 * intent. getBackStack looks up a section's deque and throws if none is stored.
 */
package at.is24.mobile.nav.bottomnavigation;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumMap;

import kotlin.LazyKt__LazyKt;
import kotlin.jvm.internal.Reflection;

public final class BottomNavigationRouter {
    public final EnumMap backStacks;
    public final SectionIntentsImpl sectionIntents;

    public BottomNavigationRouter(SectionIntentsImpl sectionIntentsImpl) {
        this.sectionIntents = sectionIntentsImpl;
        // Every enum constant gets its own deque up front, so a valid section always has an entry
        // and the stacks never share state.
        EnumMap enumMap = new EnumMap(RouterSection.class);
        this.backStacks = enumMap;
        for (RouterSection routerSection : RouterSection.values()) {
            enumMap.put(routerSection, new ArrayDeque());
        }
    }

    public final void addIntentToBackStack(
            Context context, RouterSection routerSection, Intent intent) {
        LazyKt__LazyKt.checkNotNullParameter(context, "context");
        LazyKt__LazyKt.checkNotNullParameter(routerSection, "routerSection");
        Deque backStack = getBackStack(routerSection);
        // Seeding only an empty stack keeps the root intent at the bottom. For example, the first
        // call for a section leaves [root, intent], and a second call leaves [root, intent,
        // intent2] without adding the root again.
        if (backStack.isEmpty()) {
            this.sectionIntents.getClass();
            backStack.addLast(SectionIntentsImpl.getSectionRootIntent(routerSection, context));
        }
        backStack.addLast(intent);
    }

    public final Deque getBackStack(RouterSection routerSection) {
        Deque deque = (Deque) this.backStacks.get(routerSection);
        if (deque != null) {
            return deque;
        }
        // The message names the section's class, not the specific constant, so it does not say
        // which section was missing.
        throw new IllegalStateException(
                "Back stack is null for "
                        + Reflection.getOrCreateKotlinClass(routerSection.getClass()));
    }
}
