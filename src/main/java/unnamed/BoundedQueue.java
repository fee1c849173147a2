/*
 * Queue of non-null objects spread over chained arrays. offer writes into the producer array; when
 * the slots ahead are still occupied, it links a new array of the same length through the old
 * array's last slot and leaves JUMP where the element would have gone. poll reads the consumer
 * array and follows that marker to the linked array. The two AtomicLong counters are shared by
 * both sides, while producerBuffer and producerLimit change only on the offer path and
 * consumerBuffer only on the poll path. Neither side uses compare-and-set, so at most one thread
 * may offer and one may poll at a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class BoundedQueue implements BasicQueue {
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    /**
     * Replaced by resize; consumerBuffer keeps pointing at the old array until poll reaches its
     * JUMP marker.
     */
    public AtomicReferenceArray<Object> producerBuffer;
    public final int producerMask;
    public int lookAheadStep;
    public AtomicReferenceArray<Object> consumerBuffer;
    public final int consumerMask;
    /**
     * Sequence below which offer writes without inspecting any slot; it is raised by a successful
     * look-ahead or by resize.
     */
    public long producerLimit;

    public BoundedQueue(int capacity) {
        // The length is a power of two plus one extra slot for the next-array link; a powerOfTwo
        // of 16 gives 17 slots, mask 15, look-ahead step 4 and producerLimit 14.
        int powerOfTwo = BitUtil.nextPowerOfTwo(Math.max(8, capacity));
        AtomicReferenceArray<Object> initialElements = producerBuffer = new AtomicReferenceArray<>(powerOfTwo + 1);
        producerMask = powerOfTwo - 1;
        setLookAheadStep(powerOfTwo);
        consumerBuffer = initialElements;
        consumerMask = producerMask;
        producerLimit = (long) consumerMask - 1L;
        setProducerIndex(0L);
    }

    public static int calcIndex(long sequence, int mask) {
        // The cast keeps the low 32 bits and the mask gives 0..mask, never the link slot; sequence
        // 35 with mask 15 gives 3.
        return identity((int) sequence & mask);
    }

    public static int identity(int index) {
        return index;
    }

    public static Object getElement(AtomicReferenceArray<Object> array, int index) {
        return array.get(index);
    }

    public static void setElement(AtomicReferenceArray<Object> array, int index, Object element) {
        array.lazySet(index, element);
    }

    public final void setLookAheadStep(int capacity) {
        // A quarter of the ring, capped by MAX_LOOKAHEAD_STEP; a ring of 16 gives 4.
        lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    public final long getProducerIndex() {
        return producerIndex.get();
    }

    public final long getConsumerIndex() {
        return consumerIndex.get();
    }

    public final long getConsumerIndexPlain() {
        return consumerIndex.get();
    }

    public final long getProducerIndexPlain() {
        return producerIndex.get();
    }

    /**
     * Reads and empties the link slot, so the old array drops its reference once the consumer
     * moves on.
     */
    public final AtomicReferenceArray<Object> getAndClearNextArray(AtomicReferenceArray<Object> array, int arrayIndex) {
        int nextArrayOffset = identity(arrayIndex);
        AtomicReferenceArray<Object> nextArray = (AtomicReferenceArray<Object>) getElement(array, nextArrayOffset);
        setElement(array, nextArrayOffset, null);
        return nextArray;
    }

    public final void linkNextArray(AtomicReferenceArray<Object> array, AtomicReferenceArray<Object> nextArray) {
        int offset = identity(array.length() - 1);
        setElement(array, offset, nextArray);
    }

    public final void setProducerIndex(long value) {
        producerIndex.lazySet(value);
    }

    /**
     * The element is stored before the index, both with ordered lazySet writes, so a thread that
     * reads the new index also sees the element.
     */
    public final boolean writeAndAdvance(AtomicReferenceArray<Object> array, Object element, long producerIdx, int offset) {
        setElement(array, offset, element);
        setProducerIndex(producerIdx + 1L);
        return true;
    }

    /**
     * resize stored the element at the same offset in the new array, so consumerIdx and the shared
     * mask are reused; a null slot leaves the index unchanged.
     */
    public final Object pollFromNextBuffer(AtomicReferenceArray<Object> linkedArray, long consumerIdx, int mask) {
        consumerBuffer = linkedArray;
        int offset = calcIndex(consumerIdx, mask);
        Object element = getElement(linkedArray, offset);
        if (element != null) {
            setElement(linkedArray, offset, null);
            setConsumerIndex(consumerIdx + 1L);
        }
        return element;
    }

    /**
     * The new array has the old length, so the queue grows one same-sized array at a time;
     * producerLimit becomes producerIdx + mask - 1, e.g. 30 + 15 - 1 = 44. The element and the
     * link are written before JUMP, so a consumer that reads JUMP finds both.
     */
    public final void resize(AtomicReferenceArray<Object> oldBuffer, long producerIdx, int offset, Object element, long maxQueueCapacity) {
        int newBufferLength = oldBuffer.length();
        AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<>(newBufferLength);
        producerBuffer = newBuffer;
        producerLimit = producerIdx + maxQueueCapacity - 1L;
        setElement(newBuffer, offset, element);
        linkNextArray(oldBuffer, newBuffer);
        setElement(oldBuffer, offset, JUMP);
        setProducerIndex(producerIdx + 1L);
    }

    public final void setConsumerIndex(long value) {
        consumerIndex.lazySet(value);
    }

    @Override
    public void clear() {
        // Ends only when a poll finds nothing and both counters match.
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override
    public boolean isEmpty() {
        return getProducerIndexPlain() == getConsumerIndexPlain();
    }

    @Override
    public boolean offer(Object element) {
        if (element == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicReferenceArray<Object> producerArray = producerBuffer;
        long producerIdx = getProducerIndex();
        int mask = producerMask;
        int producerArrayOffset = calcIndex(producerIdx, mask);
        // Fast path: below producerLimit the slot is known to be free.
        if (producerIdx < producerLimit) {
            return writeAndAdvance(producerArray, element, producerIdx, producerArrayOffset);
        }
        int lookAheadStep = this.lookAheadStep;
        // poll clears slots in sequence order, so an empty slot lookAheadStep ahead means every
        // slot before it is empty; index 14 with step 4 sets the limit to 17.
        long lookAheadIdx = producerIdx + lookAheadStep;
        if (getElement(producerArray, calcIndex(lookAheadIdx, mask)) == null) {
            producerLimit = lookAheadIdx - 1;
            return writeAndAdvance(producerArray, element, producerIdx, producerArrayOffset);
        }
        // Accepts one element only if the following slot is free; the limit is not raised, so the
        // next offer checks again.
        if (getElement(producerArray, calcIndex(1 + producerIdx, mask)) == null) {
            return writeAndAdvance(producerArray, element, producerIdx, producerArrayOffset);
        }
        // Both checked slots are occupied, so the element goes into a new linked array with mask
        // as the capacity; offer never returns false.
        resize(producerArray, producerIdx, producerArrayOffset, element, mask);
        return true;
    }

    @Override
    public Object poll() {
        AtomicReferenceArray<Object> consumerArray = consumerBuffer;
        long consumerIdx = getConsumerIndex();
        int mask = consumerMask;
        int consumerArrayOffset = calcIndex(consumerIdx, mask);
        Object element = getElement(consumerArray, consumerArrayOffset);
        boolean isNextBuffer = element == JUMP;
        if (element != null && !isNextBuffer) {
            setElement(consumerArray, consumerArrayOffset, null);
            setConsumerIndex(consumerIdx + 1L);
            return element;
        }
        if (isNextBuffer) {
            // The link sits at index mask + 1, the array's last slot.
            return pollFromNextBuffer(getAndClearNextArray(consumerArray, mask + 1), consumerIdx, mask);
        }
        return null;
    }

    public static final Object JUMP = new Object();
    /**
     * Read from a system property when the class loads; the default is 4096.
     */
    public static final int MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
}
