package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

/**
 * 封包
 */
public final class PacketBuilder {
	public Context context;

	public String appId;

	public String channel;

	public String token;

	public String payload;

	/**
	 * Create by context,appId,channel,token
	 *
	 * @param appId the appId
	 * @param channel the channel
	 * @param token the token
	 * @throws SdkException the sdk exception
	 */
	public PacketBuilder(Context context, final String appId, final String channel, final String token) throws SdkException {
		// The token must be 1 to 256 characters; the limit counts chars, not encoded bytes.
		if (TextUtils.isEmpty(token) || token.length() > 256) {
			throw new SdkException("无效的参数 - IllegalArgumentException");
		}
		// Only the application context is kept, and a null context fails here before any field is
		// set.
		this.context = context.getApplicationContext();
		this.appId = appId;
		this.channel = channel;
		this.token = token;
	}

	/**
	 * 获取封包
	 *
	 * @return 封包的byte数组
	 */
	public final byte[] buildPacket() {
		// On any failure the error is reported and this empty array is returned, never null.
		byte[] packet = new byte[0];
		ByteArrayOutputStream stream = null;
		try {
			stream = new ByteArrayOutputStream();
			ByteUtils.writeString(stream, appId);
			ByteUtils.writeString(stream, channel);
			ByteUtils.writeString(stream, token);
			ByteUtils.writeString(stream, String.valueOf(DeviceUtils.getDeviceInfo(context)));
			int time = 0;
			try {
				// Seconds since the epoch; the int cast wraps once the count passes 2147483647.
				time = (int) (System.currentTimeMillis() / 1000);
			} catch (Throwable ignore) { }
			// Fields go out in a fixed order: four strings, timestamp, payload length, then
			// payload.
			stream.write(intToBytes(time));
			stream.write(payloadLengthBytes(payload));
			stream.write(ByteUtils.stringToBytes(payload));
			packet = stream.toByteArray();
		} catch (Throwable e) {
			ErrorReporter.report(e, "se", "tds");
		} finally {
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
		return packet;
	}

	/**
	 * int to bytes
	 *
	 * @param timestamp 时间戳
	 * @return the byte数组
	 */
	public static byte[] intToBytes(int timestamp) {
		// Big-endian, high byte first: 0x01020304 becomes {1, 2, 3, 4}.
		byte[] timeBytes = new byte[4];
		timeBytes[0] = (byte) ((timestamp >> 24) & 0xFF);
		timeBytes[1] = (byte) ((timestamp >> 16) & 0xFF);
		timeBytes[2] = (byte) ((timestamp >> 8) & 0xFF);
		timeBytes[3] = (byte) (timestamp & 0xFF);
		return timeBytes;
	}

	/**
	 * payload的长度字节
	 *
	 * @param payload payload字符串
	 * @return byte 数组
	 */
	public final byte[] payloadLengthBytes(String payload) {
		if (TextUtils.isEmpty(payload)) {
			return new byte[] { 0, 0 };
		}

		byte[] b = ByteUtils.stringToBytes(this.payload);
		if (b == null) {
			return new byte[] { 0, 0 };
		}
		return ByteUtils.lengthToBytes(b.length);
	}

	/**
	 * 设置payload
	 *
	 * @param payload the payload
	 * @throws SdkException the sdk exception
	 */
	public final void setPayload(String payload) throws SdkException {
		// The payload must be 1 to 65536 characters and encode to at most 65535 bytes, the
		// largest value the two-byte length prefix can hold.
		if (TextUtils.isEmpty(payload) || payload.length() > 64 * 1024) {
			throw new SdkException("无效的参数 - IllegalArgumentException");
		}
		byte[] encoded = ByteUtils.stringToBytes(payload);
		if (encoded != null && encoded.length > 0xFFFF) {
			throw new SdkException("无效的参数 - IllegalArgumentException");
		}
		this.payload = payload;
	}
}
