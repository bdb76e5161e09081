package com.evvotia.common.domain.models

/**
 * Every field defaults to "", so a bare constructor is valid.
 */
class InfoHeaderViewModel(var cityFrom:String = "",
                          var cityTo:String = "",
                          var segName:String = "",
                          var info:String = ""){
}
