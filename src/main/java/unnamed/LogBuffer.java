/*
 * Wraps each output chunk in a JSON object of the form {"log": text} and joins the objects with
 * commas. On transform it returns the accumulated text and resets. onOutput appends and transform
 * drains, while the first flag decides whether a comma separator is needed.
 */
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
        // The result is built from the buffer alone. For example, after outputs "a" and "b" it
        // yields {"log":"a"},{"log":"b"}, with no enclosing brackets.
        this.pendingData = ByteUtils.toBytes(this.buffer.toString());
        // Resetting the flag and clearing the buffer lets the next batch start with no leading
        // comma.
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
        this.buffer.append("{\"log\":\"").append(escapeJson(str)).append("\"}");
    }

    private static String escapeJson(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
