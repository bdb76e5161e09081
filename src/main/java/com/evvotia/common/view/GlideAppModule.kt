/*
 * Glide module for the app that turns off reading Glide modules declared in the manifest.
 */
package com.evvotia.common.view

import com.bumptech.glide.module.AppGlideModule

class GlideAppModule : AppGlideModule() {

    override fun isManifestParsingEnabled() = false

}
