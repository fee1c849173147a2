/*
 * Serializes one GPS fix, plus optional cell and Wi-Fi scans, into a single byte array using the
 * inherited offset-based writer. Each encode helper writes its children (strings, nested records,
 * vectors) first and returns the int offset of the table it built, which the parent then
 * references. encode writes the GPS record, then the cells and Wi-Fi if present, opens the root
 * through ConfigModes and attaches only the parts whose offsets are positive. It then sets the
 * root and copies the bytes out. Before encoding, computeKeys and computeWifiKeys stamp each item
 * with a score read from LocationRecordCache.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class LocationPayloadEncoder extends ByteBufferBuilder {
   public LocationPayloadEncoder() {
      super(2048);
   }

   /**
    * A null or empty list does nothing, and cells of other types are skipped and keep their age.
    * CdmaCellRecord uses networkId and baseId as the key pair, matching
    * LocationRecordCache.cacheCells, so lookups hit the same keys.
    */
   public static void computeKeys(List<CellInfo2> cells) {
      if ((cells != null) && (cells.size() != 0)) {
         for (CellInfo2 cell : cells) {
            int lac;
            int cellId;
            if (cell instanceof CellGsmInfo) {
               CellGsmInfo g = (CellGsmInfo)cell;
               lac = g.lac;
               cellId = g.cid;
            } else if (cell instanceof CdmaCellRecord2) {
               CdmaCellRecord2 c = (CdmaCellRecord2)cell;
               lac = c.lac;
               cellId = c.cid;
            } else if (cell instanceof WcdmaCell) {
               WcdmaCell w = (WcdmaCell)cell;
               lac = w.lac;
               cellId = w.cid;
            } else {
               if (!(cell instanceof CdmaCellRecord)) {
                  continue;
               }
               CdmaCellRecord cdma = (CdmaCellRecord)cell;
               lac = cdma.networkId;
               cellId = cdma.baseId;
            }
            cell.age = LocationRecordCache.getCachedCode(LocationRecordCache.packIntPair(lac, cellId));
         }
      }

   }

   /**
    * Stores each access point's old score in wifiCode, keyed by wifi.key.
    */
   public static void computeWifiKeys(List<CellRecord2> wifis) {
      for (CellRecord2 wifi : wifis) {
         wifi.wifiCode = LocationRecordCache.getCachedWifiCode(wifi.key);
      }

   }

   public final int encodeWifis(long newestRecord, List<CellRecord2> wifis) {
      computeWifiKeys(wifis);
      int wifiCount = wifis.size();
      int result = -1;
      // An empty list yields -1, which encode treats as absent.
      if (wifiCount > 0) {
         int[] wifiData = new int[wifiCount];

         for(int i = 0; i < wifiCount; ++i) {
            CellRecord2 wifi = wifis.get(i);
            // The SSID string is written before its record so the record can reference its offset.
            int ssidOffset = this.writer.writeString(wifi.ssid);
            // Only the entry whose key equals newestRecord, and is not -1, is flagged.
            boolean newOnly = wifi.key == newestRecord && wifi.key != -1L;
            wifiData[i] = RecordTypeEncoder.encodeRecordType(this.writer, newOnly, wifi.key, (short)wifi.signal, ssidOffset, wifi.wifiCode, (short)wifi.frequency);
         }

         int wifiTable = FlatBufferHelper.createIntVector(this.writer, wifiData);
         result = FlatBufferHelper.buildIntTable(this.writer, wifiTable);
      }

      return result;
   }

   public final int encodeCells(CellCollector.CellSnapshot cellInfo) {
      computeKeys(cellInfo.cells);
      int size = cellInfo.cells.size();
      int[] keys = new int[size];

      int netType;
      // Network type codes written with each cell are GSM 1, CdmaCellRecord 2, CdmaCellRecord2 3
      // and WcdmaCell 4.
      for(int i = 0; i < size; ++i) {
         CellInfo2 cell = cellInfo.cells.get(i);
         int encodedCell = -1;
         netType = 0;
         if (cell instanceof CellGsmInfo) {
            CellGsmInfo g = (CellGsmInfo)cell;
            if (!g.newApi) {
               encodedCell = CellRecordEncoder.encodeCell(this.writer, g.lac, g.cid, g.signalStrength, g.psc);
            } else {
               encodedCell = CellRecordEncoder.encodeCellExt(this.writer, g.getMcc(), g.getMnc(), g.lac, g.cid, g.signalStrength, g.arfcn, g.bsic, g.asuLevel, g.psc);
            }

            netType = 1;
         } else if (cell instanceof CdmaCellRecord2) {
            CdmaCellRecord2 w = (CdmaCellRecord2)cell;
            encodedCell = ProtoWriter.writeAll(this.writer, w.getMcc(), w.getMnc(), w.lac, w.cid, w.psc, w.signal, w.uarfcn, w.asuLevel);
            netType = 3;
         } else if (cell instanceof CdmaCellRecord) {
            CdmaCellRecord cdma = (CdmaCellRecord)cell;
            if (!cdma.extended) {
               encodedCell = ParamWriter.writeSixParams(this.writer, cdma.systemId, cdma.networkId, cdma.baseId, cdma.latitude, cdma.longitude, cdma.signal);
            } else {
               encodedCell = ParamWriter.writeSevenParams(this.writer, cdma.systemId, cdma.networkId, cdma.baseId, cdma.latitude, cdma.longitude, cdma.signal, cdma.altitude);
            }

            netType = 2;
         } else if (cell instanceof WcdmaCell) {
            WcdmaCell wcdma = (WcdmaCell)cell;
            encodedCell = ParamEncoder.encodeAll(this.writer, wcdma.getMcc(), wcdma.getMnc(), wcdma.lac, wcdma.cid, wcdma.psc, wcdma.signalStrength, wcdma.uarfcn, wcdma.asuLevel);
            netType = 4;
         }

         // A cell of any unrecognised type leaves encodedCell at -1 and aborts the whole cell
         // section with -1.
         if (encodedCell == -1) {
            return -1;
         }

         // age holds the score set by computeKeys, narrowed to a short.
         keys[i] = MessageEncoder.writeRecord(this.writer, (byte)(cell.main ? 1 : 0), (byte)(cell.newApi ? 1 : 0), (short)cell.age, (byte)netType, encodedCell);
      }

      int operator = this.writer.writeString(cellInfo.operator);
      int cellList = ProtoListEncoder.encodeList(this.writer, keys);
      int historySize = cellInfo.historyMainCellList.size();
      int[] historyOffsets = new int[historySize];

      // netType is reused here as the history index.
      for(netType = 0; netType < historySize; ++netType) {
         CellInfo2 historyCell = cellInfo.historyMainCellList.get(netType);
         int cellType = 0;
         long seconds = (SystemClock.elapsedRealtime() - historyCell.lastUpdateSystemMills) / 1000L;
         // The age in seconds is clamped to 32767, the maximum of a short; for example, 40000 s,
         // or a negative age from a timestamp in the future, both become 32767.
         if (seconds > 32767L || seconds < 0L) {
            seconds = 32767L;
         }

         int encodedHistoryCell;
         if (historyCell instanceof CellGsmInfo) {
            CellGsmInfo gsm = (CellGsmInfo)historyCell;
            encodedHistoryCell = CellIdEncoder.encodeCellId(this.writer, gsm.lac, gsm.cid, (short)((int)seconds));
            cellType = 1;
         } else if (historyCell instanceof CdmaCellRecord2) {
            CdmaCellRecord2 record = (CdmaCellRecord2)historyCell;
            encodedHistoryCell = CellIdEncoder.encodeCellId(this.writer, record.lac, record.cid, (short)((int)seconds));
            cellType = 1;
         } else if (historyCell instanceof CdmaCellRecord) {
            CdmaCellRecord cdma = (CdmaCellRecord)historyCell;
            encodedHistoryCell = GsmEncoder.encodeGsm(this.writer, cdma.systemId, cdma.networkId, cdma.baseId, (short)((int)seconds));
            cellType = 2;
         } else if (historyCell instanceof WcdmaCell) {
            WcdmaCell wcdma = (WcdmaCell)historyCell;
            encodedHistoryCell = CellIdEncoder.encodeCellId(this.writer, wcdma.lac, wcdma.cid, (short)((int)seconds));
            cellType = 1;
         } else {
            // Unknown history types are written with offset 0 and type 0.
            encodedHistoryCell = 0;
         }

         historyOffsets[netType] = PacketWriter.writeHeader(this.writer, (byte)cellType, encodedHistoryCell);
      }

      int historyList = ProtoListEncoder.encodeCellList(this.writer, historyOffsets);
      return ProtoListEncoder.encodeFrame(this.writer, operator, cellInfo.radio, cellList, historyList);
   }

   /**
    * gps.timestamp goes out as the GPS time and timestamp2 as the position time, in that order.
    */
   public final int encodeHeader(GpsSource gps) {
      long positionTime = gps.timestamp2;
      long gpsTime = gps.timestamp;
      // Degrees become truncated microdegrees, so 39.9087654 gives 39908765.
      int latE6 = (int)(gps.latitude * 1000000.0D);
      int lonE6 = (int)(gps.longitude * 1000000.0D);
      int altitude = (int)gps.altitude;
      int speed = (int)gps.speed;
      int bearing = (int)gps.bearing;
      // Accuracy is truncated to an int and then narrowed to a short.
      short accuracy = (short)((int)gps.accuracy);
      byte flags = gps.fixFlags;
      return GpsRecordEncoder.writeRecord(this.writer, gpsTime, positionTime, latE6, lonE6, altitude, speed, bearing, accuracy, flags);
   }

   public final byte[] encode(GpsSource gps, CellCollector.CellSnapshot cellInfo, long newestRecord, List<CellRecord2> wifis) {
      byte[] result = null;
      super.finish();

      try {
         int gpsOffset = this.encodeHeader(gps);
         int cellsOffset = -1;
         if (cellInfo != null && cellInfo.cells != null && cellInfo.cells.size() > 0) {
            cellsOffset = this.encodeCells(cellInfo);
         }

         int wifiOffset = -1;
         if (wifis != null && wifis.size() > 0) {
            wifiOffset = this.encodeWifis(newestRecord, wifis);
         }

         ConfigModes.start(this.writer);
         ConfigModes.writeRecord(this.writer, gpsOffset);
         // Absent sections carry -1 and are left out by the positive-offset checks.
         if (cellsOffset > 0) {
            ConfigModes.applyMode2(this.writer, cellsOffset);
         }

         if (wifiOffset > 0) {
            ConfigModes.applyMode1(this.writer, wifiOffset);
         }

         int finalOffset = ConfigModes.readMode(this.writer);
         this.writer.setRoot(finalOffset);
         result = this.writer.toByteArray();
      } catch (Throwable e) {
         // Any failure is logged in debug mode and leaves result null.
         ThrowableUtil.logIfDebug(e);
      }

      return result;
   }
}
