/*
 * Marker interface shared by the Difficult, Language and TypeOfData enums.
 */
package lorsanix.hiitmusic.presentation.rutinas.newcompartidas

interface Filter
