package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Map;

public class MultiSourceLiveData<T> extends BaseLiveData<T> {

    /**
     * Wraps one source and forwards its values to observer. It records the last seen
     * source.getVersion() value.
     */
    public static class SourceObserver<V> implements ValueObserver<V> {
        public ValueObserver<? super V> observer;
        public LiveData<V> source;
        public int version;

        public void plug() {
            source.observeForever(this);
        }

        public void unplug() {
            source.removeObserver(this);
        }

        @Override
        public void onChanged(V v) {
            // Forwards only when getVersion() differs from the recorded value, so a repeat delivery
            // at the same value is dropped.
            if (version != source.getVersion()) {
                version = source.getVersion();
                observer.onChanged(v);
            }
        }
    }

    public IterableMap<LiveData<?>, SourceObserver<?>> sources = new IterableMap<>();

    /**
     * Entries stay in sources while inactive. Only their observers are plugged and unplugged.
     */
    @Override
    public void onActive() {
        for (Map.Entry<LiveData<?>, SourceObserver<?>> source : sources) {
            source.getValue().plug();
        }
    }

    @Override
    public void onInactive() {
        for (Map.Entry<LiveData<?>, SourceObserver<?>> source : sources) {
            source.getValue().unplug();
        }
    }
}
