/*
 * Data collection job that reports memory and storage figures, tagged with version "23" and routed
 * as the Storage broadcast action.
 */
package unnamed;

import android.content.Context;

public class RamRomInfo extends DataCollectionJob {

    public RamRomInfo(Context context, int collectionFlags) {
        super(context, collectionFlags);
    }

    @Override
    public String getVersionCode() {
        return "23";
    }

    @Override
    public String getDataPayload() {
        // Produces text such as "ram:A,rom:B|ramOriginal:C,romOriginal:D" from four MemoryInfo
        // values.
        return "ram:"+(MemoryInfo.getRam()) + ",rom:" + (MemoryInfo.getRom())
                + "|ramOriginal:" + (MemoryInfo.getRamOriginal())
                + ",romOriginal:" + (MemoryInfo.getRomOriginal());
    }

    @Override
    public BroadcastAction createTask() {
        return BroadcastAction.Storage;
    }
}
