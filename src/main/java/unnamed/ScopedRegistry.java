/*
 * Keeps Value entries by CacheKey in two hash maps, a default one and an extra-scope one, chosen
 * through mapFor. Puts and removals pick the map from the value's own usesExtraScope(), while get2
 * takes the flag from the caller, so a lookup must pass the flag the stored value reports.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ScopedRegistry {

    public final Map<CacheKey, Value<?>> defaultMap;
    public final Map<CacheKey, Value<?>> extraMap;

    public ScopedRegistry() {
        defaultMap = new HashMap<>();
        extraMap = new HashMap<>();
    }

    public Value<?> get2(CacheKey cacheKey,
                         final boolean tryToUseExtraScope) {
        return this.mapFor(tryToUseExtraScope).get(cacheKey);
    }

    public final Map<CacheKey, Value<?>> mapFor(boolean tryToUseExtraScope) {
        return tryToUseExtraScope ? this.extraMap : this.defaultMap;
    }

    public void put2(CacheKey cacheKey,
                     Value<?> instanceValue) {
        this.mapFor(instanceValue.usesExtraScope())
                .put(cacheKey, instanceValue);
    }

    public void remove(CacheKey cacheKey,
                       Value<?> instanceValue) {

        final Map<CacheKey, Value<?>> map = this.mapFor(instanceValue.usesExtraScope());

        // Removes the mapping only when the stored entry equals the given value, so a different
        // value since put under the same key stays.
        if (instanceValue.equals(map.get(cacheKey))) {
            map.remove(cacheKey);
        }
    }
}
