package com.evvotia.common.di.component

import injector.InjectorComponent

interface AppComponent : InjectorComponent {

    /**
     * Takes Any, so one entry point serves every injection target.
     */
    override fun inject(instance: Any)

    abstract class Builder : InjectorComponent.BuilderBase()
}
