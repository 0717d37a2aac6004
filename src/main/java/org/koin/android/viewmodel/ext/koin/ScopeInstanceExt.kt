/*
 * Adds Scope extensions that get a ViewModel tied to a LifecycleOwner. viewModel wraps
 * getViewModel in lazy, so resolution happens on the first read of the delegated property, while
 * getViewModel resolves at once; both pass on an optional qualifier and parameters factory.
 */
package org.koin.android.viewmodel.ext.koin

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.ViewModel

import org.koin.android.viewmodel.ViewModelParameters
import org.koin.android.viewmodel.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * add a ViewModel from a specific scope as Lazy property
 * - Usage : val vm : MyViewModel by myScope.viewModel(owner, parameter)
 *
 * @param lifecycleOwner is used to bind ViewModel to LifecycleOwner lifecycle
 * @param qualifier optional qualifier of the ViewModel definition
 * @param parameters optional parameters for the ViewModel definition
 */
inline fun <reified T : ViewModel> Scope.viewModel(
        lifecycleOwner: LifecycleOwner,
        qualifier: Qualifier? = null,
        noinline parameters: (() -> DefinitionParameters)? = null
): Lazy<T> = lazy { getViewModel<T>(lifecycleOwner, qualifier, parameters) }

/**
 * get a ViewModel from a specific scope
 *
 * @param lifecycleOwner is used to bind ViewModel to LifecycleOwner lifecycle
 * @param qualifier optional qualifier of the ViewModel definition
 * @param parameters optional parameters for the ViewModel definition
 */
inline fun <reified T : ViewModel> Scope.getViewModel(
        lifecycleOwner: LifecycleOwner,
        qualifier: Qualifier? = null,
        noinline parameters: (() -> DefinitionParameters)? = null
): T {
    // The reified T supplies the runtime KClass, and the parameters factory is passed on
    // uninvoked, bundled with the owner and qualifier into one ViewModelParameters for the
    // overload that takes it.
    return getViewModel(ViewModelParameters(T::class, lifecycleOwner, qualifier, parameters = parameters))
}
