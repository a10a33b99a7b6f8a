/*
 * Models an operation's outcome: a value, an exception, or still in progress.
 */
package lorsanix.hiitmusic.auth

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
