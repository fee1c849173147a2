/*
 * Decodes an image request into a Bitmap in two passes. A bounds-only decode reads the size and
 * MIME type, plus the EXIF orientation for local JPEGs. The stream is then rewound or reopened and
 * decoded with an inSampleSize chosen from the scale type. After that, one matrix scales the
 * result for the exact scale types, mirrors it and rotates it. Each stream is opened through the
 * request's downloader and closed once decoding ends.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class BitmapDecoder implements FileNamer {

    public final boolean loggingEnabled;

    public BitmapDecoder(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    /**
     * Decodes image from URI into {@link Bitmap}. Image is scaled close to incoming {@link ScaleType scale type} then.
     *
     * @param imageRequest {@linkplain ImageRequest2} for image decoding
     * @return Decoded bitmap
     * @throws IOException if some I/O exception occurs during
     * image reading
     */
    @Override
    public Bitmap decode(ImageRequest2 imageRequest) throws IOException {
        Bitmap decodedBitmap;
        ImageInfo imageInfo;

        // A null stream leaves nothing to decode, so the caller gets null instead of an exception.
        InputStream imageStream = getStream(imageRequest);
        if (imageStream == null) {
            LogUtils.warn("No stream for image [%s]", imageRequest.getKey());
            return null;
        }
        try {
            imageInfo = readImageInfo(imageStream, imageRequest);
            // The bounds pass has already read from the stream, so the full decode needs it back
            // at the start. The variable is reassigned so the finally block closes whichever
            // stream was actually decoded.
            imageStream = ensureResettable(imageStream, imageRequest);
            BitmapFactory.Options decodingOptions = calculateDecodeOptions(imageInfo.size, imageRequest);
            decodedBitmap = BitmapFactory.decodeStream(imageStream, null, decodingOptions);
        } finally {
            IoUtils2.closeSilently(imageStream);
        }

        if (decodedBitmap == null) {
            LogUtils.warn("Image can't be decoded [%s]", imageRequest.getKey());
        } else {
            ExifInfo exif = imageInfo.exif;
            // Orientation is applied only after a successful decode; imageInfo is set here because
            // the try block completed.
            decodedBitmap = applyTransforms(decodedBitmap, imageRequest, exif.rotation, exif.flipped);
        }
        return decodedBitmap;
    }

    public final boolean isJpegFromFile(String uri, String mimeType) {
        // A null MIME type gives false, because equalsIgnoreCase on a literal rejects null. EXIF
        // is only read from file URIs.
        return "image/jpeg".equalsIgnoreCase(mimeType) && ImageDownloader.Scheme2.ofUri(uri) == ImageDownloader.Scheme2.FILE;
    }

    public Bitmap applyTransforms(Bitmap bitmap, ImageRequest2 imageRequest, int rotation, boolean flipHorizontal) {
        Matrix m = new Matrix();
        ScaleType scaleType = imageRequest.getScaleType();
        // Only the exact scale types are rescaled after decoding; the others rely on subsampling
        // alone.
        if (scaleType == ScaleType.EXACTLY || scaleType == ScaleType.EXACTLY_STRETCHED) {
            DisplaySize srcSize = new DisplaySize(bitmap.getWidth(), bitmap.getHeight(), rotation);
            DisplaySize targetSize = imageRequest.getTargetSize();
            float scale = ImageSizeCalculator.calculateScale(
                    srcSize, targetSize, imageRequest.getMaxSize(), scaleType == ScaleType.EXACTLY_STRETCHED);
            // A scale of exactly 1 leaves the matrix as it is, so no resampling is added.
            if (Float.compare(scale, 1f) != 0) {
                m.setScale(scale, scale);

                if (loggingEnabled) {
                    LogUtils.debug("Scale subsampled image (%1$s) to %2$s (scale = %3$.5f) [%4$s]", srcSize, srcSize.scaleBy(scale), scale, imageRequest.getKey());
                }
            }
        }
        // Each operation is post-concatenated, so the scale applies first, then the mirror, then
        // the rotation.
        if (flipHorizontal) {
            m.postScale(-1, 1);

            if (loggingEnabled) {
                LogUtils.debug("Flip image horizontally [%s]", imageRequest.getKey());
            }
        }
        if (rotation != 0) {
            m.postRotate(rotation);

            if (loggingEnabled) {
                LogUtils.debug("Rotate image on %1$d° [%2$s]", rotation, imageRequest.getKey());
            }
        }

        // Filtering smooths the scaled result. The source is recycled only when a different bitmap
        // comes back, since createBitmap can return the source itself.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        if(result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    public ExifInfo readExifInfo(String imageUri) {
        int rotation = 0;
        boolean flip = false;
        try {
            ExifInterface exif = new ExifInterface(ImageDownloader.Scheme2.FILE.crop(imageUri));
            // A missing tag defaults to normal, which gives rotation 0 and no flip.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                // Cases fall through: each flipped case sets flip and then takes the rotation of
                // the case below it. Transverse gives a flip plus 90, flip vertical gives a flip
                // plus 180, and transpose gives a flip plus 270. Unlisted values keep 0 and false.
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    flip = true;
                case ExifInterface.ORIENTATION_NORMAL:
                    rotation = 0;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    flip = true;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    flip = true;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    flip = true;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            // If the tags cannot be read, the result falls back to rotation 0 and no flip.
            LogUtils.error("Can't read EXIF tags from file [%s]",  imageUri);
        }
        return new ExifInfo(rotation, flip);
    }

    public InputStream getStream(ImageRequest2 imageRequest) throws IOException {
        return imageRequest.getDownloader().getStream(imageRequest.getUri(), imageRequest.getExtra());
    }

    public ImageInfo readImageInfo(InputStream imageStream, ImageRequest2 imageRequest) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth, outHeight and outMimeType are filled in; no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, options);

        String imageUri = imageRequest.getUri();
        ExifInfo exif;
        if (imageRequest.shouldReadExif() && isJpegFromFile(imageUri, options.outMimeType)) {
            exif = readExifInfo(imageUri);
        } else {
            exif = new ExifInfo();
        }

        // The size is built from the raw bounds plus the EXIF rotation, and calculateDecodeOptions
        // uses it to pick the sample size.
        return new ImageInfo(new DisplaySize(options.outWidth, options.outHeight, exif.rotation), exif);
    }

    /**
     * Defines scale factor for image subsampling during decoding. Factor depends on incoming
     * {@link ScaleType scale type} and incoming image size and target size. Scale factor
     * calculation can be different for different incoming scale types.
     *
     * @param imageSize         Original image size
     * @param imageRequest Image request
     * @return Options for image decoding
     */

    public BitmapFactory.Options calculateDecodeOptions(DisplaySize imageSize, ImageRequest2 imageRequest) {
        final ScaleType scaleType = imageRequest.getScaleType();
        int scale;
        // NONE decodes at full size, and NONE_SAFE picks a sample size from the image size alone.
        // Every other type compares against the target and max sizes, limited to powers of two for
        // IN_SAMPLE_POWER_OF_2.
        if (scaleType == ScaleType.NONE) {
            scale = 1;
        } else if (scaleType == ScaleType.NONE_SAFE) {
            scale = ImageSizeCalculator.calculateSafeInSampleSize(imageSize);
        } else {
            DisplaySize targetSize = imageRequest.getTargetSize();
            boolean powerOf2Sample = scaleType == ScaleType.IN_SAMPLE_POWER_OF_2;
            scale = ImageSizeCalculator.calculateInSampleSize(imageSize, targetSize, imageRequest.getMaxSize(), powerOf2Sample);
        }
        if (scale > 1 && loggingEnabled) {
            LogUtils.debug("Subsample original image (%1$s) to %2$s (scale = %3$d) [%4$s]", imageSize, imageSize.divideBy(scale), scale, imageRequest.getKey());
        }

        // The sample size is written onto the options the request supplies, so any other settings
        // in them carry over to the decode.
        BitmapFactory.Options decodingOptions = imageRequest.getDecodeOptions();
        decodingOptions.inSampleSize = scale;
        return decodingOptions;
    }

    /** Returns the stream rewound to its start, or a freshly opened one if it can't be reset. */
    public InputStream ensureResettable(InputStream imageStream, ImageRequest2 imageRequest) throws IOException {
        // reset returns to the last mark. If marks are unsupported or reset throws, the old stream
        // is closed and the downloader opens a fresh one.
        if (imageStream.markSupported()) {
            try {
                imageStream.reset();
                return imageStream;
            } catch (IOException ignored) {
            }
        }
        IoUtils2.closeSilently(imageStream);
        return getStream(imageRequest);
    }

    /**
     * The no-argument form means rotation 0 and not flipped, used when EXIF is not read.
     */
    public static class ExifInfo {

        public final int rotation;
        public final boolean flipped;

        public ExifInfo() {
            this.rotation = 0;
            this.flipped = false;
        }

        public ExifInfo(int rotation, boolean flipped) {
            this.rotation = rotation;
            this.flipped = flipped;
        }
    }

    /**
     * Pairs the size taken from the bounds with the orientation read from EXIF.
     */
    public static class ImageInfo {

        public final DisplaySize size;
        public final ExifInfo exif;

        public ImageInfo(DisplaySize size, ExifInfo exif) {
            this.size = size;
            this.exif = exif;
        }
    }
}
