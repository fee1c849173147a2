/*
 * Collects values bound through the SqlBindable methods into a list. Each typed bind method
 * forwards to bindValue, and list position equals the 1-based index minus one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the bound arguments by their 1-based position.
 */
public final class ParameterBinder implements SqlBindable
{
    public List<Object> getBindings() {
        return bindings;
    }

    public List<Object> bindings = new ArrayList<Object>();

    public final void bindValue(int index, Object value) {
        int adjustedIndex = index - 1;
        // Pads with nulls up to the target slot so set stays in range; binding index 3 into an
        // empty list adds three nulls, then set fills position 2. An index below 1 gives a
        // negative position, which set rejects.
        if (adjustedIndex >= bindings.size()) {
            for (int x = bindings.size(); x <= adjustedIndex; x++) {
                bindings.add(null); // ensure capacity
            }
        }

        bindings.set(adjustedIndex, value);
    }

    @Override
    public void bindBlob(int index, byte[] value)
    {
        bindValue(index, value);
    }

    @Override
    public void bindDouble(int index, double value)
    {
        bindValue(index, value);
    }

    @Override
    public void bindLong(int index, long value)
    {
        bindValue(index, value);
    }

    @Override
    public void bindNull(int index)
    {
        // A bound null looks the same in the list as a padded, never-bound slot.
        bindValue(index, null);
    }

    @Override
    public void bindString(int index, String value)
    {
        bindValue(index, value);
    }

    @Override
    public void close()
    {
        // no-op - there's no resource to release on close
    }
}
