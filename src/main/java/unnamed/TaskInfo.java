/*
 * Data record whose public fields hold a task's identity, path, owner, chain head, stage and
 * counters.
 */
package unnamed;

public final class TaskInfo {
    public String key;
    public String name;
    public String path;
    public BaseTransform owner;
    public ChainedNode header;
    public TransformStage state;
    public long timestamp;
    public int priority;
    public int status;
}
