package moc.spn.sbil.lellaw.abstractclass

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the SDK's view models; each one runs its repository's calls in viewModelScope.
 */
abstract class NpsViewModel(application: Application) : AndroidViewModel(application)
