/*
 * Collects every byte array passed to onOutput in one in-memory buffer; transform ignores its
 * argument, returns everything collected so far and starts over with an empty buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ByteBufferSink extends TransformStage {

	public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	public ByteBufferSink(TransformStage transformstage) {
		super(transformstage);
	}

	@Override
	public final byte[] transform(byte[] data) {
		byte[] result = buffer.toByteArray();
		try {
			buffer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A new stream is needed so the next transform call returns only bytes written after this
		// one.
		buffer = new ByteArrayOutputStream();
		return result;
	}

	@Override
	public final void onOutput(byte[] data) {
		try {
			buffer.write(data);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
