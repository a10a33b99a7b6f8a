package lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios

import lorsanix.hiitmusic.core.BaseFragment

/** The comments screen's base: BaseFragment's members. */
typealias AAC_Fragment = BaseFragment
