package moc.spn.sbil.lellaw.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ModelProvider {

    /**
     * This method provide model instance of view model
     * @param owner of ViewModelStoreOwner
     * @param modelClass of model class object
     */
    @Synchronized
    operator fun <T : ViewModel> get(owner: ViewModelStoreOwner?, modelClass: Class<T>): T {
        // A null owner throws NullPointerException here. The same owner and class return the
        // instance cached in that owner's ViewModelStore.
        return ViewModelProvider(owner!!)[modelClass]
    }
}
