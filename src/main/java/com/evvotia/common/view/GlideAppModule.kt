package com.evvotia.common.view

import W1.a_2

class GlideAppModule : a_2() {

    /**
     * Returning false means no module declarations are read from the manifest.
     */
    override fun isManifestParsingEnabled() = false

}
