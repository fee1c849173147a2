/*
 * Stores items in fixed-size array blocks chained through one extra trailing slot, and supports
 * only appending and in-order traversal. Appending fills the tail block and opens a new linked
 * block when it is full. Traversal walks from head until the filter returns true or the chain
 * ends.
 */
package unnamed;

/**
 * 一个顺序存储结构，不支持完全的集合语义，只支持添加和遍历操作
 */
public class ChunkedList<T> {

    public final int segmentSize; // 区块大小
    public final Object[] head; // 持有整个链表的头部引用，只读
    public Object[] tail; // 将要被写入的区块

    public int writeIndex = 0; // 下一个写入的索引

    public ChunkedList(int segmentSize) {
        this.segmentSize = segmentSize;
        // One more slot than segmentSize; the last slot holds the link to the next block.
        head = new Object[segmentSize + 1];
        tail = head;
    }

    public void add(T item) {
        int idx = writeIndex;
        int segSize = segmentSize;
        // Example with segmentSize 3: after three adds writeIndex is 3, so the fourth add links a
        // new block into tail[3], writes to slot 0 and sets writeIndex to 1.
        if (idx == segSize) {
            // 当前区块已满，换一个新的区块，并用最后一格链接过去
            Object[] newTail = new Object[segSize + 1];
            tail[segSize] = newTail;
            tail = newTail;
            idx = 0;
        }
        tail[idx] = item;
        writeIndex = ++idx;
    }


    public void forEach(ItemFilter<? super T> filter) {
        Object[] block = head;
        int segSize = this.segmentSize;
        while (block != null) {
            for (int i = 0; i < segSize; i++) {
                Object next = block[i];
                if (next != null) {
                    //noinspection unchecked
                    if (filter.test((T) next)) {
                        // 过滤器返回true，停止遍历
                        return;
                    }
                } else {
                    // A null slot ends the written part of a block; the loop then follows the link
                    // slot.
                    break;
                }
            }
            // Null in the last block, which stops the outer loop.
            block = (Object[]) block[segSize];
        }
    }

    public interface ItemFilter<T> extends ThrowingPredicate<T> {

        @Override
        boolean test(T item);
    }
}
