package unnamed;

/**
 * Adds writes to OptionStore; only putValue takes a replace policy.
 */
public interface ValueStore2 extends OptionStore {

    <ValueT> void putValue(OptionStore.OptionKey<ValueT> key,
                                       OptionStore.PolicyType replacePolicy,
                                       ValueT value);
    /**
     * Puts a default value for the given key.
     */
    <ValueT> void putDefaultValue(OptionStore.OptionKey<ValueT> key, ValueT value);
}
