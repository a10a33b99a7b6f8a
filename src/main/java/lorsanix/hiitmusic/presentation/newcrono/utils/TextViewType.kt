/*
 * Closed set of three text view roles: current exercise, next exercise and placeholder.
 */
package lorsanix.hiitmusic.presentation.newcrono.utils

sealed class TextViewType {

    object ExerciseActual: TextViewType()
    object ExerciseSiguiente: TextViewType()
    object PlaceHolder: TextViewType()
}
