/*
 * Groups child animations into one set and keeps a bit field that records which properties were
 * set on the set itself and which were taken from its children. The duration, fill and
 * repeat-count setters raise their bit before calling the base class, so the set can tell an
 * explicit value from a derived one. addAnimation stores the glAnimation of each added Animation
 * and raises the scale and rotation bits when a child has them. Unless a duration was set
 * explicitly, it also stretches mDuration so the set ends at lastEnd, the latest child end seen.
 * getDuration and clone both walk the child list.
 */
package unnamed;

import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;

public class AnimationSet2 extends BaseAnimation{

    /**
     * Bit masks into mFlags; the setters, the constructor and addAnimation each raise their own
     * mask.
     */
    private static final int PROPERTY_FILL_BEFORE_MASK = 0x00000001;
    private static final int PROPERTY_FILL_AFTER_MASK = 0x00000002;
    private static final int PROPERTY_REPEAT_MODE_MASK = 0x00000004;
    private static final int PROPERTY_SHARE_INTERPOLATOR_MASK = 0x00000010;
    private static final int PROPERTY_DURATION_MASK = 0x00000020;
    private static final int PROPERTY_CLIP_RECT_MASK = 0x00000040;
    private static final int PROPERTY_MORPH_MATRIX_MASK = 0x00000080;

    /**
     * Children in insertion order; addAnimation stores the glAnimation of each Animation rather
     * than the Animation it was given.
     */
    public ArrayList<BaseAnimation> animations = new ArrayList<>();
    public Transformation2 holder;

    public int mFlags;

    /**
     * End time of the set: mStartTime + mDuration, or, while children drive the duration, the
     * latest child start plus duration seen so far.
     */
    public long lastEnd;

    /**
     * @param shareInterpolator initial state of the shared interpolator flag
     */
    public AnimationSet2(boolean shareInterpolator) {
        // Flags start clear, so only the share-interpolator bit follows the argument; every other
        // bit is raised later by setters or addAnimation.
        mFlags = 0;
        setFlag(PROPERTY_SHARE_INTERPOLATOR_MASK, shareInterpolator);
        init();
    }

    public final void setFlag(int mask, boolean value) {
        if (value) {
            mFlags |= mask;
        } else {
            mFlags &= ~mask;
        }
    }

    public final void init() {
        // nothing to initialize
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getDuration() {
        final ArrayList<BaseAnimation> animations = this.animations;
        final int count = animations.size();
        long duration = 0;
        // A duration from setDuration wins; otherwise the result is the longest child duration.
        // For example, children of 300 and 500 ms give 500, and an empty set gives 0.
        if ((mFlags & PROPERTY_DURATION_MASK) == PROPERTY_DURATION_MASK) {
            // Use duration that has been explicitly set
            duration = mDuration;
        } else {
            // Name the duration from the longest child animation
            for (int i = 0; i < count; i++) {
                BaseAnimation a = animations.get(i);
                duration = Math.max(duration, a.getDuration());
            }
        }
        return duration;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setStartTime(long startTimeMillis) {
        super.setStartTime(startTimeMillis);
        // The base call must run first so that mStartTime already holds the new start when lastEnd
        // is recomputed.
        lastEnd = mStartTime + mDuration;
    }

    @Override
    public void setDuration(long durationMillis) {
        // Raising the bit before storing the value makes later addAnimation calls stop deriving
        // mDuration from children.
        mFlags |= PROPERTY_DURATION_MASK;
        super.setDuration(durationMillis);
        lastEnd = mStartTime + mDuration;
    }

    @Override
    public void setFillBefore(boolean fillBefore){
        mFlags |= PROPERTY_FILL_BEFORE_MASK;
        super.setFillBefore(fillBefore);
    }

    @Override
    public void setFillAfter(boolean fillAfter) {
        mFlags |= PROPERTY_FILL_AFTER_MASK;
        super.setFillAfter(fillAfter);
    }

    @Override
    public boolean hasRotation(){
        // True once any added child reported a rotation; clearAnimations empties the list but
        // leaves this bit set.
        return ((mFlags & PROPERTY_MORPH_MATRIX_MASK) == PROPERTY_MORPH_MATRIX_MASK);
    }

    @Override
    public void setRepeatCount(int repeatCount) {
        mFlags |= PROPERTY_REPEAT_MODE_MASK;
        super.setRepeatCount(repeatCount);
    }

    /**
     * <p>Add a child animation to this animation set.</p>
     * @param a Animation to add.
     */
    public void addAnimation(Animation a) {
        animations.add(a.glAnimation);
        // A child with scale raises the clip-rect bit that hasScale reports; the check only skips
        // raising a bit that is already on.
        boolean noScale = (mFlags & PROPERTY_CLIP_RECT_MASK) == 0;
        if (noScale && a.glAnimation.hasScale()) {
            mFlags |= PROPERTY_CLIP_RECT_MASK;
        }
        boolean noMatrix = (mFlags & PROPERTY_MORPH_MATRIX_MASK) == 0;
        if (noMatrix && a.glAnimation.hasRotation()) {
            mFlags |= PROPERTY_MORPH_MATRIX_MASK;
        }

        // With an explicit duration, the end is just start plus that duration. For example, with
        // the set starting at 0, a first child at 100 lasting 200 gives mDuration 300 and lastEnd
        // 300. A second child at 50 lasting 400 ends at 450, so lastEnd becomes 450 and mDuration
        // 450.
        if ((mFlags & PROPERTY_DURATION_MASK) == PROPERTY_DURATION_MASK) {
            lastEnd = mStartTime + mDuration;
        } else {
            if (animations.size() == 1) {
                mDuration = a.glAnimation.getStartTime() + a.glAnimation.getDuration();
                lastEnd = mStartTime + mDuration;
            } else {
                lastEnd = Math.max(lastEnd, a.glAnimation.getStartTime() + a.glAnimation.getDuration());
                mDuration = lastEnd - mStartTime;
            }
        }
    }

    @Override
    public boolean hasScale(){
        return ((mFlags & PROPERTY_CLIP_RECT_MASK) == PROPERTY_CLIP_RECT_MASK);
    }

    public void clearAnimations() {
        animations.clear();
    }

    @Override
    public AnimationSet2 clone() throws CloneNotSupportedException{
        AnimationSet2 newAnimationSet = (AnimationSet2) super.clone();
        // The copy gets its own holder and a new list filled with a clone of each child, so the
        // two sets never share one list.
        newAnimationSet.holder = new Transformation2();
        newAnimationSet.animations = new ArrayList<>();
        final int count = animations.size();
        for (int i = 0; i < count; i++) {
            BaseAnimation newAnimation = animations.get(i).clone();
            newAnimationSet.animations.add(newAnimation);
        }
        return newAnimationSet;
    }
}
