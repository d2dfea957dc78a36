/*
 * Subclasses FileProvider with no added behavior, under its own class name.
 */
package com.rc.features.quadalia.base.providers

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
