/*
 * Parses JSON with a Gson whose Long deserializer accepts several encodings and falls back to 0
 * instead of failing; it also pretty-prints objects. A Long value is read first as a number, then
 * as a two-element array of hours and minutes, then as a string holding a number or a date in one
 * of three patterns. parseLong and parseDate are the shared helpers. Each returns 0 on bad input,
 * which the deserializer treats as a signal to try the next form.
 */
package unnamed;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class GsonUtils {

    public static <T> T fromJson2(String str, Type type) {
        return new GsonBuilder().registerTypeAdapter(Long.class, new JsonDeserializer<Long>() {
            public Long deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
                try {
                    return jsonElement.getAsJsonPrimitive().getAsLong();
                } catch (Exception e) {
                    try {
                        JsonArray asJsonArray = jsonElement.getAsJsonArray();
                        ArrayList arrayList = new ArrayList();
                        Iterator it = asJsonArray.iterator();
                        while (it.hasNext()) {
                            arrayList.add(Integer.valueOf(((JsonElement) it.next()).getAsInt()));
                        }
                        // For example, [1, 30] gives 1·3 600 000 + 30·60 000 = 5 400 000 ms;
                        // arrays of any other length fall through to the string attempt, which
                        // cannot read an array and so returns 0.
                        if (arrayList.size() == 2) {
                            return Long.valueOf((long) ((((Integer) arrayList.get(0)).intValue() * 60 * 60 * 1000) + (((Integer) arrayList.get(1)).intValue() * 60 * 1000)));
                        }
                    } catch (Exception unused) {
                    }
                    try {
                        String asString = jsonElement.getAsJsonPrimitive().getAsString();
                        long time = 0;
                        Long valueOf = GsonUtils.parseLong(asString);
                        // A string that parses to 0, or does not parse, moves on to the date
                        // patterns.
                        if (valueOf != 0) {
                            return valueOf;
                        }
                        try {
                            time = GsonUtils.parseDate(asString, "yyyy-MM-dd HH:mm:ss");
                        } catch (Exception unused2) {
                        }
                        // Only positive times count as success, so a date at or before the epoch
                        // is treated like a parse failure and the next pattern is tried.
                        if (time > 0) {
                            return Long.valueOf(time);
                        }
                        try {
                            time = GsonUtils.parseDate(asString, "yyyy-MM-dd");
                        } catch (Exception unused3) {
                        }
                        if (time > 0) {
                            return Long.valueOf(time);
                        }
                        // The last pattern's result is returned as is, which is 0 when it also
                        // fails.
                        return Long.valueOf(GsonUtils.parseDate(asString, "yyyy-MM"));
                    } catch (Exception unused4) {
                        return 0L;
                    }
                }
            }
        }).create().fromJson(str, type);
    }

    public static Long parseLong(String str) {
        try {
            return Long.valueOf(Long.parseLong(str.trim()));
        } catch (Exception unused) {
            return 0L;
        }
    }

    /**
     * Creates a new formatter per call in the default locale and time zone, and turns a
     * ParseException into 0.
     */
    public static long parseDate(String dateText, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            return simpleDateFormat.parse(dateText).getTime();
        } catch (ParseException unused) {
            return 0L;
        }
    }

    public static String toPrettyJson(Object obj) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(obj);
    }
}
