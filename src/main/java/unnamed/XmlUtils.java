/*
 * Text helpers for XML. escapeXml turns the five special characters into entities, and unescapeXml
 * reverses that with chained literal replace calls. replace swaps every occurrence of a substring,
 * randomString builds random alphanumeric text from a shared Random, and bytesToString wraps the
 * chars from ByteUtils in a String.
 */
package unnamed;

import java.util.Random;

public class XmlUtils {

    public static final char[] QUOT_ENTITY = "&quot;".toCharArray();
    public static final char[] APOS_ENTITY = "&apos;".toCharArray();
    public static final char[] AMP_ENTITY = "&amp;".toCharArray();
    public static final char[] LT_ENTITY = "&lt;".toCharArray();
    public static final char[] GT_ENTITY = "&gt;".toCharArray();
    public static Random random = new Random();
    /**
     * The table has 72 characters with the ten digits listed twice, so each digit is drawn with
     * chance 2/72 and each letter with chance 1/72.
     */
    public static char[] ALPHANUMERIC_CHARS =
            "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    public static String randomString(int len) {
        // A length below 1 gives null, not an empty string.
        if (len < 1) return null;

        char[] idBuffer = new char[len];

        for (int i = 0; i < idBuffer.length; i++) {
            int index = random.nextInt(ALPHANUMERIC_CHARS.length);
            idBuffer[i] = ALPHANUMERIC_CHARS[index];
        }

        return new String(idBuffer);
    }

    public static String escapeXml(String s) {
        if (null == s) return null;

        char[] val = s.toCharArray();
        final int len = val.length;
        final StringBuilder out = new StringBuilder((int) (len * 1.3));
        char ch;
        // prevIndex marks the start of the run of characters not yet copied; each special
        // character flushes that run, skips itself and appends its entity. Example: "a<b" copies
        // "a", appends "&lt;", then copies "b" at the end.
        int prevIndex = 0, i = 0;

        for (; i < len; i++) {
            ch = val[i];
            if (ch > '>') {
                // characters above '>' need no escaping
            } else if (ch == '<') {
                if (i > prevIndex) {
                    out.append(val, prevIndex, i - prevIndex);
                }
                prevIndex = i + 1;
                out.append(LT_ENTITY);
            } else if (ch == '>') {
                if (i > prevIndex) {
                    out.append(val, prevIndex, i - prevIndex);
                }
                prevIndex = i + 1;
                out.append(GT_ENTITY);
            } else if (ch == '&') {

                // An ampersand that already starts a three-digit reference such as "&#123;" is
                // kept. Escaping that text again therefore does not produce "&amp;#123;". The
                // ampersand stays inside the pending run.
                if (!(len > i + 5
                        && val[i + 1] == '#'
                        && Character.isDigit(val[i + 2])
                        && Character.isDigit(val[i + 3])
                        && Character.isDigit(val[i + 4])
                        && val[i + 5] == ';')) {
                    if (i > prevIndex) {
                        out.append(val, prevIndex, i - prevIndex);
                    }
                    prevIndex = i + 1;
                    out.append(AMP_ENTITY);
                }
            } else if (ch == '"') {
                if (i > prevIndex) {
                    out.append(val, prevIndex, i - prevIndex);
                }
                prevIndex = i + 1;
                out.append(QUOT_ENTITY);
            } else if (ch == '\'') {
                if (i > prevIndex) {
                    out.append(val, prevIndex, i - prevIndex);
                }
                prevIndex = i + 1;
                out.append(APOS_ENTITY);
            }
        }

        // prevIndex stays 0 only when nothing was escaped, so the original string is returned
        // without copying.
        if (prevIndex == 0) {
            return s;
        }

        if (i > prevIndex) {
            out.append(val, prevIndex, i - prevIndex);
        }
        return out.toString();
    }

    public static final String replace(String text, String repl, String with) {

        // Null text gives null; text without a match comes back as the same instance.
        if (text == null) {
            return null;
        }

        int i = 0;
        // The first match is found from index 0. j then tracks the end of the last match, so the
        // gap before each later match, and finally the tail, is copied between replacements.
        // Example: replace("a.b.c", ".", "-") gives "a-b-c".
        if ((i = text.indexOf(repl, i)) >= 0) {
            char[] text2 = text.toCharArray();
            char[] with2 = with.toCharArray();
            int repl2 = repl.length();
            StringBuilder buf = new StringBuilder(text2.length);
            buf.append(text2, 0, i).append(with2);
            i += repl2;
            int j = i;
            while ((i = text.indexOf(repl, i)) > 0) {
                buf.append(text2, j, i - j).append(with2);
                i += repl2;
                j = i;
            }
            buf.append(text2, j, text2.length - j);
            return buf.toString();
        }

        return text;
    }

    public static String bytesToString(byte[] encoded) {
        char[] encodedChars = ByteUtils.bytesToChars(encoded);
        return String.valueOf(encodedChars);
    }


    /**
     * "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" and not "<".
     */
    public static final String unescapeXml(String str) {
        // Each entity is matched literally, so numeric references such as "&#123;" are left as
        // they are; "&lt;b&gt;" gives "<b>".
        return
                replace(replace(replace(replace(replace(str, "&lt;", "<"), "&gt;", ">"),"&quot;", "\""),
                        "&apos;", "\'"),"&amp;", "&");


    }
}
