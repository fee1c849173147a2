/*
 * Describes where an image is to be written (a file, an open file descriptor, or a content URI
 * with its resolver and values) and turns that into ImageOutput.FileOptions. Subclasses supply the
 * getters. build picks one target in a fixed priority and copies the extra metadata from the
 * output options. fromFile returns a builder already set to the default options and the given
 * file.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

public abstract class ImageSource {
    public static final OutputOptions DEFAULT_OPTIONS = OutputOptions.builder().build();

    public final boolean hasContentUri() {
        return this.getUri() != null && this.getResolver() != null && this.getValues() != null;
    }

    public final boolean hasFileDescriptor() {
        return this.getFileDescriptor2() != null;
    }

    public final boolean hasFile() {
        return this.getFile() != null;
    }

    public abstract OutputOptions getOptions();

    public abstract ParcelFileDescriptor getFileDescriptor2();

    public static Builder fromFile(File file) {
        ImageSourceImpl.Builder builder = new ImageSourceImpl.Builder();
        builder.setOptions(ImageSource.DEFAULT_OPTIONS);
        builder.setFile(file);
        return builder;
    }

    public abstract java.io.File getFile();

    public ImageOutput.FileOptions build() {
        ImageOutput.FileOptions.Builder builder;
        // Priority is file, then descriptor, then content URI. If a file is set, any descriptor or
        // URI that is also set is ignored.
        if (hasFile()) {
            File file = this.getFile();
            Checks.checkNotNull(file);
            builder = new ImageOutput.FileOptions.Builder(file);
        } else if (hasFileDescriptor()) {
            ParcelFileDescriptor fileDescriptor = this.getFileDescriptor2();
            Checks.checkNotNull(fileDescriptor);
            builder = new ImageOutput.FileOptions.Builder(fileDescriptor.getFileDescriptor());
        } else {
            // The URI path needs all three of URI, resolver and values. Reaching this point with
            // none of them set fails this state check instead of building an empty target.
            Checks.checkState(hasContentUri());
            ContentResolver resolver = this.getResolver();
            Checks.checkNotNull(resolver);
            Uri uri = this.getUri();
            Checks.checkNotNull(uri);
            ContentValues values = this.getValues();
            Checks.checkNotNull(values);
            builder = new ImageOutput.FileOptions.Builder(resolver, uri, values);
        }
        ImageOutput.Metadata optionsBuilder = new
                ImageOutput.Metadata();
        // Only the extra field of the options is carried into the metadata.
        optionsBuilder.extra = this.getOptions().getExtra();
        builder.setMetadata(optionsBuilder);
        return builder.build();
    }

    public abstract ContentResolver getResolver();

    public abstract ContentValues getValues();

    public abstract Uri getUri();

    public static abstract class Builder {
        public abstract ImageSource build();

        public abstract Builder setFile(File file);
    }
}
