package lorsanix.hiitmusic.presentation.rutinas.listarutinas

import lorsanix.hiitmusic.core.BaseFragment
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import lorsanix.hiitmusic.R
import lorsanix.hiitmusic.application.MainActivity
import lorsanix.hiitmusic.core.Resource
import lorsanix.hiitmusic.data.local.SettingsPreferencesManager
import lorsanix.hiitmusic.databinding.FragmentListRutinasBinding
import lorsanix.hiitmusic.presentation.menu.notificaciones.NotificacionViewModel
import lorsanix.hiitmusic.presentation.perfiles.PerfilViewModel
import lorsanix.hiitmusic.presentation.rutinas.eventos.EventosFragment
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.MisRutinasFragment
import lorsanix.hiitmusic.utils.loadPerfilImageToolbarIcon
import lorsanix.hiitmusic.utils.ordenarNotificaciones

@AndroidEntryPoint(BaseFragment::class)
class ListaRutinasFragment : Hilt_ListaRutinasFragment(R.layout.fragment_list_rutinas) {

    private val binding by viewBinding(FragmentListRutinasBinding::bind)
    private val viewModel: ListaRutinasViewModel by viewModels()
    private val viewModelPerfil: PerfilViewModel by activityViewModels()
    private val viewModelNotificaciones by activityViewModels<NotificacionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the toolbar menu stays empty.
        setHasOptionsMenu(true)
        setShowMain(true)
        setShowFAB(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViewPager()

        val toolbar = binding.toolbarMainRutinas

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Limpiamos el menu antes de inflarlo
        menu.clear()
        inflater.inflate(R.menu.menu_main, menu)
        val action = menu.findItem(R.id.action_options)
        val v = action.actionView
        if (v != null) {
            v.setOnClickListener {
                findNavController().navigate(R.id.action_OptionsFragment)
            }
        }
        // The observers need the inflated menu, so they are registered after inflation.
        observeUserData(menu)
        observeNotificacionesNuevas(menu)
        super.onCreateOptionsMenu(menu!!, inflater)
    }


    private fun setViewPager() {
        // The empty titles are not shown; the custom tab view below supplies the text.
        val pages = FragmentPagerItems.with(context)
            .add("", MisRutinasFragment::class.java)
            .add("", EventosFragment::class.java)
            .create()

        val adapter = FragmentPagerItemAdapter(childFragmentManager, pages)

        // Saved pager state is not restored from the parent; the page to show is chosen below from
        // the flag or the view model instead.
        binding.viewpager.isSaveFromParentEnabled = false

        binding.viewpager.adapter = adapter

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                println("onPageScrolled")
            }

            override fun onPageSelected(position: Int) {
                println("Current position==$position")

                // The selected page is written to the view model so it survives recreation of the
                // view.
                viewModel.setPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Text de los tabs
        binding.viewpagertabRutinas.setDefaultTabTextColor(
            resources.getColor(R.color.Naranja_Hiit)
        )

        // Customizamos los tabs con texto
        binding.viewpagertabRutinas.setCustomTabView { container, position, adapter ->
            val customView = layoutInflater.inflate(R.layout.custom_tab_text, container, false)
            val tv_title = customView as TextView
            // Positions match the order pages are added in setViewPager: 0 is MisRutinasFragment
            // and 1 is EventosFragment. A new page needs its title branch here as well.
            if (position == 0) {
                tv_title.text = resources.getString(R.string.action_sessionlist)
            } else if (position == 1) {
                tv_title.text = resources.getString(R.string.Eventos)
            }
            tv_title
        }

        Log.i("prueba", "setcurrentitem")

        // The tab strip is attached after the adapter and the custom tab view are set, so the tabs
        // are built with those titles.
        binding.viewpagertabRutinas.setViewPager(binding.viewpager)

        // Si el flag esta activo se vuelve al primer fragment MisRutinas y se desactiva el flag
        val volverAMisRutinas =
            SettingsPreferencesManager.readBoolean("no", "no")
        // The stored flag sends the pager back to the first page once and then clears it, so later
        // visits restore the position kept in the view model instead.
        if (volverAMisRutinas == true) {
            binding.viewpager.setCurrentItem(0, true)
            viewModel.setPosition(0)
            SettingsPreferencesManager.writeBoolean("no", false)
        } else {
            // The view model outlives this view, so coming back to the fragment reopens the tab
            // that was last selected.
            binding.viewpager.setCurrentItem(viewModel.positionViewpager, true)

        }

    }

    // Observo el live data del usuario para actualizar su imagen en la toolbar
    private fun observeUserData(menu: Menu) {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. Each call to
        // onCreateOptionsMenu adds another observer for the new menu.
        viewModelPerfil.miPerfilLiveData.observe(viewLifecycleOwner) { perfil ->
            // Observamos los cambios de mi perfil para modificar su imagen
            if (perfil != null) {
                context?.let {
                    perfil.imageURL?.let { url ->
                        loadPerfilImageToolbarIcon(it, url, menu)
                    }
                }
            }
        }
    }

    private fun observeNotificacionesNuevas(menu: Menu) {
        // Only Success changes the indicator; any other state keeps the previous visibility.
        viewModelNotificaciones.fetchLastNotificacionDate.observe(viewLifecycleOwner) { resource ->
            // Mostramos el indicador en el menu si la notificacion mas reciente es nueva
            when (resource) {
                is Resource.Success -> {
                    // Assumes the notifications action is the first menu item in menu_main; if it
                    // is missing or has no action view, the indicator is left unchanged.
                    val icNotifications = menu.getItem(0)?.actionView?.findViewById<ImageView>(
                        R.id.ic_toolbar_notifications
                    )

                    if (icNotifications != null) {
                        val notificaciones = ordenarNotificaciones(resource.data)

                        // Only the first element after ordering decides the indicator; an empty
                        // list hides it.
                        if (notificaciones.firstOrNull()?.isNuevo == true) {
                            icNotifications.visibility = View.VISIBLE
                        } else {
                            icNotifications.visibility = View.GONE
                        }
                    }
                }
                else -> {}
            }

        }
    }

    // Reenvia el resultado de permisos al fragment activo del view pager
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only MUSIC_PERMISSIONS_REQUEST is forwarded; any other code is dropped here. The result goes
        // only to the page shown at that moment, so a result that arrives after the user swipes
        // reaches the other tab's fragment.
        if (requestCode == MainActivity.MUSIC_PERMISSIONS_REQUEST) {
            // Miramos si esta en el primer fragment misrutinas
            if (binding.viewpager.currentItem == 0) {
                // Insertamos el adapter con el instantiateItem y el currentItem para que me devuelva el fragment del view pager que este activo
                (binding.viewpager.adapter?.instantiateItem(
                    binding.viewpager,
                    binding.viewpager.currentItem
                ) as MisRutinasFragment).onRequestPermissionsResult(
                    requestCode, permissions, grantResults
                )
            } else if (binding.viewpager.currentItem == 1) {
                // Insertamos el adapter con el instantiateItem y el currentItem para que me devuelva el fragment del view pager que este activo
                (binding.viewpager.adapter?.instantiateItem(
                    binding.viewpager,
                    binding.viewpager.currentItem
                ) as EventosFragment).onRequestPermissionsResult(
                    requestCode, permissions, grantResults
                )
            }
        }
    }

}
