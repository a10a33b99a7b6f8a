/*
 * Shows a two-page tab pager, with the user's routines on page 0 and events on page 1, and
 * restores the last chosen tab from the "Settings" preferences. Both page listeners keep
 * posFragment up to date. notifyDataSetChanged reads it to reload the routines page only while
 * that page is current. onResume reads the "Fragments" preferences for a request to jump back to
 * page 0.
 */
package lorsanix.hiitmusic.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import lorsanix.hiitmusic.application.MyApp;
import lorsanix.hiitmusic.R;

public class ListaRutinasFragment extends Fragment {

    ViewPager viewPager;

    /**
     * Index of the page last reported by either listener. Its start value is neither 0 nor 1, so
     * notifyDataSetChanged does not reload the routines page until a page event has set it.
     */
    int posFragment = 11110;

    public ListaRutinasFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list_rutinas, container, false);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FragmentPagerItems pages =
                FragmentPagerItems.with(getContext()).add("", MisRutinasFragment.class).add("",
                        EventosFragment.class).create();

        // Returning POSITION_NONE makes the pager treat every page as changed whenever the adapter
        // is notified, so page fragments are rebuilt rather than kept.
        final FragmentStatePagerItemAdapter adapter =
                new FragmentStatePagerItemAdapter(getActivity().getSupportFragmentManager(), pages) {
                    @Override
                    public int getItemPosition(final Object object) {
                        return POSITION_NONE;
                    }
                };
        // The pager and tab strip are looked up through the activity, so both views must already
        // be in the activity's layout when this runs.
        viewPager = getActivity().findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // A limit of 3 exceeds the two pages, so both page fragments stay alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(3);
        // Restores the saved tab. On a first run with nothing saved this is page 1, the events
        // page, as traced in getPosicionTab.
        viewPager.setCurrentItem(getPosicionTab(), true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                System.out.println("Current position==" + position);

                posFragment = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                System.out.println("onPageScrolled");
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        final SmartTabLayout viewPagerTab =
                (SmartTabLayout) getActivity().findViewById(R.id.viewpagertabRutinas);
        viewPagerTab.setDefaultTabTextColor(getResources().getColor(R.color.Naranja_Hiit));
        viewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                final TextView textView = (TextView) getLayoutInflater().inflate(R.layout.custom_tab_text, container, false);
                switch (position) {
                    case 0:
                        textView.setText(getResources().getString(R.string.tab_mis_rutinas));
                        break;
                    case 1:
                        textView.setText(getResources().getString(R.string.Eventos));
                        break;
                }
                return textView;
            }
        });


        // The tab strip forwards the pager's events here once setViewPager links them. Only this
        // listener saves the selected page, so the tab restored next time is the last one picked.
        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {
                // During a swipe this is the index of the left-hand page, so posFragment can
                // briefly differ from the page that ends up selected.
                posFragment = position;
            }

            @Override
            public void onPageSelected(final int position) {
                setPosicionTab(position);
                posFragment = position;
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
        viewPagerTab.setViewPager(viewPager);

    }

    @Override
    public void onResume() {
        final SharedPreferences fragmentForzarCierreRutina =
                getActivity().getSharedPreferences("Fragments", 0);
        final String irAFragment = fragmentForzarCierreRutina.getString("irAFragment", "");
        // Only the value "MisRutinasLocales" acts: it jumps to page 0 and then clears the request
        // through MyApp. Any other non-empty value is ignored.
        if (!irAFragment.equals("")) {
            if (irAFragment.equals("MisRutinasLocales")) {
                irAMisRutinas();
                ((MyApp) getActivity().getApplicationContext()).setIrAFragment("");
            }
        }
        super.onResume();
    }

     private void irAMisRutinas() {
        viewPager.setCurrentItem(0);
        setPosicionTab(0);
    }

    /**
     * Uses the saved "PosicionTabRutinas" when present, otherwise the default from
     * comprobarPrimeraVez. A fresh install opens on page 1, while a user whose "primeravez546354"
     * flag is false opens on page 0.
     */
    public int getPosicionTab() {
        final SharedPreferences sharedPref =
                getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);

        // retrieve
        final int posicionTab = sharedPref.getInt("PosicionTabRutinas", comprobarPrimeraVez());

        return posicionTab;
    }

    public int comprobarPrimeraVez() {
        final SharedPreferences sharedPref =
                getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // A missing flag counts as true, which gives page 1.
        final Boolean primeravez = sharedPref.getBoolean("primeravez546354", true);
        if (primeravez) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setPosicionTab(final int posicion) {
        final SharedPreferences sharedPref =
                getActivity().getSharedPreferences("Settings", 0);
        final SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("PosicionTabRutinas", posicion);
        // commit blocks until the value is written, unlike apply.
        editor.commit();
    }

    /**
     * Refreshes the routines page. A MyApp sub-fragment value other than "no" is first reset to
     * "no" and switches the pager to page 0.
     */
    public void notifyDataSetChanged() {
        final String irASubfragment = ((MyApp) getActivity().getApplicationContext()).getIrASubfragment();
        if (!irASubfragment.equals("no")) {
            ((MyApp) getActivity().getApplicationContext()).setIrASubfragment("no");
            irAMisRutinas();
        }

        // The check is posted to this thread's message queue, so it runs after the current work,
        // including any page switch above, and reads posFragment at that later point.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (posFragment == 0) {
                    // instantiateItem returns the fragment already held for the current page. The
                    // cast relies on page 0 being current, which posFragment == 0 indicates.
                    final MisRutinasFragment mainList =
                            (MisRutinasFragment) viewPager.getAdapter().instantiateItem(viewPager,
                                    viewPager.getCurrentItem());

                    // mIsCreated turns true in MisRutinasFragment.onResume. Before that no reload
                    // is attempted and an error toast shows, though the refresh flag is reset in
                    // both cases.
                    if (mainList.mIsCreated) {
                        mainList.cargarRutinas();
                    } else {
                        Toast.makeText(getContext(),"error",Toast.LENGTH_LONG).show();
                    }
                    ((MyApp) getContext().getApplicationContext()).setRefrescarMisRutinas(false);
                }
            }
        });
    }

}
