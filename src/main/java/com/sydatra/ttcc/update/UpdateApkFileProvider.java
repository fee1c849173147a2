/*
 * A subclass of the AndroidX FileProvider that adds nothing, so all URI and file handling is
 * inherited.
 */
package com.sydatra.ttcc.update;

import androidx.core.content.FileProvider;

public class UpdateApkFileProvider extends FileProvider {
}
