/*
 * Holds the help section and a back-navigation flag as lazily created LiveData, so observers and
 * the plain getters read the same value. Each setter gets the LiveData through its getter, then
 * casts it back to MutableLiveData to write the value.
 */
package com.evvotia.common.view.pages.help.viewmodel

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LiveData

import com.evvotia.common.mvp.BaseViewModel

class HelpViewModel: BaseViewModel(){
    private var sectionData: MutableLiveData<Int?>? = null
    /**
     * Returns null both before any setSection call and after setSection(null).
     */
    fun getSection():Int?{
        return getSectionLiveData().getValue()
    }
    fun getSectionLiveData(): LiveData<Int?>{
        if(sectionData == null)
            // Created on first access with an explicit null, so observers get an initial value.
            sectionData = MutableLiveData<Int?>().also{it.setValue(null)}

        return sectionData!!
    }

    /**
     * The cast holds because getSectionLiveData always returns a MutableLiveData.
     */
    fun setSection(section:Int?){
        (getSectionLiveData() as MutableLiveData<Int?>).setValue(section)
    }

    private var backNavData: MutableLiveData<Boolean?>? = null
    fun getBackNav():Boolean{
        // The elvis turns a null value into false; setBackNav itself cannot store null.
        return getBackNavLiveData().getValue() ?: false
    }
    fun getBackNavLiveData(): LiveData<Boolean?>{
        if(backNavData == null)
            backNavData = MutableLiveData<Boolean?>().also{it.setValue(false)}

        return backNavData!!
    }

    /**
     * LiveData.setValue must be called on the main thread; calling it from any other thread
     * throws.
     */
    fun setBackNav(bEnable:Boolean){
        (getBackNavLiveData() as MutableLiveData<Boolean?>).setValue(bEnable)
    }
}
