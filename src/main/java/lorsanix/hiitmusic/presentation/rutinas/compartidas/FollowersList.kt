/*
 * Lists the ids of the profile's followers whose flag is true, for use as notification recipients.
 */
package lorsanix.hiitmusic.presentation.rutinas.compartidas

import lorsanix.hiitmusic.domain.model.PerfilCompletoKt

class FollowersList(miPerfil: PerfilCompletoKt): java.util.ArrayList<String>(){
init {
    for (item in miPerfil.followers){
        if (item.value == true)
            add(item.key)
    }
}
}
