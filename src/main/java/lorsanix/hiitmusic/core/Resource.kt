package lorsanix.hiitmusic.core

/** State of a value loaded from the repositories, as the ViewModels emit it and the screens read it. */
sealed class Resource<out T> {
    /**
     * A class, not an object: every Loading is a new instance. Test it with "is", not equality.
     */
    class Loading<out T> : Resource<T>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Failure(val exception: Exception) : Resource<Nothing>()
    data class Empty(val empty: Boolean) : Resource<Nothing>()
}
