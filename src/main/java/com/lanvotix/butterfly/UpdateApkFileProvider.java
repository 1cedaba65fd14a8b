/*
 * Subclasses FileProvider unchanged, inheriting all its content-URI behavior.
 */
package com.lanvotix.butterfly;

import androidx.core.content.FileProvider;

public class UpdateApkFileProvider extends FileProvider {
}
