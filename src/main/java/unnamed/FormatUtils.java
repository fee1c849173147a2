/*
 * Collects static helpers that turn numbers into display text, convert between hex strings and
 * bytes, and validate phone numbers and passwords with regular expressions. Other helpers set a
 * TextView's visibility, text and background from status codes, or copy text to the clipboard. The
 * only static field is the phone pattern.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sydatra.ttcc.R;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * @Description 字符串格式化
 */
public class FormatUtils {

    /**
     * Matches exactly 11 digits whose first is 1 and second is 3 to 9. The field is public and not
     * final, so isValidPhone uses whatever value it holds at call time.
     */
    public static String phonePattern = "^((1[3-9]))\\d{9}$";

    /**
     * Zero gives an empty string. Values above 1000 give kilometres with one decimal, so 1500
     * gives "1.5km". Anything else, including exactly 1000 or a negative value, gives "<1km".
     */
    public static String formatDistance(int distance){
        String difference;
        if (distance == 0) {
            difference = "";
        } else if (distance>1000) {
            difference = new DecimalFormat("0.0").format((double)distance / 1000) + "km";
        } else {
            difference = "<1km";
        }
        return difference;
    }

    /**
     * The input is uppercased and trimmed first, so "1a" and " 1A " both give {26}. An odd length
     * or any non-hex character returns null. An empty string returns an empty array, and a null
     * argument throws.
     */
    public static byte[] hexToBytes(String hexString) { //将指定字符串，以每两个字符分割转换为16进制形式
        hexString = hexString.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch;  // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); ////两位16进制数中的第一位(高位*16)
            int int_ch1;
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch1 = (hex_char1 - 48) * 16;   //// 0 的Ascll - 48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch1 = (hex_char1 - 55) * 16; //// A 的Ascll为65，减55得10
            else
                return null;
            // This increment and the loop's own advance i by two per pair. So i is odd at the
            // store below, and i / 2 is the pair's index.
            i++;
            char hex_char2 = hexString.charAt(i); ///两位16进制数中的第二位(低位)
            int int_ch2;
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch2 = (hex_char2 - 48); //// 0 的Ascll - 48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch2 = hex_char2 - 55; //// A 的Ascll为65，减55得10
            else
                return null;
            int_ch = int_ch1 + int_ch2;
            // The cast keeps the low 8 bits, so "FF" (255) is stored as -1.
            retData[i / 2] = (byte) int_ch;//将转化后的数放入Byte里
        }
        return retData;
    }

    /**
     * Returns null for null and "" for an empty array. Otherwise each byte becomes two uppercase
     * hex digits, e.g. {10, -1} gives "0AFF".
     */
    public static String bytesToHex(byte[] bytes){
        if (bytes == null) return null;
        if (bytes.length == 0) return "";
        StringBuffer stringBuffer = new StringBuffer(bytes.length);
        String temp;
        int i;
        for (i = 0; i < bytes.length; i++) {  //将字节数组中每个字节拆解成2位16进制整数
            // Masking with 0xFF stops sign extension, so -1 becomes "ff" rather than "ffffffff".
            temp = Integer.toHexString(0xFF & bytes[i]); //与上一个整数0xFF相与
            // A single-digit result gets a leading zero, so every byte takes exactly two
            // characters.
            if (temp.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(temp.toUpperCase());
        }
        return stringBuffer.toString();
    }

    //获取指定Context下的剪切板
    public static void copyToClipboard(Context context, String text){
        // Places the text on the system clipboard as a plain-text clip labelled "Label", then
        // shows a short toast.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);

        Toast.makeText(context, "复制成功，赶紧去粘贴使用吧！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns 1 / balance with two decimals, e.g. 4 gives "0.25" and 3 gives "0.33". Zero or a
     * negative value gives "0" without dividing.
     */
    public static String formatInverse(int balance){
        String price;
        if (balance > 0) {
            price = new DecimalFormat("0.00").format(1.0 / balance);
        }else{
            price = "0";
        }
        return price;
    }

    /**
     * Any parse failure, including a null argument, returns 0.0 instead of throwing. The boxed
     * result is never null.
     */
    public static Double parseDoubleSafe(String str){
        try {
            return Double.parseDouble(str);
        }catch (Exception e){
        }
        return 0d;
    }

    /**
     * Accepts 6 to 20 ASCII letters and digits, provided the string is neither all digits nor all
     * letters. "abc123" passes; "123456" and "abcdef" fail.
     */
    public static boolean isValidPassword(String password){
        return Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$", password);
    }

    public static boolean isValidPhone(String phone){
        return Pattern.matches(phonePattern, phone);
    }

    /**
     * Treats balance as hundredths and rounds to a whole unit with DecimalFormat's default
     * half-even rounding, e.g. 1999 gives "￥20" and 250 gives "￥2". Zero or a negative value gives
     * "￥0".
     */
    public static String formatPrice(int balance){
        String price;
        if (balance > 0) {
            price = "￥" + new DecimalFormat("0").format((double)balance / 100);
        }else{
            price = "￥0";
        }
        return price;
    }

    /**
     * An inviteCount above 3 takes priority over albumAuth. It shows "视频认证" when videoAuthStatus
     * is 2 and "优质" otherwise, both on the orange background. Otherwise an albumAuth of 1 or 2
     * shows "认证" on violet, and any other case hides the view.
     */
    @Deprecated
    public static void bindBadge(int inviteCount, int albumAuth, TextView textView, int videoAuthStatus) {
        if (inviteCount > 3) {
            if (videoAuthStatus == 2) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("视频认证");
                textView.setBackgroundResource(R.drawable.shape_orange_bg);
            }else{
                textView.setVisibility(View.VISIBLE);
                textView.setText("优质");
                textView.setBackgroundResource(R.drawable.shape_orange_bg);
            }
        }else if (albumAuth == 2 || albumAuth == 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("认证");
            textView.setBackgroundResource(R.drawable.shape_violet_bg);
        }else{
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Type 1 or 7 hides the view, and types 2 to 6 and 8 show it. Any other type leaves visibility
     * as it was.
     */
    public static void bindVipIcon(int type,int level, TextView memberLevelTV) {
        switch (type) {
            case 1:
            case 7:
                memberLevelTV.setVisibility(View.GONE);
                break;
            case 2:
                memberLevelTV.setVisibility(View.VISIBLE);
                break;
            case 3:
                memberLevelTV.setVisibility(View.VISIBLE);
                break;
            case 4:
                memberLevelTV.setVisibility(View.VISIBLE);
                break;
            case 5:
                memberLevelTV.setVisibility(View.VISIBLE);
                break;
            case 6:
                memberLevelTV.setVisibility(View.VISIBLE);
                break;
            case 8:
                memberLevelTV.setVisibility(View.VISIBLE);
                break;
        }

        // This runs whatever the type, so levels 1 to 7 set their matching huiyuan mipmap even on
        // a hidden view. Other levels keep the current background.
        switch (level) {
            case 1:
                memberLevelTV.setBackgroundResource(R.mipmap.huiyuan1);
                break;
            case 2:
                memberLevelTV.setBackgroundResource(R.mipmap.huiyuan2);
                break;
            case 3:
                memberLevelTV.setBackgroundResource(R.mipmap.huiyuan3);
                break;
            case 4:
                memberLevelTV.setBackgroundResource(R.mipmap.huiyuan4);
                break;
            case 5:
                memberLevelTV.setBackgroundResource(R.mipmap.huiyuan5);
                break;
            case 6:
                memberLevelTV.setBackgroundResource(R.mipmap.huiyuan6);
                break;
            case 7:
                memberLevelTV.setBackgroundResource(R.mipmap.huiyuan7);
                break;
        }
    }

    /**
     * Only sex 2 gets the 魅力 label, and only above level 2: 3 gives "魅力:3级" while 2 gives "新人".
     * Every other sex value gets the 财富 label at any level.
     */
    public static String formatLevel(int sex, int level) {
        if (sex == 2) {
            if (level > 2) {
                return String.format("魅力:%s级", level);
            }else{
                return "新人";
            }
        }
        return String.format("财富:%s级", level);
    }

    /**
     * Levels 2 and 7 return the same title. Level 1 and any value outside 2 to 8 return an empty
     * string.
     */
    public static String getMemberTitle(int level) {
        switch (level) {
            case 2:
                return "会员";
            case 3:
                return "月会员";
            case 4:
                return "季度会员";
            case 5:
                return "半年会员";
            case 6:
                return "年会员";
            case 7:
                return "会员";
            case 8:
                return "超级会员";
        }
        return "";
    }
}
