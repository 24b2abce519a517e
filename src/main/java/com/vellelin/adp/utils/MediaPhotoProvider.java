/*
 * Inherits all FileProvider behavior unchanged, adding no members of its own.
 */
package com.vellelin.adp.utils;

import androidx.core.content.FileProvider;

public class MediaPhotoProvider extends FileProvider {
}
