package unnamed;

public final class LogBuffer extends TransformStage {
    public boolean first;
    public StringBuilder buffer;

    public LogBuffer(TransformStage transformStage) {
        super(transformStage);
        this.buffer = new StringBuilder();
        this.first = true;
    }

    @Override
    public final byte[] transform(byte[] content) {
        // Emits the collected entries and resets, so the next batch starts without a leading
        // comma.
        this.pendingData = ByteUtils.toBytes(this.buffer.toString());
        this.first = true;
        this.buffer.delete(0, this.buffer.length());
        return this.pendingData;
    }

    @Override
    public final void onOutput(byte[] content) {
        String str = ByteUtils.fromBytes(content);
        if (this.first) {
            this.first = false;
        } else {
            this.buffer.append(",");
        }
        // Output "a", then "b", gives {"log":"a"},{"log":"b"}, with no enclosing brackets.
        this.buffer.append("{\"log\":\"").append(str).append("\"}");
    }
}
