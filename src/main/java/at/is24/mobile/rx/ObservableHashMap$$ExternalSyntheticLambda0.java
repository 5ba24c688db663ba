/*
 * Adapts one stored target to RxJava's Consumer. The int given at construction picks a branch in
 * accept. Ids 0 to 14 forward the emitted value to the target as a Kotlin Function1. Any other id
 * treats the target as a LocationSearchUseCase and the value as its new state: the state is
 * logged, stored and then pushed to the use case's listeners. ObservableHashMap builds one with id
 * 0 around a callback made from itself.
 */
package at.is24.mobile.rx;

import at.is24.mobile.locationsearch.LocationSearchUseCase;
import at.is24.mobile.locationsearch.LocationSearchUseCase$State;
import at.is24.mobile.log.Logger;

import io.reactivex.functions.Consumer;

import kotlin.LazyKt__LazyKt;
import kotlin.jvm.functions.Function1;

public final class ObservableHashMap$$ExternalSyntheticLambda0 implements Consumer {
    /**
     * Branch selector: 0 to 14 take the forwarding path, and every other value, such as -1 or 15,
     * takes the state-update path.
     */
    public final int switching_field;
    /**
     * Either a Function1 or a LocationSearchUseCase, matching switching_field; the casts in accept
     * throw ClassCastException when the pairing does not match.
     */
    public final Object f$0;

    public ObservableHashMap$$ExternalSyntheticLambda0(Object obj, int classId) {
        this.switching_field = classId;
        this.f$0 = obj;
    }

    public final void accept(Object obj) {
        int i = this.switching_field;
        Object target = this.f$0;
        // Cases 0 to 14 run the same steps: they pass the target to checkNotNullParameter under
        // the name "$tmp0" and then invoke it with the emitted value.
        switch (i) {
            case 0:
                Function1 function1 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = (Function1) target;
                // Reading a static field of LocationSearchUseCase loads that class, if it is not
                // yet loaded, before the function runs; cases 10 and the default branch do the
                // same.
                LocationSearchUseCase$State.DisplaySuggestions displaySuggestions = LocationSearchUseCase.DEFAULT;
                LazyKt__LazyKt.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = (Function1) target;
                LocationSearchUseCase$State.DisplaySuggestions displaySuggestions2 = LocationSearchUseCase.DEFAULT;
                LazyKt__LazyKt.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = (Function1) target;
                LazyKt__LazyKt.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            // Reached for any id outside 0 to 14; for example, 15 casts the target to the use case
            // and the emitted value to its state.
            default:
                LocationSearchUseCase locationSearchUseCase = (LocationSearchUseCase) target;
                LocationSearchUseCase$State state = (LocationSearchUseCase$State) obj;
                LocationSearchUseCase$State.DisplaySuggestions displaySuggestions3 = LocationSearchUseCase.DEFAULT;
                LazyKt__LazyKt.checkNotNullParameter(locationSearchUseCase, "this$0");
                // Logging comes before the null check, so a null state is still logged.
                Logger.d("state changed: %s", state);
                LazyKt__LazyKt.checkNotNull(state);
                // The state is stored before the listeners are notified, so a listener that reads
                // the use case's state sees the new value.
                locationSearchUseCase.state = state;
                state.notify(locationSearchUseCase.listeners);
                return;
        }
    }
}
