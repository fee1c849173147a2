/*
 * Builds a fresh set of media container extractors on each createExtractors call, configured by
 * the public flag fields. A static initializer runs once when the class loads and uses reflection
 * to find an optional FLAC extractor, keeping its no-argument constructor only when the
 * extension's library reports that it is available. createExtractors then fills a fixed array of
 * 14, using that constructor for the last slot or a placeholder when it is absent.
 */
package unnamed;

import java.lang.reflect.Constructor;

/** Default {@link ExtractorsFactory} which returns extractors for known container formats. */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

    /**
     * Null when the extension classes are missing or report that they are unavailable; any error
     * other than a missing class during lookup makes class initialization fail with a
     * RuntimeException.
     */
    public static final Constructor<? extends Extractor> FLAC_EXTENSION_EXTRACTOR_CONSTRUCTOR;

    static {
        Constructor<? extends Extractor> flacExtensionExtractorConstructor = null;
        try {
            // The FLAC extension is only used when its native library is available
            if (Boolean.TRUE.equals(
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                            .getMethod("isAvailable")
                            .invoke(null))) {
                Class<?> flacExtractorClass =
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor");
                flacExtensionExtractorConstructor =
                    flacExtractorClass.asSubclass(Extractor.class).getConstructor();
            }
        } catch (ClassNotFoundException e) {
            // The FLAC extension is not present.
        } catch (Exception e) {
            // The FLAC extension is present, but instantiation failed.
            throw new RuntimeException("Error instantiating FLAC extension", e);
        }

        FLAC_EXTENSION_EXTRACTOR_CONSTRUCTOR = flacExtensionExtractorConstructor;
    }

    public int tsMode;
    public int tsDefaultMode = 1;
    public int fragmentedMp4Flags;
    public int mp4Flags;
    public int adtsFlags;
    public int amrFlags;
    public int ac3Flags;
    public int ac4Flags;
    public boolean assumeSeekable;

    public DefaultExtractorsFactory() {
    }

    @Override
    public synchronized Extractor[] createExtractors() {
        Extractor[] extractors = new Extractor[14];
        extractors[0] = new Mp4Extractor(this.mp4Flags);
        extractors[1] = new AmrExtractor(this.amrFlags);
        extractors[2] = new Ac3Extractor(this.ac3Flags);
        // When assumeSeekable is set, 1 is ORed into the flags of the AC-4, ADTS and fragmented
        // MP4 extractors, on top of any bits already set.
        extractors[3] = new Ac4Extractor(this.ac4Flags | (this.assumeSeekable ? 1 : 0));
        extractors[4] = new FlvExtractor();
        extractors[5] = new OggExtractor();
        extractors[6] = new TsExtractor(this.tsDefaultMode, this.tsMode);
        extractors[7] = new WavExtractor();
        extractors[8] = new PsExtractor();
        extractors[9] = new Mp3Extractor();
        extractors[10] = new AdtsExtractor(this.adtsFlags | (this.assumeSeekable ? 1 : 0));
        extractors[11] = new FragmentedMp4Extractor(this.fragmentedMp4Flags | (this.assumeSeekable ? 1 : 0));
        extractors[12] = new TextExtractor();
        // The last slot is always filled, so callers get 14 entries whether or not the extension
        // exists; if building the instance fails, the error is rethrown as an
        // IllegalStateException.
        if (FLAC_EXTENSION_EXTRACTOR_CONSTRUCTOR != null) {
            try {
                extractors[13] = FLAC_EXTENSION_EXTRACTOR_CONSTRUCTOR.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Unexpected error creating FLAC extractor", e);
            }
        } else {
            extractors[13] = new PlaceholderExtractor();
        }

        return extractors;
    }
}
