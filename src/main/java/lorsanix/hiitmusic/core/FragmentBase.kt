package lorsanix.hiitmusic.core

/** The screens written against FragmentBase share BaseFragment's members. */
typealias FragmentBase = BaseFragment
