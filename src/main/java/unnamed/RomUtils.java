/*
 * Detects which vendor Android ROM the device runs by reading system properties and records its
 * version on the matching RomType instance. getRom first tries Build.MANUFACTURER through
 * identifyRom. If that yields an empty name, it tries a fixed list of ROM names, then caches the
 * result in a static field. Each check method reads one or two properties through
 * getSystemProperty. That method looks the property up in a getprop snapshot taken once at class
 * load and falls back to running getprop for the single property. On a match, parseVersion writes
 * the version fields onto the shared RomType instance, so a check's success also mutates global
 * state.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RomUtils {
    /**
     * Volatile is required by the double-checked locking in getRom, so a thread that sees a
     * non-null value also sees a fully set-up RomType.
     */
    public volatile static RomType cachedRom;
    /**
     * Loaded once during class initialisation. Properties.load splits each getprop line such as
     * "[a.b]: [xyz]" at the colon, giving the key "[a.b]" and the value "[xyz]". This is why
     * lookups wrap the name in brackets and strip them from the result.
     */
    public static Properties BUILD_PROP = loadBuildProps();

    public static RomType getRom() {
        // Only the first call or concurrent first calls take the lock; later calls return the
        // cached value directly.
        if (cachedRom == null) {
            synchronized (RomUtils.class) {
                // Checked again under the lock so that two threads racing past the outer check run
                // detection only once.
                if (cachedRom == null) {
                    try {
                        RomType rom = identifyRom(Build.MANUFACTURER);
                        if ("".equals(rom.getName())) {
                            // Fall back to trying each known ROM name until one is recognised
                            Iterator<String> romNames = Arrays.asList(RomType.MIUI.getName(),
                                    RomType.Flyme.getName(),
                                    RomType.EMUI.getName(),
                                    RomType.ColorOS.getName(),
                                    RomType.FuntouchOS.getName(),
                                    RomType.SmartisanOS.getName(),
                                    RomType.AmigoOS.getName(),
                                    RomType.Sense.getName(),
                                    RomType.LG.getName(),
                                    RomType.Google.getName(),
                                    RomType.NubiaUI.getName()).iterator();
                            // Tries the names in list order and stops at the first whose
                            // identifyRom result has a non-empty name. If the list runs out, the
                            // result is RomType.Other. Because identifyRom matches a name to its
                            // own check, each pass is effectively that ROM's property probe.
                            do {
                                if (!romNames.hasNext()) {
                                    rom = RomType.Other;
                                    break;
                                }
                                rom = identifyRom(romNames.next());
                            } while ("".equals(rom.getName()));
                        }
                        cachedRom = rom;
                    } catch (Exception e) {
                        e.printStackTrace();
                        cachedRom = RomType.Other;
                    }
                }
            }
        }
        return cachedRom;
    }

    /**
     * Compares the exact, case-sensitive string against each type's name. A matching name still
     * returns Other when its property check fails. A null or empty argument returns Other without
     * reading any property.
     */
    public static RomType identifyRom(String manufacturer) {
        if (manufacturer != null && manufacturer.length() > 0) {
            if (manufacturer.equals(RomType.MIUI.getName())) {
                if (checkMiui(RomType.MIUI)) {
                    return RomType.MIUI;
                }
            } else if (manufacturer.equals(RomType.Flyme.getName())) {
                if (checkFlyme(RomType.Flyme)) {
                    return RomType.Flyme;
                }
            } else if (manufacturer.equals(RomType.EMUI.getName())) {
                if (checkEmui(RomType.EMUI)) {
                    return RomType.EMUI;
                }
            } else if (manufacturer.equals(RomType.ColorOS.getName())) {
                if (checkColorOs(RomType.ColorOS)) {
                    return RomType.ColorOS;
                }
            } else if (manufacturer.equals(RomType.FuntouchOS.getName())) {
                if (checkFuntouchOs(RomType.FuntouchOS)) {
                    return RomType.FuntouchOS;
                }
            } else if (manufacturer.equals(RomType.SmartisanOS.getName())) {
                if (checkSmartisan(RomType.SmartisanOS)) {
                    return RomType.SmartisanOS;
                }
            } else if (manufacturer.equals(RomType.AmigoOS.getName())) {
                if (checkAmigo(RomType.AmigoOS)) {
                    return RomType.AmigoOS;
                }
            } else if (manufacturer.equals(RomType.EUI.getName())) {
                if (checkEui(RomType.EUI)) {
                    return RomType.EUI;
                }
            } else if (manufacturer.equals(RomType.Sense.getName())) {
                if (checkSense(RomType.Sense)) {
                    return RomType.Sense;
                }
            } else if (manufacturer.equals(RomType.LG.getName())) {
                if (checkLg(RomType.LG)) {
                    return RomType.LG;
                }
            } else if (manufacturer.equals(RomType.Google.getName())) {
                if (checkGoogle(RomType.Google)) {
                    return RomType.Google;
                }
            } else if (manufacturer.equals(RomType.NubiaUI.getName())) {
                if (checkNubia(RomType.NubiaUI)) {
                    return RomType.NubiaUI;
                }
            }
            return RomType.Other;
        } else {
            return RomType.Other;
        }
    }

    /**
     * Takes the first run of digits and dots in the string. For "amigo3.5.1" the version is
     * "3.5.1" and the major version is 3; for "V12.0.3" they are "12.0.3" and 12. If no digit or
     * dot appears, nothing is set. A run starting with a dot, such as ".5", splits to an empty
     * first part; parseInt then throws and the exception is printed, leaving the version set but
     * the major version unchanged.
     */
    public static void parseVersion(RomType rom, String displayVersion) {
        Matcher matcher = Pattern.compile("([\\d.]+)[^\\d]*").matcher(displayVersion);
        if (matcher.find()) {
            try {
                String versionName = matcher.group(1);
                rom.setVersion(versionName);
                String versionMajor = versionName.split("\\.")[0];
                rom.setMajorVersion(Integer.parseInt(versionMajor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The UI version property only signals that this ROM is present. The version actually recorded
     * comes from the incremental build property.
     */
    public static boolean checkMiui(RomType rom) {
        String miuiVersionName = getSystemProperty("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(miuiVersionName)) {
            String versionName = getSystemProperty("ro.build.version.incremental");
            parseVersion(rom, versionName);
            rom.setDisplayVersion(versionName);
            return true;
        }
        return false;
    }

    /**
     * If getprop cannot run, the error is printed and an empty Properties object is returned, so
     * every later lookup goes to readPropFromShell.
     */
    public static Properties loadBuildProps() {
        Properties p = new Properties();
        try {
            p.load(Runtime.getRuntime().exec("getprop").getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }

    /**
     * Both a missing key and an empty snapshot value fall through to a fresh per-property shell
     * read. The bracket-stripping step therefore only ever sees a non-empty value.
     */
    public static String getSystemProperty(String propName) {
        String line = BUILD_PROP.getProperty("[" + propName + "]", null);
        if (TextUtils.isEmpty(line))
            return readPropFromShell(propName);

        // Removes every bracket character, not only the outer pair, so "[x]" becomes "x".
        return line.replace("[", "").replace("]", "");
    }

    /**
     * Either Flyme marker property is enough. The version is then taken from the general build
     * display id, not from those markers.
     */
    public static boolean checkFlyme(RomType rom) {
        String published = getSystemProperty("ro.flyme.published");
        String name = getSystemProperty("ro.meizu.setupwizard.flyme");
        if (TextUtils.isEmpty(published) && TextUtils.isEmpty(name)) {
            return false;
        } else {
            String version = getSystemProperty("ro.build.display.id");
            parseVersion(rom, version);
            rom.setDisplayVersion(version);
            return true;
        }
    }

    /**
     * Runs getprop for the single property and returns only the first output line. It returns null
     * if the stream ends before any line is read or if an IOException occurs. The finally block
     * releases the reader and destroys the process on every path, including the early return.
     */
    public static String readPropFromShell(String propName) {
        String line = null;
        BufferedReader bufferedReader = null;
        Process process = null;

        try {
            process = Runtime.getRuntime().exec("getprop " + propName);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            return null;
        } finally {
            if (bufferedReader != null)
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            if (process != null)
                process.destroy();
        }

        return line;
    }

    public static boolean checkColorOs(RomType rom) {
        // Same pattern as the other single-property checks: a non-empty value both confirms the
        // ROM and is parsed as its version.
        String versionName = getSystemProperty("ro.build.version.opporom");
        if (!TextUtils.isEmpty(versionName)) {
            parseVersion(rom, versionName);
            rom.setDisplayVersion(versionName);
            return true;
        }
        return false;
    }

    public static boolean checkFuntouchOs(RomType rom) {
        String versionName = getSystemProperty("ro.vivo.os.build.display.id");
        if (!TextUtils.isEmpty(versionName)) {
            parseVersion(rom, versionName);
            rom.setDisplayVersion(versionName);
            return true;
        }
        return false;
    }

    public static boolean checkSmartisan(RomType rom) {
        String versionName = getSystemProperty("ro.smartisan.version");
        if (!TextUtils.isEmpty(versionName)) {
            parseVersion(rom, versionName);
            rom.setDisplayVersion(versionName);
            return true;
        }
        return false;
    }

    public static boolean checkEui(RomType rom) {
        String versionName = getSystemProperty("ro.letv.release.version");
        if (!TextUtils.isEmpty(versionName)) {
            parseVersion(rom, versionName);
            rom.setDisplayVersion(versionName);
            return true;
        }
        return false;
    }

    /**
     * The display id must match as a whole: "amigo", then digits and dots, then optional letters.
     * For example, "amigo3.5.1a" passes, while a display id without the prefix fails even when it
     * is non-empty.
     */
    public static boolean checkAmigo(RomType rom) {
        String versionName = getSystemProperty("ro.build.display.id");
        if (!TextUtils.isEmpty(versionName) && versionName.matches("amigo([\\d.]+)[a-zA-Z]*")) {
            parseVersion(rom, versionName);
            rom.setDisplayVersion(versionName);
            return true;
        }
        return false;
    }

    public static boolean checkSense(RomType rom) {
        String versionName = getSystemProperty("ro.build.sense.version");
        if (!TextUtils.isEmpty(versionName)) {
            parseVersion(rom, versionName);
            rom.setDisplayVersion(versionName);
            return true;
        }
        return false;
    }

    public static boolean checkLg(RomType rom) {
        String versionName = getSystemProperty("sys.lge.lgmdm_version");
        if (!TextUtils.isEmpty(versionName)) {
            parseVersion(rom, versionName);
            rom.setDisplayVersion(versionName);
            return true;
        }
        return false;
    }

    public static boolean checkNubia(RomType rom) {
        String versionName = getSystemProperty("ro.build.nubia.rom.code");
        if (!TextUtils.isEmpty(versionName)) {
            parseVersion(rom, versionName);
            rom.setDisplayVersion(versionName);
            return true;
        }
        return false;
    }

    public static boolean checkEmui(RomType rom) {
        String versionName = getSystemProperty("ro.build.version.emui");
        if (!TextUtils.isEmpty(versionName)) {
            parseVersion(rom, versionName);
            rom.setDisplayVersion(versionName);
            return true;
        }
        return false;
    }

    /**
     * Requires an exact match of the client id base. The major version comes from the SDK level
     * rather than from parseVersion, and setVersion is never called, so only the major and display
     * versions are set here.
     */
    public static boolean checkGoogle(RomType rom) {
        String base = getSystemProperty("ro.com.google.clientidbase");
        boolean isGoogle = "android-google".equals(base);
        if (isGoogle) {
            String versionName = getSystemProperty("ro.build.version.release");
            rom.setMajorVersion(Build.VERSION.SDK_INT);
            rom.setDisplayVersion(versionName);
        }
        return isGoogle;
    }

}
