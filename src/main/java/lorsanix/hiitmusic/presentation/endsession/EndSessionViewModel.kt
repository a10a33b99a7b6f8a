/*
 * Reads the stored session once, when the ViewModel is created, and exposes it as a flow for the
 * end screen.
 */
package lorsanix.hiitmusic.presentation.endsession

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lorsanix.hiitmusic.data.firebase.RepoImpl
import lorsanix.hiitmusic.domain.model.CronoInfo
import lorsanix.hiitmusic.domain.usecase.DataStoreUseCases
import javax.inject.Inject

/** Hands the finished session (the CronoInfo the timer ran) to the end screen once. */
@HiltViewModel
class EndSessionViewModel @Inject constructor(
    private val repo: RepoImpl,
    private val dataStoreUseCases: DataStoreUseCases
) : ViewModel() {

    /**
     * Holds null until the read finishes and again after clearCronoInfo, so collectors must treat
     * null as nothing to show.
     */
    private val _cronoInfo = MutableStateFlow<CronoInfo?>(null)
    val cronoInfo: Flow<CronoInfo?> = _cronoInfo

    init {
        viewModelScope.launch { _cronoInfo.value = dataStoreUseCases.getCronoInfo() }
    }

    /**
     * Lets the screen drop the session once it has used it.
     */
    fun clearCronoInfo() {
        _cronoInfo.value = null
    }
}
