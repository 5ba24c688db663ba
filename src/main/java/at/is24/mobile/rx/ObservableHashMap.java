/*
 * A concurrent map that publishes a fresh snapshot of all its keys to a serialized BehaviorSubject
 * after each put, putIfAbsent and remove call. A subscriber gets the latest key set when it
 * subscribes and every later snapshot after that. Each publish copies keys() into a list and then
 * into a set, so its cost grows with the map size. The other Java 8 map operations pass this map
 * to the ConcurrentMap default helpers.
 */
package at.is24.mobile.rx;

import com.tealium.core.Tealium$h;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import j$.util.concurrent.ConcurrentHashMap;
import j$.util.concurrent.ConcurrentMap;
import j$.util.concurrent.ConcurrentMap$_CC;
import j$.util.function.BiConsumer;
import j$.util.function.BiFunction;
import j$.util.function.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import kotlin.LazyKt__LazyKt;
import kotlin.collections.CollectionsKt___CollectionsKt;

public final class ObservableHashMap extends ConcurrentHashMap implements ConcurrentMap {
    /**
     * BehaviorSubject replays the last set it emitted to each new subscriber; toSerialized lets
     * threads that write at the same time call onNext without interleaving.
     */
    public final Subject savedKeys = BehaviorSubject.create().toSerialized();

    public ObservableHashMap() {
        savedKeys.doOnSubscribe(new ObservableHashMap$$ExternalSyntheticLambda0(new Tealium$h(this, 5), 0));
        // The map is still empty at this point, so the subject starts with an empty set and a
        // subscriber gets a value before any write.
        savedKeys.onNext(CollectionsKt___CollectionsKt.toSet(Collections.list(keys())));
    }

    @Override public Object put(Object key, Object value) {
        LazyKt__LazyKt.checkNotNullParameter(key, "key");
        LazyKt__LazyKt.checkNotNullParameter(value, "value");
        // Publishes even when the put only replaced a value and the keys did not change; for
        // example, putting key "a" twice emits {a} twice.
        Object result = super.put(key, value);
        ArrayList list = Collections.list(keys());
        Set set = CollectionsKt___CollectionsKt.toSet(list);
        savedKeys.onNext(set);
        return result;
    }

    @Override public Object putIfAbsent(Object key, Object value) {
        LazyKt__LazyKt.checkNotNullParameter(key, "key");
        LazyKt__LazyKt.checkNotNullParameter(value, "value");
        // Publishes even when the key already existed and nothing was inserted.
        Object result = super.putIfAbsent(key, value);

        ArrayList list = Collections.list(keys());
        Set set = CollectionsKt___CollectionsKt.toSet(list);
        savedKeys.onNext(set);

        return result;
    }

    @Override public Object remove(Object key) {
        // A null key returns null without touching the map or publishing a snapshot.
        if (key == null) return null;

        // Removing a key that is not present still publishes, which repeats the current set.
        Object result = super.remove(key);

        ArrayList list = Collections.list(keys());
        Set set = CollectionsKt___CollectionsKt.toSet(list);
        savedKeys.onNext(set);

        return result;
    }

    @Override public Set keySet() {
        return super.keySet();
    }

    @Override public Object compute(Object key, BiFunction function) {
        return ConcurrentMap$_CC.$default$compute(this, key, function);
    }

    @Override public Object computeIfAbsent(Object key, Function function) {
        return ConcurrentMap$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override public Object computeIfPresent(Object key, BiFunction function) {
        return ConcurrentMap$_CC.$default$computeIfPresent(this, key, function);
    }

    @Override public void forEach(BiConsumer consumer) {
        ConcurrentMap$_CC.$default$forEach(this, consumer);
    }

    @Override public Object getOrDefault(Object key, Object defaultValue) {
        return ConcurrentMap$_CC.$default$getOrDefault(this, key, defaultValue);
    }

    @Override public Object merge(Object key, Object value, BiFunction function) {
        return ConcurrentMap$_CC.$default$merge(this, key, value, function);
    }

    @Override public void replaceAll(BiFunction function) {
        ConcurrentMap$_CC.$default$replaceAll(this, function);
    }
}
