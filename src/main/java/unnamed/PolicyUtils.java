package unnamed;

public final class PolicyUtils {

    /**
     * True only when both are ALWAYS_OVERRIDE or both are REQUIRED. Any other pair, including two
     * equal other policies, is false.
     */
    public static boolean bothSamePolicy(OptionStore.PolicyType policy1, OptionStore.PolicyType policy2) {
        OptionStore.PolicyType current = OptionStore.PolicyType.ALWAYS_OVERRIDE;
        if (policy1 == current && policy2 == current) {
            return true;
        }
        current = OptionStore.PolicyType.REQUIRED;
        if (policy1 == current && policy2 == current) {
            return true;
        }
        return false;
    }

    /**
     * Both null gives an empty store. o2's entries are copied first, then o1's are put over them.
     */
    public static OptionStore mergeOptions(OptionStore o1, OptionStore o2) {
        if (o1 == null && o2 == null) {
            return PolicyFactory.empty();
        }
        PolicyBuilder mutOptions = o2 == null ? PolicyBuilder.create() : PolicyBuilder.from(o2);
        if (o1 != null) {
            for (OptionStore.OptionKey k : o1.keys()) {
                mutOptions.put(k, o1.getValue(k), o1.getType(k));
            }
        }
        return PolicyFactory.build(mutOptions);
    }
}
