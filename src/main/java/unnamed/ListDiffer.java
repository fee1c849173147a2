package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * A Helper class that can calculate the diff between two lists and outputs a list of update
 * operations that converts the first list into the second one.
 */
public class ListDiffer {
    // Item status flags; the matching position in the other list is stored above FLAG_OFFSET.
    private static final int FLAG_NOT_CHANGED = 1;
    private static final int FLAG_CHANGED = 2;
    private static final int FLAG_MOVED_CHANGED = 4;
    private static final int FLAG_MOVED_NOT_CHANGED = 8;
    /**
     * One test against this mask catches a moved item whether or not its contents changed.
     */
    private static final int FLAG_MOVED = FLAG_MOVED_CHANGED | FLAG_MOVED_NOT_CHANGED;
    /**
     * Flags use the low 4 bits and the partner position sits above them, e.g. position 3 with
     * FLAG_CHANGED is (3 << 4) | 2 = 50, and 50 >> 4 gives back 3.
     */
    private static final int FLAG_OFFSET = 4;
    private static final int FLAG_CHANGE_MASK = (1 << FLAG_OFFSET) - 1;

    /**
     * Runs one step of the backward search at the given depth and checks for an overlap with the
     * forward search.
     *
     * @param range    the range of elements to look for a snake
     * @param callback the callback that defines equality
     * @param forward  buffer for storing intermediate path progress
     * @param backward buffer for storing intermediate path progress
     * @param d        which depth in search space to be looking at
     * @return the snake where both searches meet, can be null if no overlap is found
     */
    public static Snake backwardSnake(
            Range range, DiffCallback callback,
            CenteredIntArray forward,
            CenteredIntArray backward, int d) {
        // Overlap is checked here only when delta is even; forwardSnake checks only when it is
        // odd, so each depth pair tests a meeting point exactly once.
        final boolean checkInFwd = (range.getOldSize() - range.getNewSize()) % 2 == 0;
        final int delta = range.getOldSize() - range.getNewSize();

        for (int k = -d; k <= d; k += 2) {
            final int startX;
            int x;
            // we either come from d-1, k-1 OR d-1, k+1
            if (k == -d || (k != d && backward.get(k + 1) < backward.get(k - 1))) {
                // Going backward a smaller x is farther along, so the k+1 diagonal is taken when
                // it has reached further left; x stays the same, as on a vertical step.
                startX = backward.get(k + 1);
                x = startX;
            } else {
                startX = backward.get(k - 1);
                // Coming from k-1 is a horizontal step, which uses up one old item.
                x = startX - 1;
            }
            // Diagonals here are measured from the end corner, e.g. oldListEnd 5, newListEnd 4, x
            // 3, k 1 gives y = 4 - ((5 - 3) - 1) = 3.
            int y = range.newListEnd - ((range.oldListEnd - x) - k);
            // A vertical step used one new item, so the step started one row lower; at depth 0 no
            // step was taken.
            final int startY = (d != 0 && x == startX) ? y + 1 : y;
            // Ends are exclusive, so the items compared while sliding back are x - 1 and y - 1.
            while (x > range.oldListStart && y > range.newListStart
                    && callback.areItemsTheSame(x - 1, y - 1)) {
                x--;
                y--;
            }
            backward.set(k, x);
            if (checkInFwd) {
                // check for overlap with the forward search
                final int forwardK = delta - k;
                // if this is in array bounds
                if (forwardK >= -d
                        && forwardK <= d) {
                    // Backward diagonal k lies on forward diagonal delta - k.
                    final int forwardX = forward.get(forwardK);
                    // we already passed that point
                    if (forwardX >= x) {
                        // The snake runs from where the matching run ended back to where this step
                        // started; reverse tells toDiagonal that any edit is at the end, not the
                        // start.
                        final Snake snake = new Snake();
                        snake.startX = x;
                        snake.startY = y;
                        snake.endX = startX;
                        snake.endY = startY;
                        snake.reverse = true;
                        return snake;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Calculates the list of update operations that can convert oldList into newList.
     *
     * @param callback  The callback that acts as a gateway to the backing data.
     * @param detectMoves True if moved items should be detected, false otherwise.
     * @return DiffResult that contains the information about the edit sequence to convert the old list into
     * the new list.
     */
    public static DiffResult calculateDiff(DiffCallback callback,
                                           boolean detectMoves) {
        final int oldSize = callback.getOldListSize();
        final int newSize = callback.getNewListSize();
        final List<Diagonal> diagonals = new ArrayList<>();
        // instead of a recursive implementation, we keep our own stack to avoid potential stack
        // overflow exceptions
        final List<Range> stack = new ArrayList<>();
        // The work starts as the whole of both lists; the loop below splits it around each middle
        // snake.
        stack.add(new Range(0, oldSize, 0, newSize));
        // max is half the worst-case edit count, rounded up, and the arrays cover diagonals -max
        // to max, e.g. sizes 3 and 4 give max 4 and arrays of 9.
        final int max = (oldSize + newSize + 1) / 2;
        final CenteredIntArray forward = new CenteredIntArray(max * 2 + 1);
        final CenteredIntArray backward = new CenteredIntArray(max * 2 + 1);
        // ranges that are no longer needed, reused to avoid allocations
        final List<Range> rangePool = new ArrayList<>();
        while (!stack.isEmpty()) {
            // Ranges are taken last in, first out; their order does not matter because the
            // diagonals are sorted at the end.
            final Range range = stack.remove(stack.size() - 1);
            final Snake snake = findMiddleSnake(range,
                    callback, forward, backward);
            // A null snake means one side of the range is empty, so it holds only insertions or
            // removals and the Range object can be reused.
            if (snake != null) {
                // A snake of size 0 carries a single edit and no matching items.
                if (snake.getSize() > 0) {
                    final Diagonal diagonal = snake.toDiagonal();
                    diagonals.add(diagonal);
                }
                // add new ranges for left and right
                Range left;
                if (rangePool.isEmpty()) {
                    left = new Range();
                } else {
                    left = rangePool.remove(rangePool.size() - 1);
                }
                left.oldListStart = range.oldListStart;
                left.newListStart = range.newListStart;
                // The left part ends where the snake starts, and the popped range is reused for
                // the part after the snake's end.
                left.oldListEnd = snake.startX;
                left.newListEnd = snake.startY;
                stack.add(left);
                range.oldListEnd = range.oldListEnd;
                range.newListEnd = range.newListEnd;
                range.oldListStart = snake.endX;
                range.newListStart = snake.endY;
                stack.add(range);
            } else {
                rangePool.add(range);
            }
        }
        // Sub-ranges never overlap in either list, so sorting by x also puts the diagonals in y
        // order.
        Collections.sort(diagonals, DIAGONAL_COMPARATOR);

        // The search buffers are reused as status arrays; their length of at least oldSize +
        // newSize + 1 covers both lists, and DiffResult clears them.
        return new DiffResult(callback, diagonals,
                forward.getValues(), backward.getValues(), detectMoves);
    }

    /**
     * Runs one step of the forward search at the given depth and checks for an overlap with the
     * backward search.
     *
     * @param range    the range of elements to look for a snake
     * @param callback the callback that defines equality
     * @param forward  buffer for storing intermediate path progress
     * @param backward buffer for storing intermediate path progress
     * @param d        which depth in search space to be looking at
     * @return the snake where both searches meet, can be null if no overlap is found
     */
    public static Snake forwardSnake(
            Range range, DiffCallback callback,
            CenteredIntArray forward,
            CenteredIntArray backward, int d) {
        // Odd delta means the forward pass is the one that checks for overlap.
        final boolean checkInBwd = Math.abs(range.getOldSize() - range.getNewSize()) % 2 == 1;
        final int delta = range.getOldSize() - range.getNewSize();
        for (int k = -d; k <= d; k += 2) {
            final int startX;
            int x;
            // we either come from d-1, k-1 OR d-1, k+1
            if (k == -d || (k != d && forward.get(k + 1) > forward.get(k - 1))) {
                // Taking k+1 keeps x, as on a vertical step that inserts one new item; otherwise a
                // horizontal step from k-1 removes one old item.
                startX = forward.get(k + 1);
                x = startX;
            } else {
                startX = forward.get(k - 1);
                x = startX + 1;
            }
            // For example, starts 0, x 3 and k 1 give y = 0 + (3 - 0) - 1 = 2.
            int y = range.newListStart + ((x - range.oldListStart) - k);
            // A vertical step used one new item, so the start lies one row above y.
            final int startY = (d != 0 && x == startX) ? y - 1 : y;
            while (x < range.oldListEnd && y < range.newListEnd
                    && callback.areItemsTheSame(x, y)) {
                x++;
                y++;
            }
            forward.set(k, x);

            if (checkInBwd) {
                final int backwardK = delta - k;
                // if this is in array bounds
                if (backwardK >= -d + 1
                        && backwardK <= d - 1) {
                    // if we hit the backward path
                    final int backwardX = backward.get(backwardK);
                    // The backward path has reached this x or gone further left, so the two paths
                    // overlap.
                    if (backwardX <= x) {
                        // found snake
                        final Snake snake = new Snake();
                        // The snake starts before this step, so it holds the one edit followed by
                        // the matching run.
                        snake.startX = startX;
                        snake.startY = startY;
                        snake.endX = x;
                        snake.endY = y;
                        snake.reverse = false;
                        return snake;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs forward and backward steps of growing depth until the two paths meet; returns null at
     * once when either side of the range is empty.
     */
    public static Snake findMiddleSnake(Range range, DiffCallback callback,
                                        CenteredIntArray forward, CenteredIntArray backward) {
        if (range.getOldSize() < 1 || range.getNewSize() < 1) {
            return null;
        }
        final int max = (range.getOldSize() + range.getNewSize() + 1) / 2;
        // Diagonal 1 is seeded so that the depth-0 step on diagonal 0, which reads k + 1, starts
        // at the range's corner.
        forward.set(1, range.oldListStart);
        backward.set(1, range.oldListEnd);

        for (int d = 0; d < max; d++) {
            // first we move forward to start looking for delete/insertion
            final Snake midSnake = forwardSnake(range, callback,
                    forward, backward, d);
            if (midSnake != null) {
                return midSnake;
            }
            final Snake snake = backwardSnake(range, callback,
                    forward, backward, d);
            if (snake != null) {
                return snake;
            }
        }
        return null;
    }

    /**
     * A range in the old list and a range in the new list that still have to be compared.
     */
    public static class Range {
        /**
         * Ends are exclusive, so a size is end minus start.
         */
        public int oldListStart, oldListEnd;
        public int newListStart, newListEnd;

        public Range() {
        }

        public Range(int oldListStart, int oldListEnd, int newListStart, int newListEnd) {
            this.oldListStart = oldListStart;
            this.oldListEnd = oldListEnd;
            this.newListStart = newListStart;
            this.newListEnd = newListEnd;
        }

        public int getOldSize() {
            return oldListEnd - oldListStart;
        }

        public int getNewSize() {
            return newListEnd - newListStart;
        }
    }

    /**
     * One end of a move already dispatched; offset is the distance from the end of the list, which
     * edits at lower positions leave unchanged.
     */
    public static class TrackedOp {
        public int position;
        public boolean isAddition;
        public int offset;

        public TrackedOp(int position, int offset, boolean isAddition) {
            this.position = position;
            this.offset = offset;
            this.isAddition = isAddition;
        }
    }

    /**
     * A diagonal is a list of consecutive items that are the same in both lists, starting at x in
     * the old list and at y in the new list.
     */
    public static class Diagonal {
        public final int x;
        public final int y;
        public final int size;

        public Diagonal(int x, int y, int size) {
            this.x = x;
            this.y = y;
            this.size = size;
        }

        public int getEndX() {
            return x + size;
        }

        public int getEndY() {
            return y + size;
        }
    }

    /**
     * A snake is a path from (startX, startY) to (endX, endY) found where the forward and the
     * backward search meet.
     */
    public static class Snake {
        /**
         * Position in the old list
         */
        public int startX;

        /**
         * Position in the new list
         */
        public int startY;

        public int endX;
        public int endY;

        /**
         * True if this snake was found by the backward search.
         */
        public boolean reverse;

        /**
         * The spans differ by at most the single edit, so the shorter span counts the matching
         * items.
         */
        public int getSize() {
            return Math.min(endX - startX, endY - startY);
        }

        /**
         * @return true if the snake covers a different number of items in the old and the new list.
         */
        public boolean hasUnequalSpans() {
            return endX - startX != endY - startY;
        }

        /**
         * Converts this snake into the diagonal of matching items it contains, skipping the single
         * insertion or removal at its start when it was found by the forward search.
         */
        public Diagonal toDiagonal() {
            if (hasUnequalSpans()) {
                if (reverse) {
                    return new Diagonal(startX, startY, getSize());
                } else {
                    if (isAdditionDominant()) {
                        // A forward snake starts with its edit: an extra new item shifts the match
                        // by one in y, an extra old item by one in x.
                        return new Diagonal(startX, startY + 1, getSize());
                    } else {
                        return new Diagonal(startX + 1, startY, getSize());
                    }
                }
            } else {
                return new Diagonal(startX, startY, endX - startX);
            }
        }

        /**
         * @return true if this snake covers more items in the new list than in the old list.
         */
        public boolean isAdditionDominant() {
            return endY - startY > endX - startX;
        }
    }

    public static final Comparator<Diagonal> DIAGONAL_COMPARATOR = new Comparator<Diagonal>() {
        @Override
        public int compare(Diagonal o1, Diagonal o2) {
            // Positions are never negative, so the subtraction cannot overflow.
            return o1.x - o2.x;
        }
    };

    /**
     * Wraps an array so that it can be indexed with negative values; indices are offset by half
     * the array length.
     */
    public static class CenteredIntArray {
        public final int[] backingData;
        public final int offset;

        public CenteredIntArray(int size) {
            backingData = new int[size];
            // Half the length is index 0, e.g. length 9 gives offset 4 and indices -4 to 4.
            offset = backingData.length / 2;
        }

        public int get(int index) {
            return backingData[index + offset];
        }

        public void set(int index, int value) {
            backingData[index + offset] = value;
        }

        public int[] getValues() {
            return backingData;
        }
    }

    public static class DiffResult {
        public final DiffCallback callback;

        /**
         * Keep a list of diagonals so that we can traverse in order
         */
        public final List<Diagonal> diagonals;
        public final int[] oldItemStatuses;
        public final int[] newItemStatuses;
        public final int oldListSize;
        public final int newListSize;
        public final boolean detectMoves;

        public DiffResult(DiffCallback callback, List<Diagonal> diagonals,
                          int[] oldItemStatuses, int[] newItemStatuses, boolean detectMoves) {
            this.diagonals = diagonals;
            this.oldItemStatuses = oldItemStatuses;
            this.newItemStatuses = newItemStatuses;
            // The arrays still hold search progress and must start at 0, which means not yet
            // matched.
            Arrays.fill(oldItemStatuses, 0);
            Arrays.fill(newItemStatuses, 0);
            this.callback = callback;
            this.oldListSize = callback.getOldListSize();
            this.newListSize = callback.getNewListSize();
            this.detectMoves = detectMoves;
            // Sentinels go in before matching so the gap scans also reach items after the last
            // real diagonal.
            addSentinelDiagonals();
            fillMatchingDiagonals();
        }

        /**
         * Remove a TrackedOp from the tracked list and make necessary updates to offsets of the remaining
         * OPs.
         */
        public static TrackedOp removeMatchingOp(Collection<TrackedOp> trackedOps, int position,
                                                 boolean isAddition) {
            // When nothing matches, the first loop uses up the iterator and no offsets change.
            TrackedOp res = null;
            Iterator<TrackedOp> it = trackedOps.iterator();
            while (it.hasNext()) {
                TrackedOp next = it.next();
                if (next.position == position && next.isAddition == isAddition) {
                    res = next;
                    it.remove();
                    break;
                }
            }
            // Only ops after the matched one are shifted: down by one when isAddition, up by one
            // otherwise.
            while (it.hasNext()) {
                TrackedOp trackedOp = it.next();
                if (isAddition) {
                    trackedOp.offset--;
                } else {
                    trackedOp.offset++;
                }
            }
            return res;
        }

        public final void addSentinelDiagonals() {
            // see if the first item is a diagonal starting at 0,0. If not, we add a sentinel diagonal to have a
            // stable starting point
            final Diagonal firstDiagonal = diagonals.isEmpty() ? null : diagonals.get(0);
            if (firstDiagonal == null
                    || firstDiagonal.x != 0
                    || firstDiagonal.y != 0) {
                diagonals.add(0, new Diagonal(0, 0, 0));
            }
            // sentinel diagonal at the end
            diagonals.add(new Diagonal(oldListSize, newListSize, 0));
        }

        /**
         * Dispatches update operations to the given callback, batching them if it is not batching
         * already.
         *
         * @param updateCallback The callback to receive updates.
         */
        public void dispatchUpdatesTo(ListUpdateCallback updateCallback) {
            final BatchingListUpdateCallback batchingCallback;
            // A callback that is already a BatchingListUpdateCallback is used as is; anything else
            // gets wrapped.
            if (updateCallback instanceof BatchingListUpdateCallback) {
                batchingCallback = (BatchingListUpdateCallback) updateCallback;
            } else {
                batchingCallback = new BatchingListUpdateCallback(updateCallback);
            }
            // moves whose other end has not been reached yet
            final Collection<TrackedOp> trackedOps = new ArrayDeque<>();
            // size of the list as seen by the callback after the dispatched updates
            int currentListSize = oldListSize;
            int posOld = oldListSize;
            int posNew = newListSize;
            // Walking from the last diagonal to the first edits the end of the list first, so
            // lower positions stay valid for later updates.
            for (int snakeIndex = diagonals.size() - 1; snakeIndex >= 0; snakeIndex--) {
                final Diagonal diagonal = diagonals.get(snakeIndex);
                final int endX = diagonal.getEndX();
                final int endY = diagonal.getEndY();
                // dispatch removals and additions until we reach to that diagonal
                // first remove then add so that it can go into its place and we don't need
                // to offset values
                while (posOld > endX) {
                    posOld--;
                    // this is a removal. Check remove matching item
                    int status = oldItemStatuses[posOld];
                    if ((status & FLAG_MOVED) != 0) {
                        // The high bits hold the matching position in the new list.
                        int newPos = status >> FLAG_OFFSET;
                        final TrackedOp matching = removeMatchingOp(trackedOps, newPos, false);
                        if (matching != null) {
                            // the item was moved to that position
                            final int updatedNewPos = currentListSize - matching.offset - 1;
                            batchingCallback.onMoved(posOld, updatedNewPos);
                            if ((status & FLAG_MOVED_CHANGED) != 0) {
                                // also dispatch a change
                                batchingCallback.onChanged(updatedNewPos, 1,
                                        callback.getChangePayload(posOld, newPos));
                            }
                        } else {
                            // first time we are seeing this, we'll see a matching addition
                            trackedOps.add(new TrackedOp(posOld, currentListSize - posOld - 1, true));
                        }
                    } else {
                        // simple removal
                        batchingCallback.onRemoved(posOld, 1);
                        // A plain removal shrinks the list the callback sees, which later offsets
                        // depend on.
                        currentListSize--;
                    }
                }
                while (posNew > endY) {
                    posNew--;
                    // this is an addition. Check for matching
                    int status = newItemStatuses[posNew];
                    if ((status & FLAG_MOVED) != 0) {
                        int oldPos = status >> FLAG_OFFSET;
                        final TrackedOp matching = removeMatchingOp(trackedOps, oldPos, true);
                        if (matching == null) {
                            // first time we are seeing this, we'll see a matching removal
                            trackedOps.add(new TrackedOp(posNew, currentListSize - posOld, false));
                        } else {
                            // move the earlier removed item to the current position
                            final int updatedOldPos = currentListSize - matching.offset - 1;
                            batchingCallback.onMoved(updatedOldPos, posOld);
                            if ((status & FLAG_MOVED_CHANGED) != 0) {
                                // also dispatch a change
                                batchingCallback.onChanged(posOld, 1,
                                        callback.getChangePayload(oldPos, posNew));
                            }
                        }
                    } else {
                        // simple addition
                        batchingCallback.onInserted(posOld, 1);
                        currentListSize++;
                    }
                }
                // now we should be at the correct position for the diagonal so mark all as updated
                for (int i = 0; i < diagonal.size; i++) {
                    // Only the low flag bits are compared, so the stored position does not affect
                    // the test.
                    if ((oldItemStatuses[diagonal.x + i] & FLAG_CHANGE_MASK) == FLAG_CHANGED) {
                        batchingCallback.onChanged(diagonal.x + i, 1,
                                callback.getChangePayload(diagonal.x + i, diagonal.y + i));
                    }
                }
                // and go to the next diagonal
                posOld = diagonal.x;
                posNew = diagonal.y;
            }
            batchingCallback.dispatchLastEvent();
        }

        /**
         * Scans only the gaps between diagonals and only new items not yet claimed; the first
         * match wins and both sides record each other's position.
         */
        public final void findMatchingItem(int posOld) {
            int posNew = 0;
            for (int i = 0; i < diagonals.size(); i++) {
                Diagonal diagonal = diagonals.get(i);
                int endY = diagonal.getEndY();
                while (posNew < diagonal.y) {
                    if (newItemStatuses[posNew] == 0 && callback.areItemsTheSame(posOld, posNew)) {
                        // Contents are compared only after the items are known to be the same, as
                        // the callback contract requires.
                        boolean theSame = callback.areContentsTheSame(posOld, posNew);
                        int changeFlag = (theSame ? FLAG_MOVED_NOT_CHANGED : FLAG_MOVED_CHANGED);
                        oldItemStatuses[posOld] = (posNew << FLAG_OFFSET) | changeFlag;
                        newItemStatuses[posNew] = (posOld << FLAG_OFFSET) | changeFlag;
                        return;
                    }
                    posNew++;
                }
                posNew = endY;
            }
        }

        public final void fillMatchingDiagonals() {
            for (Diagonal diagonal : diagonals) {
                int i = 0;
                while (i < diagonal.size) {
                    int posOld = diagonal.x + i;
                    int posNew = diagonal.y + i;

                    // Every item on a diagonal is the same item in both lists, so only its
                    // contents decide the flag.
                    int changeFlag = callback.areContentsTheSame(posOld, posNew)
                            ? FLAG_NOT_CHANGED : FLAG_CHANGED;

                    oldItemStatuses[posOld] = (posNew << FLAG_OFFSET) | changeFlag;
                    newItemStatuses[posNew] = (posOld << FLAG_OFFSET) | changeFlag;

                    i++;
                }
            }
            if (detectMoves) {
                // match old items outside of the diagonals with new items outside of the diagonals
                findAllMatchingItems();
            }
        }

        /**
         * Old items in the gaps that are not yet matched are each paired with the first free new
         * item that is the same.
         */
        public final void findAllMatchingItems() {
            int posOld = 0;
            for (Diagonal diagonal : diagonals) {
                while (posOld < diagonal.x) {
                    if (oldItemStatuses[posOld] == 0) {
                        findMatchingItem(posOld);
                    }
                    posOld++;
                }
                // skip the items of this diagonal
                posOld = diagonal.getEndX();
            }
        }
    }

    /**
     * Callback class used while calculating the diff between two lists.
     */
    public static abstract class DiffCallback {

        /**
         * Returns the size of the old list.
         *
         * @return The size of the old list.
         */
        public abstract int getOldListSize();

        /**
         * Returns the size of the new list.
         *
         * @return The size of the new list.
         */
        public abstract int getNewListSize();

        /**
         * Decides whether two objects represent the same Item.
         *
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list
         * @return True if the two items represent the same object or false if they are different.
         */
        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        /**
         * Checks whether two items have the same data, to detect if the contents of an item has changed.
         * <p>
         * This method is called only if {@link #areItemsTheSame(int, int)} returns
         * {@code true} for these items.
         *
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list which replaces the
         *                        oldItem
         * @return True if the contents of the items are the same or false if they are different.
         */
        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        /**
         * Returns a payload about the change of an item that is passed along with the change update.
         * <p>
         * Default implementation returns {@code null}.
         *
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list
         * @return A payload object that represents the change between the two items.
         */
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }
}
