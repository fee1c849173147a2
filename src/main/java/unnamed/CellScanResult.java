/*
 * Mutable public-field holder for a cell scan: ids, signals, counts and GPS/Wi-Fi flags.
 */
package unnamed;

public class CellScanResult {
	public int cid;
	public int lac;
	public int signal;
	public int mcc;
	public int mnc;
	public int cellCount;
	public int locationType;
	public int[] cellSignals;
	public boolean gpsEnabled;
	public boolean wifiEnabled;
	public int scanTime;
}
