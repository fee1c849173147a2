/*
 * Decides whether a new list of scan records should replace the last accepted one, based on how
 * fresh the GPS fix is, how far it moved and how much the two lists overlap. If so, it returns up
 * to 40 records ranked by count. update calls shouldUpdate and, on success, refills result, copies
 * items into selected and stores current as lastInfo. lastInfo stays null until the first accepted
 * update.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScanResultRanker {

	public GpsSource lastInfo;
	public List<CellRecord2> selected = new ArrayList<>();
	/**
	 * Reused on every accepted update, so update always returns this same instance, and the next
	 * accepted update clears it.
	 */
	public ArrayList<CellRecord2> result = new ArrayList<>();

	public static List<CellRecord2> dedupeByKey(List<CellRecord2> items) {
		List<CellRecord2> deduped = new ArrayList<>();
		Map<Integer, CellRecord2> map = new HashMap<>();
		for (int i = 0; i < items.size(); i++) {
			CellRecord2 scanInfo = items.get(i);
			// Records with equal count collapse into one, and the later one in the list wins.
			map.put(scanInfo.count, scanInfo);
		}
		deduped.addAll(map.values());
		return deduped;
	}

	public static boolean isRecent(GpsSource gpsInfo, long now, long requestTime) {
		// Shorter validity window when the value is 10 or more
		int maxGpsAge = gpsInfo.accuracy >= 10 ? 0x000007d0 : 0x00000dac;
		// Example: with accuracy 12 the limit is 0x7d0, so the fix counts only if requestTime -
		// now is below that; a zero or negative now always fails.
		return (now > 0L) && (requestTime - now < maxGpsAge);
	}

	public static boolean isSimilar(List<CellRecord2> a, List<CellRecord2> b) {
		if ((a == null) || (b == null)) {
			return false;
		}
		int totalLength = a.size() + b.size();
		// The map is built from the larger list, the smaller one is looked up
		if (a.size() <= b.size()) {
			List<CellRecord2> temp = a;
			a = b;
			b = temp;
		}
		Map<String, Integer> map = new HashMap<String, Integer>(a.size());
		for (CellRecord2 t : a) {
			map.put(t.id, 1);
		}
		int matchTotal = 0;
		for (CellRecord2 t : b) {
			Integer v = map.get(t.id);
			if (v != null) {
				matchTotal++;
			}
		}

		// Example: sizes 10 and 4 give 14, so all 4 ids of the smaller list must be found, since
		// 3*2=6 is below 7 but 4*2=8 is not.
		return (matchTotal * 2) >= (totalLength * 0.5);
	}

	public final List<CellRecord2> update(GpsSource current, List<CellRecord2> items, boolean updating, long gpsTime,
			long requestTime) {
		boolean shouldUpdate = shouldUpdate(current, items, updating, gpsTime, requestTime);
		if (shouldUpdate) {
			copyTopItems(result, items);
			selected.clear();
			selected.addAll(items);
			lastInfo = current;
			return result;
		}

		return null;
	}

	public boolean hasMovedFar(GpsSource current) {
		float threshold = 200F;
		// Example: accuracy 5 selects 50; lastInfo must be non-null here, which shouldUpdate
		// checks first.
		if (current.accuracy > 10F) {
			threshold = 200F;
		} else if (current.accuracy > 2F) {
			threshold = 50F;
		} else {
			threshold = 10F;
		}
		return current.distanceTo(lastInfo) > threshold;
	}

	public List<CellRecord2> sortByCount(List<CellRecord2> items) {
		Collections.sort(items, new Comparator<CellRecord2>() {
			@Override
			public final int compare(CellRecord2 a, CellRecord2 b) {
				// Sorts the given list in place by descending count.
				return b.count - a.count;
			}
		});
		return items;
	}

	public void copyTopItems(List<CellRecord2> copyTo, List<CellRecord2> original) {
		copyTo.clear();
		if (original != null) {
			List<CellRecord2> deduped = sortByCount(dedupeByKey(original));
			int maxCount = deduped.size();
			int topCount = maxCount > 40 ? 40 : maxCount;
			for (int i = 0; i < topCount; i++) {
				copyTo.add(deduped.get(i));
			}
		}
	}

	public boolean shouldUpdate(GpsSource current, List<CellRecord2> items, boolean enabled, long gpsTime,
			long requestTime) {
		if (!enabled) {
			return false;
		}
		if (isRecent(current, gpsTime, requestTime)) {
			// Checks run in order: first accepted list, far movement, then low overlap with
			// selected; a null or empty list never triggers an update.
			if ((items != null) && (items.size() > 0)) {
				if (lastInfo == null) {
					return true;
				}
				if (hasMovedFar(current)) {
					return true;
				}
				if (!isSimilar(items, selected)) {
					return true;
				}
			}
		}
		return false;
	}
}
