package com.evvotia.common.view.pages.help.viewmodel

import livedata.MutableValue

import androidx.lifecycle.LiveData

import com.evvotia.common.mvp.BaseViewModel

class HelpViewModel: BaseViewModel(){
    /**
     * Created on first access and starts out holding null.
     */
    private var sectionData: MutableValue<Int?>? = null
    fun getSection():Int?{
        return getSectionLiveData().getValue()
    }
    fun getSectionLiveData(): LiveData<Int?>{
        if(sectionData == null)
            sectionData = MutableValue<Int?>().also{it.setValue(null)}

        return sectionData!!
    }

    /**
     * The cast holds because getSectionLiveData always returns a MutableValue.
     */
    fun setSection(section:Int?){
        (getSectionLiveData() as MutableValue<Int?>).setValue(section)
    }

    private var backNavData: MutableValue<Boolean?>? = null
    /**
     * Returns false when no value was set or the stored value is null.
     */
    fun getBackNav():Boolean{
        return getBackNavLiveData().getValue() ?: false
    }
    fun getBackNavLiveData(): LiveData<Boolean?>{
        if(backNavData == null)
            backNavData = MutableValue<Boolean?>().also{it.setValue(false)}

        return backNavData!!
    }

    fun setBackNav(bEnable:Boolean){
        (getBackNavLiveData() as MutableValue<Boolean?>).setValue(bEnable)
    }
}
