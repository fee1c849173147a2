/*
 * Serializes device, cell-tower and Wi-Fi readings, held in public string fields, into one binary
 * record followed by a CRC32 checksum. Callers fill the fields and then call encode. encode
 * normalizes the SIM and cell type codes and writes header bytes and identity fields through
 * FieldWriter. It then writes a GSM or CDMA block cut out of xmlBody by getXmlValue, neighbour
 * cells read with getNeighbourField, and Wi-Fi entries turned into bytes by macToBytes. Any
 * exception gives an empty array instead of a partial record. encode also changes fields as a side
 * effect: it overwrites radioType and replaces null inputs with defaults.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.CRC32;

public class CellRequest extends BaseRequest {

    public Map<String, String> params = null;
    public String imei = null;
    public String imsi = null;
    public String androidId = null;
    public String brand = null;
    public String osVersion = null;
    public String radioType = null;
    public String appId = null;
    public String sdkVersion = null;
    public String appVersion = null;
    /**
     * Read as a colon-separated MAC address by encode, not as free text.
     */
    public String extraData = null;
    public String manufacturer = null;
    public String deviceModel = null;
    public String language = null;
    public String simType = null;
    public String cellType = null;
    /**
     * Tag-delimited text such as "<mcc>460</mcc>" from which getXmlValue cuts values; encode
     * treats null as empty.
     */
    public String xmlBody = null;
    /**
     * Entries separated by "*", each "lac,cellid,signal".
     */
    public String neighbourCells = null;
    /**
     * Comma-separated: part 0 is a MAC address, part 1 the signal, and part 2 is written as a
     * field.
     */
    public String wifiInfo = null;
    /**
     * "*"-separated entries in the same three-part layout as wifiInfo.
     */
    public String wifiList = null;
    public String timeOffset = null;

    /**
     * Only used during encode and set back to null after each run, whether it succeeds or fails.
     */
    public ByteArrayOutputStream buffer = null;

    public CellRequest(Context param0, StringPair param1) {
        super(param0, param1);
    }

    /**
     * Called by encode with the finished record and offset 0; it does nothing here.
     */
    public static void onEncoded(byte[] bytes, int i) {
    }

    @Override
    public void setParams(Map<String, String> param) {
        this.params = param;
    }

    @Override
    public Map<String, String> getParams() {
        return this.params;
    }

    /**
     * Returns the buffered record followed by its checksum bytes. On any Throwable it prints the
     * stack trace, closes the buffer and returns a zero-length array, so callers must treat length
     * 0 as failure.
     */
    public byte[] encode() {
        byte[] content = null;

        try {
            // Must run before the Byte.parseByte calls on simType and cellType, which would throw
            // on null or non-numeric text.
            normalizeTypes();
            buffer = new ByteArrayOutputStream();
            // Header: a byte 1 followed by the bytes of intToShortBytes(0).
            buffer.write(Byte.parseByte("1"));
            buffer.write(CodecUtil.intToShortBytes(0));
            FieldWriter.writeField(buffer, imei);
            FieldWriter.writeField(buffer, imsi);
            FieldWriter.writeField(buffer, appId);
            // This slot is always written from an empty string.
            FieldWriter.writeField(buffer, "");
            FieldWriter.writeField(buffer, androidId);
            FieldWriter.writeField(buffer, brand);
            FieldWriter.writeField(buffer, manufacturer);
            FieldWriter.writeField(buffer, osVersion);
            FieldWriter.writeField(buffer, sdkVersion);
            FieldWriter.writeField(buffer, appVersion);

            // macToBytes always returns 6 bytes, so a non-empty value writes a count byte of 6 and
            // six MAC bytes; an empty one writes a single 0.
            if(TextUtils.isEmpty(extraData)) {
                buffer.write(0);
            } else {
                byte[] extraDataAsBytes = macToBytes(extraData);
                buffer.write((byte) extraDataAsBytes.length);
                buffer.write(extraDataAsBytes);
            }

            FieldWriter.writeField(buffer, deviceModel);
            // A fixed 0 byte between the model and language fields.
            buffer.write(0);
            FieldWriter.writeField(buffer, language);
            buffer.write(Byte.parseByte(simType));
            // radioType is forced to "0" and written as 0, whatever the caller set.
            radioType = "0";
            buffer.write(Byte.parseByte("0"));
            buffer.write(Byte.parseByte(cellType));
            // For cellType "0" only its type byte is written, with no cell block.
            if (cellType.equals("1")) {
                // GSM cell.
                if (xmlBody == null) {
                    xmlBody = "";
                }

                String mcc = getXmlValue("mcc");
                byte[] mccAsBytes = CodecUtil.parseShortBytes(mcc);
                buffer.write(mccAsBytes);
                String mnc = getXmlValue("mnc");
                byte[] mncAsBytes = CodecUtil.parseShortBytes(mnc);
                buffer.write(mncAsBytes);
                String lac = getXmlValue("lac");
                byte[] lacAsBytes = CodecUtil.parseShortBytes(lac);
                buffer.write(lacAsBytes);
                String cellId = getXmlValue("cellid");
                byte[] cellIdAsBytes = CodecUtil.parseIntBytes(cellId);
                buffer.write(cellIdAsBytes);
                String signalStrength = getXmlValue("signal");
                // Signals above 127 are written as 0 so the value fits a signed byte; for example
                // 200 becomes 0, while -85 is written unchanged.
                int signalAsValue = Integer.parseInt(signalStrength);
                if (signalAsValue > 127) {
                    signalAsValue = 0;
                }
                buffer.write((byte) signalAsValue);
                if (neighbourCells == null) {
                    neighbourCells = "";
                }
                // The neighbour count goes out as one byte cast from the entry count, followed by
                // lac, cell id and signal for each entry. An empty string writes a count of 0.
                if (neighbourCells.length() != 0) {
                    String[] cells = neighbourCells.split("\\*"); // Regex pattern for splitting at "*" symbols.
                    int cellsCount = cells.length;
                    buffer.write((byte) cellsCount);
                    for (int index = 0; index < cellsCount; index++) {
                        // getNeighbourField splits neighbourCells again on every call, three times
                        // per entry.
                        byte[] lacBytes = CodecUtil.parseShortBytes(getNeighbourField("lac", index));
                        buffer.write(lacBytes);
                        byte[] cellIdBytes = CodecUtil.parseIntBytes(getNeighbourField("cellid", index));
                        buffer.write(cellIdBytes);
                        int neighbourSignal = Integer.parseInt(getNeighbourField("signal", index));
                        if (neighbourSignal > 127) {
                            neighbourSignal = 0;
                        }
                        buffer.write((byte)neighbourSignal);
                    }
                }
                else {
                    buffer.write(0);
                }
            } else if (cellType.equals("2")) {
                // CDMA cell.
                if (xmlBody == null) {
                    xmlBody = "";
                }
                String mcc = getXmlValue("mcc");
                byte[] mccAsBytes = CodecUtil.parseShortBytes(mcc);
                buffer.write(mccAsBytes);
                String sidField = getXmlValue("sid");
                byte[] sidAsBytes = CodecUtil.parseShortBytes(sidField);
                buffer.write(sidAsBytes);
                String nidField = getXmlValue("nid");
                byte[] nidAsBytes = CodecUtil.parseShortBytes(nidField);
                buffer.write(nidAsBytes);
                String bidField = getXmlValue("bid");
                byte[] bidAsBytes = CodecUtil.parseShortBytes(bidField);
                buffer.write(bidAsBytes);
                String lonField = getXmlValue("lon");
                // lon and lat go through parseIntBytes, the same wider form used for GSM cell ids.
                byte[] lonAsBytes = CodecUtil.parseIntBytes(lonField);
                buffer.write(lonAsBytes);
                String latField = getXmlValue("lat");
                byte[] latAsBytes = CodecUtil.parseIntBytes(latField);
                buffer.write(latAsBytes);
                String signalField = getXmlValue("signal");
                int signal = Integer.parseInt(signalField);
                if (signal > 127) {
                    signal = 0;
                }
                buffer.write((byte)signal);
                // A fixed 0 byte ends the CDMA block.
                buffer.write(0);
            }
            if (wifiInfo == null) {
                wifiInfo = "";
            }
            // A flag byte of 0 or 1 comes first. When it is 1, six MAC bytes follow, then part 2
            // as a field, then the signal byte.
            if (wifiInfo.length() == 0) {
                buffer.write(0);
            } else {
                buffer.write(1);
                try {
                    String[] info = wifiInfo.split(",");
                    byte[] macAddress = macToBytes(info[0]);
                    buffer.write(macAddress);
                    FieldWriter.writeField(buffer, info[2]);
                    int signalStrength = Integer.parseInt(info[1]);
                    if (signalStrength > 127) {
                        signalStrength = 0;
                    }
                    buffer.write(Byte.parseByte(String.valueOf(signalStrength)));
                } catch (Throwable th) {
                    CodecUtil.logError(th, "Req", "buildV4Dot216");
                    byte[] macAddress = macToBytes("00:00:00:00:00:00");
                    buffer.write(macAddress);
                    buffer.write(0);
                    buffer.write(Byte.parseByte("0"));
                }
            }

            if (wifiList == null) {
                wifiList = "";
            }
            // Splitting "" yields one empty element, so the isEmpty check, not the length, is what
            // catches the empty case.
            String[] wifis = wifiList.split("\\*");

            if (TextUtils.isEmpty(wifiList) || wifis.length == 0) {
                buffer.write(0);
            } else {
                buffer.write((byte) wifis.length);
                for (int index = 0; index < wifis.length; index++) {
                    String[] cellInfo = wifis[index].split(",");
                    byte[] macInfo = macToBytes(cellInfo[0]);
                    buffer.write(macInfo);
                    // A missing third part writes a single 0 byte in its place instead of failing
                    // the whole record.
                    try {
                        FieldWriter.writeField(buffer, cellInfo[2]);
                    } catch (Throwable th) {
                        CodecUtil.logError(th, "Req", "buildV4Dot217");
                        buffer.write(0);
                    }
                    // A missing or non-numeric signal is not caught here, so it makes encode
                    // return an empty array.
                    int neighbourSignal = Integer.parseInt(cellInfo[1]);
                    if (neighbourSignal > 127) {
                        neighbourSignal = 0;
                    }
                    buffer.write(Byte.parseByte(String.valueOf(neighbourSignal)));
                }
                // timeOffset is written only after a non-empty list, 0 when unset. It must parse as
                // an integer, or encode returns an empty array.
                if (timeOffset == null) {
                    timeOffset = "0";
                }
                byte[] offsetInfo = CodecUtil.intToShortBytes(Integer.parseInt(timeOffset));
                buffer.write(offsetInfo);
            }
            // Trailer before the checksum: a 0 byte and the bytes of intToShortBytes(0).
            buffer.write(0);
            byte[] bytesOfZero = CodecUtil.intToShortBytes(0);
            buffer.write(bytesOfZero);
            // Build a CRC32 checksum of the buffered data.
            CRC32 checksum = new CRC32();
            checksum.update(buffer.toByteArray());
            // The checksum covers every byte written so far and is appended after them.
            byte[] checksumBytes = CodecUtil.longToBytes(checksum.getValue());
            // toByteArray returns a fresh copy on each call; the result is the buffered bytes with
            // the checksum bytes placed after them.
            content = new byte[(buffer.toByteArray().length + checksumBytes.length)];
            System.arraycopy(buffer.toByteArray(), 0, content, 0, buffer.toByteArray().length);
            System.arraycopy(checksumBytes, 0, content, buffer.toByteArray().length, checksumBytes.length);
            onEncoded(content, 0);
            try {
                buffer.close();
            } catch (IOException e) {
                CodecUtil.logError(e, "Req", "buildV4Dot2");
            }
            buffer = null;
        }
        catch (Throwable th) {
            try {
                th.printStackTrace();
            } finally {
                try {
                    buffer.close();
                } catch (IOException e) {
                    CodecUtil.logError(e, "Req", "buildV4Dot2");
                }
                buffer = null;
            }

            return new byte[0];
        }

        return content;
    }

    /**
     * Splits neighbourCells into "*" entries and the chosen entry into comma parts: "lac" is part
     * 0, "cellid" part 1 and "signal" part 2, and any other name returns null. For example,
     * "10,2001,-70*11,2002,-80" with position 1 and "cellid" gives "2002". Short entries throw,
     * which encode turns into an empty result.
     */
    public final String getNeighbourField(String fieldName, int position) {
        String[] neighbourCellArray = neighbourCells.split("\\*");
        String[] neighbourCellValues = neighbourCellArray[position].split(",");
        if (fieldName.equals("lac")) {
            return neighbourCellValues[0];
        }
        if (fieldName.equals("cellid")) {
            return neighbourCellValues[1];
        }
        if (fieldName.equals("signal")) {
            return neighbourCellValues[2];
        }
        return null;
    }

    /**
     * Always returns 6 bytes. Input that does not split into exactly six colon parts becomes all
     * zeros. Each part is cut to its first two characters and read as hex, and a non-hex part
     * becomes 0. For example, "AA:bb:1:zz:ccc:0" gives AA, BB, 01, 00, CC, 00.
     */
    public final byte[] macToBytes(String macAddress) {
        String[] macParts = macAddress.split(":");
        if (macParts == null || macParts.length != 6) {
            macParts = new String[6];
            for (int i = 0; i < 6; i++) {
                macParts[i] = "0";
            }
        }
        byte[] bytes = new byte[6];
        for (int i = 0; i < macParts.length; i++) {
            if (macParts[i].length() > 2) {
                macParts[i] = macParts[i].substring(0, 2);
            }
            int value = 0;
            try {
                value = Integer.parseInt(macParts[i], 16);
            } catch (NumberFormatException e) {
                CodecUtil.logError(e, "Req", "getMacBa");
            }
            bytes[i] = (byte)value;
        }
        return bytes;
    }

    /**
     * Plain text search, not XML parsing: returns the text between the first "tag>" and the first
     * "</tag", or "0" when "tag>" is absent. For "<mcc>460</mcc>" and "mcc", "mcc>" starts at 1,
     * so the value runs from 1+3+1=5 to 8 and gives "460".
     */
    public String getXmlValue(String tagName) {
        if (!xmlBody.contains(tagName + ">")) {
            return "0";
        }
        int startPosition = xmlBody.indexOf(tagName + ">");
        int endPosition = xmlBody.indexOf("</" + tagName);
        return xmlBody.substring(tagName.length() + startPosition + 1, endPosition);
    }

    /**
     * Anything other than "1" or "2", including null or empty, becomes "0", so both values always
     * parse as a byte.
     */
    public void normalizeTypes() {
        if (TextUtils.isEmpty(simType) || (!simType.equals("1") && !simType.equals("2"))) {
            simType = "0";
        }

        if (TextUtils.isEmpty(cellType) || (!cellType.equals("1") && !cellType.equals("2"))) {
            cellType = "0";
        }
    }
}
