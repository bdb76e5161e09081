/*
 * Holds route header text, all defaulting to empty strings.
 */
package com.evvotia.mticketing.domain.models

class InfoHeaderViewModel(
    var cityFrom: String = "",
    var cityTo: String = "",
    var segName: String = "",
    var info: String = ""
)
