/*
 * A plain mutable holder of parse fields and a list of cell scan results, with no methods; callers
 * read and write the fields directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParseState {
    public int[] mData = null;
    public int mPosition = 0;
    public int start = 0;
    public int _channel = 0;
    public List<CellScanResult> mScanResults = new ArrayList<>();
    public boolean mBusy;
    public int flags;
    public int port;
    public int _locale;
    public int count;
    public int limit;
    public int offset;
    public CellScanResult reference;
}
