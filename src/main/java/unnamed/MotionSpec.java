/*
 * Builds a per-property animation description from Android animator resources: each ObjectAnimator
 * contributes its PropertyValuesHolder array and a Timing, both stored under the animator's
 * property name. The factory chain runs from createFromAttribute to createFromResource to
 * createFromAnimators to addAnimator, and any failure while loading or adding makes
 * createFromResource log and return null. createObjectAnimator later joins the cloned holders and
 * the timing for one key into a new animator for a given target and Property.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.Property;

import java.util.ArrayList;
import java.util.List;

public class MotionSpec {
    public final SimpleArrayMap2<String, Timing> timings = new SimpleArrayMap2<>();
    public final SimpleArrayMap2<String, PropertyValuesHolder[]> holders = new SimpleArrayMap2<>();

    public static void addAnimator(MotionSpec spec, Animator animator) {
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;

            spec.putHolders(objectAnimator.getPropertyName(), objectAnimator.getValues());
            spec.putTiming((objectAnimator).getPropertyName(), Timing.createFromAnimator(objectAnimator));

        } else {
            throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
        }
    }

    /**
     * Yields null when the attribute is absent or resolves to resource id 0; the index parameter
     * is reused to hold the resolved resource id before the load.
     */
    public static MotionSpec createFromAttribute(Context context, TypedArray attributes, int animatorSpecId) {
        return (!attributes.hasValue(animatorSpecId) || (animatorSpecId = attributes.getResourceId(animatorSpecId, 0)) == 0)
                ? null
                : createFromResource(context, animatorSpecId);
    }

    public static MotionSpec createFromResource(Context context, int id) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            // Only the set's direct children are read, so a nested AnimatorSet child reaches
            // addAnimator, throws IllegalArgumentException, and is caught below, giving null for
            // the whole resource.
            if (animator instanceof AnimatorSet) {
                return createFromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            // A single non-set animator is wrapped in a one-element list so that both paths share
            // createFromAnimators.
            if (animator != null) {
                ArrayList<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return createFromAnimators(animators);
            }
            return null;
        } catch (Exception e) {
            String message = "Can't load animation resource ID #0x" + Integer.toHexString(id);
            Log.w("MotionSpec", message, e);
            return null;
        }
    }

    public static MotionSpec createFromAnimators(List<Animator> animators) {
        MotionSpec motionSpec = new MotionSpec();
        for (int i = 0, size = animators.size(); i < size; i++) {
            addAnimator(motionSpec, animators.get(i));
        }
        return motionSpec;
    }

    // Longest delay + duration over all timings
    public long getTotalDuration() {
        long result = 0;
        for (int i = 0, size = timings.size(); i < size; i++) {
            Timing timing = timings.valueAt(i);
            // Example: timings of delay 100 with duration 300 and delay 0 with duration 250 give
            // max(400, 250) = 400; with no timings the result stays 0.
            result = Math.max(result, timing.getDelay() + timing.getDuration());
        }
        return result;
    }

    // Stored holders are cloned so callers never share them
    public final PropertyValuesHolder[] cloneHolders(PropertyValuesHolder[] holders) {
        // Each element gets its own PropertyValuesHolder clone in a new array, not just a copied
        // array reference.
        PropertyValuesHolder[] clones = new PropertyValuesHolder[holders.length];
        for (int i = 0; i < holders.length; i++) {
            clones[i] = holders[i].clone();
        }
        return clones;
    }

    public <T> ObjectAnimator createObjectAnimator(String str, T target, Property<T, ?> property) {
        // Both holders and timing must be stored for the key, or getHolders or getTiming throws
        // IllegalArgumentException before an animator is returned.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(target, getHolders(str));
        // The given Property is set on the animator after it is built from the holders, and the
        // stored timing is applied last.
        objectAnimator.setProperty(property);
        getTiming(str).apply(objectAnimator);
        return objectAnimator;
    }

    public PropertyValuesHolder[] getHolders(String str) {
        if (hasHolders(str)) {
            return cloneHolders(holders.get(str));
        }
        throw new IllegalArgumentException();
    }

    public Timing getTiming(String str) {
        if (hasTiming(str)) {
            return timings.get(str);
        }
        throw new IllegalArgumentException();
    }

    public boolean hasHolders(String key) {
        // A null result from the map counts as an absent key.
        return holders.get(key) != null;
    }

    public boolean hasTiming(String key) {
        return timings.get(key) != null;
    }

    public void putHolders(String key, PropertyValuesHolder[] value) {
        holders.put(key, value);
    }

    public void putTiming(String key, Timing value) {
        timings.put(key, value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MotionSpec)) return false;
        MotionSpec otherSpec = (MotionSpec) other;
        // Equality and hashCode use only the timings map, so two specs with equal timings but
        // different holders compare equal.
        return timings.equals(otherSpec.timings);
    }

    @Override
    public int hashCode() {
        return timings.hashCode();
    }

    @Override
    public String toString() {
        return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + timings + "}\n";
    }
}
