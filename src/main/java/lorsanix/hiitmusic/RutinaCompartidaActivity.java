/*
 * Displays a routine shared in the community, with its cycles in a RecyclerView, its total time
 * and its author's profile card. The routine comes from the launching intent, from the Firestore
 * "rutinasCompartidas" document, or from both. Two asynchronous Firestore reads fill shared
 * fields: the signed-in user's own profile (miPerfil) and the author's profile (perfilAutor). The
 * follow check runs only once both profiles exist. The like, download, play and stop-sharing
 * controls depend on miPerfil and on whether the user already saved the routine. A saved routine
 * of type "compleja" starts the timer only after a rewarded video completes, while other saved
 * routines start it straight from the play button.
 */
package lorsanix.hiitmusic;

import lorsanix.hiitmusic.application.MyApp;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.haipq.android.flagkit.FlagImageView;

import lorsanix.hiitmusic.adapters.CicloAdapter;
import lorsanix.hiitmusic.crono.CronoLauncher;
import lorsanix.hiitmusic.model.Ciclo;
import lorsanix.hiitmusic.domain.model.Notificacion;
import lorsanix.hiitmusic.model.Perfil;
import lorsanix.hiitmusic.domain.model.Playlist;
import lorsanix.hiitmusic.model.RutinaCompartida;
import lorsanix.hiitmusic.model.RutinaNew;
import lorsanix.hiitmusic.domain.model.ScoreUser;
import lorsanix.hiitmusic.presentation.caldroid.Caldroid;
import lorsanix.hiitmusic.utils.CustomLinearLayoutManager;
import lorsanix.hiitmusic.utils.PerfilDetalles;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings( "ResultOfMethodCallIgnored" )
public class RutinaCompartidaActivity extends Rutina implements RewardedVideoAdListener {
	
	private android.view.inputmethod.InputMethodManager imm;
	
	//ADS
	private RewardedVideoAd mRewardedVideoAd;
	
	/**
	 * Set when the free-play button is tapped before the rewarded ad has loaded.
	 * onRewardedVideoAdLoaded then shows the ad as soon as it arrives and clears the flag.
	 */
	private boolean chivPlayPress;
	/**
	 * Becomes true once a rewarded video completes. It is passed to the timer and makes
	 * setControles show the plain play button instead of the ad gate.
	 */
	private boolean videoVisionado;
	/**
	 * True for saved routines of type "compleja", which need the rewarded video before play.
	 */
	private boolean depago;
	
	
	/**
	 * onCreate replaces this initial instance with the intent extra, and obtenerRutinaFS may
	 * replace it again with the Firestore copy. It can therefore be null when the intent carried
	 * no routine and the read has not returned.
	 */
	@SuppressWarnings( "CanBeFinal" )
	public  RutinaCompartida                          rutina                       = new RutinaCompartida();
	private ProgressBar                               spinner;
	private List<Ciclo>                               listaCiclos;
	private RecyclerView                              mRecyclerView;
	private CustomLinearLayoutManager                 CustomLinearLayoutManager;
	private CicloAdapter                              adapter;
	private LinearLayout                              linearTvNombre;
	private TextView                                  tvNombreRutina;
	private TextView                                  tvLvl;
	/**
	 * Firestore id of the shared document. It is the key for favorites, downloads, comments,
	 * playlists, reports and the stop-sharing update.
	 */
	private String                                    idDocument;
	private RelativeLayout                            frameButtonFree;
	private FrameLayout                               lyplaylist;
	private FrameLayout                               frameLayoutPlayExclusive;
	private FrameLayout                               frameLayoutPlayExclusiveBackground;
	private TextView                                  txtFreePlay;
	FloatingActionButton                              fabplay;
	private ImageButton                               likeButton;
	AlertDialog dialogDownloading;
	private FloatingActionButton                      downloadButton;
	private ImageButton                               calendarButton;
	private ImageButton                               imgbToolbarMenu;

	public boolean miPerfilPreparado;
	private Button bt_stop_sharing;
	private Spinner spPlaylist;
	private PopupMenu popup;
	public boolean processLike;
	public boolean rutinaDescargada;
	/**
	 * Guard for cargarRutina: after the first successful run, later calls do nothing.
	 */
	public boolean rutinaCargada;
	private ToggleButton btnFollow;
	/**
	 * Lets itFollows do its check once, whichever of the two profile reads finishes last.
	 */
	private boolean itFollowComprobado;
	private String nombreRutina;
	/**
	 * True when this id already appears in the user's favorites map, or after the first like. It
	 * is passed to addFavorito.
	 */
	private Boolean preFavorita;
	private Button commentsButton;
	public boolean repetidos;
	private Boolean favorita;
	/**
	 * Set by comprobarSiFueDescargada whenever the id is a key in the user's downloads map, even
	 * with a false value. It is passed to addDescarga.
	 */
	private Boolean preDescargada;
	/**
	 * True when the user holds a saved copy. It chooses between the download-only controls and the
	 * play controls in setControles.
	 */
	boolean descargada;
	public Perfil miPerfil;
	private Map<String,Ciclo> treeMapCiclos;
	public FirebaseUser user;
	public Perfil perfilAutor;
	/**
	 * Set by rellenarInfoPerfil. The profile card ignores taps until it is true.
	 */
	boolean perfilPreparado;
	private List<Playlist> listPlaylists;
	Playlist pAsociada;
	String idPlaylistAsociado;
	private String lvl;
	boolean playlistAsociada;
	Playlist pSeleccionada;
	String idPlaylistSeleccionada;
	boolean comunidad_habilitado;
	boolean comunidad_comentarios_habilitado;

	boolean delUser;
	RelativeLayout relaPerfil;
	RelativeLayout relaInfo;
	TextView txtnombreperfil;
	TextView txtbio;

	ImageView imgPerfil;
	FlagImageView imgFlag;
	ImageView btnClearPlaylist;
	private DatabaseReference dbLikes;
	/**
	 * Request code used to match CommentsActivity's result in onActivityResult.
	 */
	static final int COMMENTSACTIVITY = 1;
	private Notificacion notificacion;
	private AlphaAnimation animation;
	/**
	 * Once true, the report menu only shows the confirmation toast.
	 */
	private Boolean yaHeReportado;
	private TextView tvTiempoTotal;
	/**
	 * Decides what obtenerRutinaFS does with a document marked unavailable: true shows it without
	 * author info, false closes the screen.
	 */
	boolean abrirSinDisponible;

	/**
	 * Starting state before onCreate: nothing loaded, checked, liked or saved, community features
	 * on until SharedPreferences says otherwise, and unavailable routines still viewable.
	 */
	public RutinaCompartidaActivity() {
		processLike        = false;
		rutinaDescargada   = false;
		rutinaCargada      = false;
		itFollowComprobado = false;
		miPerfilPreparado  = false;
		preDescargada      = false;
		repetidos          = false;
		favorita           = false;
		preFavorita        = false;
		nombreRutina       = "";
		treeMapCiclos      = new TreeMap<>();
		listPlaylists      = new ArrayList<>();
		perfilPreparado    = false;
		yaHeReportado      = false;
		videoVisionado     = false;
		depago             = false;
		chivPlayPress      = false;
		descargada         = false;
		comunidad_habilitado=true;
		comunidad_comentarios_habilitado=true;
		delUser=false;
		abrirSinDisponible = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be applied before super.onCreate and setContentView so the inflated views
		// pick it up.
		setTheme(((MyApp) getApplication()).getTema());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rutina_compartida);
		// Fade-in shared by the profile views, from alpha 0.2 to 1 over 200 ms. setFillAfter keeps
		// the final alpha after the animation ends.
		animation= new AlphaAnimation(0.2f, 1f);
		animation.setDuration(200);
		animation.setFillAfter(true);
		user = FirebaseAuth.getInstance().getCurrentUser();
		notificacion = new Notificacion();


		imgbToolbarMenu          = findViewById( R.id.imgbtn_toolbar_menu );
		dbLikes                  = FirebaseDatabase.getInstance().getReference().child("comunidad").child("perfiles");
		imm                      = (InputMethodManager) this.getSystemService( INPUT_METHOD_SERVICE);
		linearTvNombre           = findViewById( R.id.linearTvNombre );
		tvNombreRutina           = findViewById( R.id.tvNombreRutina );
		likeButton               = findViewById( R.id.btn_like );
		// Stays hidden until setLikeButton runs, which happens only after the user's profile
		// arrives and a connection is available.
		likeButton.setVisibility( View.GONE );
		calendarButton           = findViewById( R.id.btn_calendar );
		downloadButton           = findViewById( R.id.btn_download );
		frameButtonFree          = findViewById( R.id.frame_layout_freeplay );
		fabplay                  = findViewById( R.id.btn_play );
		bt_stop_sharing          = findViewById( R.id.tg_share );
		bt_stop_sharing.setVisibility( View.GONE );
		commentsButton           = findViewById( R.id.btn_comments );

		imgPerfil = findViewById( R.id.img_profile_picture);
		imgFlag = findViewById( R.id.img_profile_flag );
		tvLvl= findViewById(R.id.tvLevel);
		txtbio= findViewById( R.id.tv_Bio );
		txtnombreperfil= findViewById( R.id.tv_Nombre );
		relaPerfil= findViewById( R.id.lay_perfil );
		relaInfo= findViewById( R.id.rela_info );


		btnFollow = findViewById(R.id.btn_follow_compartida);
		btnFollow.setOnClickListener( new View.OnClickListener( ) {
			@Override
			public void onClick(View v) {
					// A ToggleButton has already flipped its state when onClick runs. itFollows
					// leaves it unchecked while the user follows the author, so a newly checked
					// state means unfollow and an unchecked one means follow.
					if(btnFollow.isChecked()){
						unfollow();
					} else {
						follow();
					}
			}
		} );


		popup = new PopupMenu(this,imgbToolbarMenu);
		popup.inflate(R.menu.menu_item_compartida);

		// The community switches are read from a local SharedPreferences file, and a missing key
		// counts as enabled.
		SharedPreferences mFirebaseRemoteConfig = getSharedPreferences("FirebaseRemoteConfig", Context.MODE_PRIVATE);
		comunidad_habilitado=  mFirebaseRemoteConfig.getBoolean("comunidad_habilitado", true );
		if ( comunidad_habilitado)
		{
			relaPerfil.setEnabled(true);
			relaPerfil.setOnClickListener( new View.OnClickListener( ) {
				@Override
				public void onClick(View v) {

					// Taps made before the author's profile has been applied are ignored.
					if(perfilPreparado){
						abrirUnPerfil(perfilAutor);
					}
				}
			} );
		}
		else relaPerfil.setEnabled(false);

		comunidad_comentarios_habilitado = mFirebaseRemoteConfig.getBoolean("comunidad_comentarios_habilitado", true);
		if(comunidad_comentarios_habilitado){
			commentsButton.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if ( user == null || miPerfil == null ) return;
					Intent myIntent = new Intent(RutinaCompartidaActivity.this, CommentsActivity.class);
					myIntent.putExtra("idRutina", idDocument);
					myIntent.putExtra("nombreRutina", rutina.getNombre());
					// user and miPerfil are read at tap time, so a tap before the user is signed in
					// and their profile is downloaded does nothing.
					myIntent.putExtra("keyAutor", user.getUid());
					myIntent.putExtra("keyAutorRutina", rutina.getKeyautor());
					myIntent.putExtra("nick", miPerfil.getnick() );
					startActivityForResult( myIntent, COMMENTSACTIVITY );
				}
			} );
		}
		else {
			commentsButton.setVisibility( View.GONE );
		}



		spinner   = findViewById( R.id.progressBarEditor );
		spinner.setVisibility( View.GONE );
		tvTiempoTotal = findViewById(R.id.txt_total_time);
		mRecyclerView = findViewById( R.id.mRecyclerView );
		// Turns nested scrolling off so the list moves with its scrolling parent instead of
		// scrolling on its own.
		ViewCompat .setNestedScrollingEnabled(mRecyclerView, false);

		CustomLinearLayoutManager = new CustomLinearLayoutManager( this );
		mRecyclerView.setLayoutManager( CustomLinearLayoutManager );

		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

		// The "rutina" extra may be absent. "lvl" is the level text shown on the author card until
		// the score read returns.
		rutina = getIntent().getParcelableExtra( "rutina" );
		idDocument = getIntent().getStringExtra( "id" );
		perfilAutor = getIntent().getParcelableExtra("perfil");
		boolean deLocal = getIntent().getBooleanExtra("deLocal",false);
		lvl = getIntent().getStringExtra( "lvl" );
		// The profile views stay invisible until an author profile is applied by
		// rellenarInfoPerfil.
		ocultarPerfilViews();


		// Four paths. With a routine and no deLocal flag, it is shown with author info. With
		// deLocal and a connection, the intent copy is shown first and then refreshed from
		// Firestore. With deLocal and no connection, it is shown without author card or comments.
		// With no routine at all, it is fetched, and an unavailable document closes the screen.
		if(rutina !=  null ){
			cargarRutina();
			if(deLocal){
				if ((( MyApp ) getApplication()).compruebaConexion()) {
					obtenerRutinaFS(idDocument);
				} else {
					// cargarRutina has already run, so the guard makes this call a no-op; only
					// cargarInfoRutina(false) changes the screen here.
					cargarRutina();
					cargarInfoRutina(false);
				}
			} else {
				cargarRutina();
				cargarInfoRutina(true);
			}
		} else {
			// Without an intent copy there is nothing sensible to show for an unavailable
			// document, so obtenerRutinaFS will call error() in that case.
			abrirSinDisponible = false;
			obtenerRutinaFS( idDocument );

		}


		setToolbar();
	}

	/**
	 * INVISIBLE keeps the views' space in the layout so the card does not jump when they appear.
	 * The comments button comes back only through cargarInfoRutina(true).
	 */
	private void ocultarPerfilViews() {
		imgPerfil.setVisibility(View.INVISIBLE);
		imgFlag.setVisibility(View.INVISIBLE);
		txtbio.setVisibility(View.INVISIBLE);
		txtnombreperfil.setVisibility(View.INVISIBLE);
		tvLvl.setVisibility(View.INVISIBLE);
		btnFollow.setVisibility(View.INVISIBLE);
		commentsButton.setVisibility( View.INVISIBLE );
	}

	/**
	 * imgPerfil is not handled here; rellenarInfoPerfil shows it after starting its image load.
	 */
	private void mostrarPerfilViews() {

			imgFlag.setVisibility( View.VISIBLE );
			imgFlag.startAnimation( animation );
			txtbio.setVisibility(View.VISIBLE);
			txtbio.startAnimation( animation );
			txtnombreperfil.setVisibility( View.VISIBLE );
			txtnombreperfil.startAnimation( animation );
			tvLvl.setVisibility( View.VISIBLE );
			tvLvl.startAnimation( animation );
			btnFollow.setVisibility( View.VISIBLE );
			btnFollow.startAnimation( animation );

	}

	/**
	 * Reads the signed-in user's own profile from Firestore "usuarios". A failed read or a missing
	 * document leaves miPerfilPreparado false, so the like button, the download state and the play
	 * controls are never set up.
	 */
	private void descargarMiPerfil(String keyAutor) {

		FirebaseFirestore.getInstance().collection( "usuarios" ).document( keyAutor)
				.get().addOnCompleteListener( new OnCompleteListener<DocumentSnapshot>() {
			@Override
			public void onComplete(@NonNull Task<DocumentSnapshot> task) {
				if(task.isSuccessful()){
					DocumentSnapshot document = task.getResult();
					if(document.exists()){
						miPerfil = document.toObject( Perfil.class );
						miPerfilPreparado=true;
						// Needs both profiles; if the author's profile is not there yet this
						// returns, and rellenarInfoPerfil repeats the call later.
						itFollows();
						// A saved copy may be recorded under the document id, the routine's
						// keyrutina or its id, so all three keys are tried.
						if(comprobarSiFueDescargada(idDocument)||comprobarSiFueDescargada(rutina.getKeyrutina())||comprobarSiFueDescargada(rutina.getId())){
							descargada=true;
						}

						setControles();
						if(((MyApp) getApplication()).compruebaConexion())setLikeButton();
						comprobarSiDelautor();
					}
				}
			}
		} );
	}

	/**
	 * With descargarInfo true, shows the author card and the comments button with its count. The
	 * card comes from the intent profile, or is downloaded when online and hidden when offline.
	 * For example, 4 comments gives "4 " followed by the editor_comments string. With false, both
	 * the card and the button are hidden.
	 */
	private void cargarInfoRutina(boolean descargarInfo) {
		if(descargarInfo){
			if ( perfilAutor == null ) {
				if(((MyApp) getApplication()).compruebaConexion())descargarUnPerfil( rutina.getKeyautor() );
				else {
					ocultarPerfil();
				}
			} else {
				rellenarInfoPerfil( perfilAutor );
				comprobarSiDelautor();
			}
			if(rutina.getNumcomentarios()>0){
				commentsButton.setText( rutina.getNumcomentarios()+ " " +
						getApplicationContext().getString( R.string.editor_comments));

			} else {
				commentsButton.setText( getApplicationContext().getString( R.string.editor_no_comment ) );
			}
			commentsButton.setVisibility( View.VISIBLE );
		} else {
			commentsButton.setVisibility( View.GONE );
			ocultarPerfil();
		}
	}


	/**
	 * Requires rutina to be non-null. It wires the like, calendar and download buttons, shows the
	 * name, builds the cycle list and sets the total time. The user's own profile is requested
	 * only when someone is signed in.
	 */
	private void cargarRutina() {
		if ( !rutinaCargada ) {

			if ( user != null ) descargarMiPerfil(user.getUid());
			likeButton.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The like toggles locally and is written through miPerfil, so miPerfil must
					// already be loaded. setLikeButton makes the button visible only after that.
					// After the first like preFavorita stays true, so later likes pass true to
					// addFavorito.
					processLike = true;
					favorita=!favorita;
					if(favorita){

						miPerfil.addFavorito(idDocument,preFavorita,rutina.getKeyautor());
							preFavorita=true;
						pintarLike(preFavorita);
					} else {
							miPerfil.removeFavorito(idDocument);
						pintarLike(false);
					}


				}
			} );
			calendarButton.setOnClickListener( new View.OnClickListener( ) {
				@Override
				public void onClick(View v) {
					launchCalendar();
				}
			} );

			downloadButton.setOnClickListener( new View.OnClickListener( ) {
				@Override
				public void onClick(View v) {
					descargarRutina();
				}
			} );

			nombreRutina = rutina.getNombre();
			tvNombreRutina.setText( nombreRutina );
			// The line count is only known after layout, so the check is posted to run once the
			// view is measured. A name that wraps past one line is shrunk to 13 sp.
			tvNombreRutina.post( new Runnable() {
				@Override
				public void run() {
					if ( tvNombreRutina.getLineCount() > 1 )
						tvNombreRutina.setTextSize( 13 );
				}
			} );
			linearTvNombre.setVisibility( View.VISIBLE );
			tvNombreRutina.setVisibility( View.VISIBLE );

			listaCiclos = obtenerListCiclos();
			adapter = new CicloAdapter( listaCiclos,rutina, false,repetidos );
			mRecyclerView.setAdapter( adapter );
			setMarcadorTotal();
			rutinaCargada = true;
			// The scrollbar is turned off when the adapter holds exactly one cycle.
			visibilityScrollbar(adapter.getItemCount() != 1);

		}
	}

	/**
	 * Builds a notification stamped with the current time in milliseconds, with the given type
	 * code and the author as its only recipient, then saves it. perfilAutor must already be set.
	 */
	private void crearNotificacion(String codeKeyword) {
		notificacion = new Notificacion();
		notificacion.setFecha(System.currentTimeMillis());
		notificacion.setTipo(codeKeyword);
		List<String> listIdDestinatarios = new ArrayList<String>(){{add(perfilAutor.getUID());}};
		notificacion.setIdsDestinatarios(listIdDestinatarios);
		notificacion.saveNotificacionFS();
	}

	/**
	 * Reads "score" from infoUsuarioRutina/<uid> and turns it into a level with
	 * ScoreUser.calcularLvl. A missing document or field shows "lvl.00", and a failed read leaves
	 * the label as it was.
	 */
	private void DescargarScoreUser(String keyAutor) {
		FirebaseFirestore db= FirebaseFirestore.getInstance();
	           db.collection( "infoUsuarioRutina" ).document( keyAutor)
				   .get().addOnCompleteListener( new OnCompleteListener<DocumentSnapshot>() {
			   @Override
			   public void onComplete(@NonNull Task<DocumentSnapshot> task) {
				   if(task.isSuccessful()){
					   DocumentSnapshot documentSnapshot = task.getResult();
					   if(documentSnapshot.exists()){
						   if(documentSnapshot.getLong( "score" )!=null) {
							   long score = documentSnapshot.getLong( "score" );
							   String lvl = "" + ScoreUser.calcularLvl( score );
			   				tvLvl.setText(lvl);
						   }
						   else tvLvl.setText("lvl.00");
					   }else tvLvl.setText("lvl.00");
				   }

			   }
		   }) ;

	}

	/**
	 * Looks up the keys "ciclo0", "ciclo1" and so on, up to the map size minus one, and falls back
	 * to "ciclo1" when a key is missing. Only the entry at the last index gets lastciclo true; for
	 * keys ciclo0 to ciclo2 the list is [ciclo0, ciclo1, ciclo2] with only ciclo2 flagged. The
	 * TreeMap copy holds the same Ciclo objects as the routine's map, so the flags change those
	 * objects.
	 */
	public List<Ciclo> obtenerListCiclos() {
		List<Ciclo> ciclos = new ArrayList<>();
		treeMapCiclos = new TreeMap<>(rutina.getCiclos());
		ciclos.clear();
		for ( int i = 0; i < rutina.getCiclos().size(); i++ ) {
			if ( treeMapCiclos.get( "ciclo"+i ) == null ) {
				if(i == rutina.getCiclos().size()-1) treeMapCiclos.get( "ciclo1").setLastciclo(true);
				else treeMapCiclos.get( "ciclo1").setLastciclo(false);
				ciclos.add( treeMapCiclos.get( "ciclo1" ) );
			} else {
				if(i == rutina.getCiclos().size()-1) treeMapCiclos.get( "ciclo"+i).setLastciclo(true);
				else treeMapCiclos.get( "ciclo"+i).setLastciclo(false);
				ciclos.add( treeMapCiclos.get( "ciclo"+i ) );
			}
		}
		return ciclos;
	}

	/**
	 * Rebuilds a routine from the list as shown, re-keyed "ciclo0" to "ciclo(n-1)" in list order
	 * and named from the title view. The time recalculation updates the field rutina and the
	 * label, not the returned object.
	 */
	public RutinaCompartida getRutinaCompartidaLocal() {
		RutinaCompartida r = new RutinaCompartida();
		Map<String, Ciclo> ciclos = new HashMap<>();
		int                           i      = 0;
		for ( Ciclo c : listaCiclos ) {
			ciclos.put("ciclo"+i, c );
			i++;
		}
		r.setCiclos(ciclos);
		r.setNombre(tvNombreRutina.getText().toString());
		calcularTiempoTotalRutina();
		return r;
	}

	public void calcularTiempoTotalRutina() {
		rutina.calcularTiempoTotalRutina();
		setMarcadorTotal();
	}


	/**
	 * getTotalTime is parsed as a whole number of seconds, so a non-numeric value throws
	 * NumberFormatException. With an empty list the label is left unchanged.
	 */
	public void setMarcadorTotal() {
		for ( int i = 0; i < listaCiclos.size(); i++ ) {
			tvTiempoTotal.setText( FormatearTiempo(Integer.parseInt( rutina.getTotalTime() )) );
		}
	}

	public void setToolbar() {
		Toolbar toolbar = findViewById( R.id.toolbar );
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		// Context.getDrawable(int) exists only from API 21, so the tinted back arrow is set only
		// there and older versions keep the default one.
		if ( Build.VERSION.SDK_INT >= 21 ) {
			final Drawable upArrow = getDrawable( R.drawable.ic_ab_back );
			upArrow.setColorFilter( getResources().getColor( R.color.Texto_activo ), PorterDuff.Mode.SRC_ATOP );
			getSupportActionBar().setHomeAsUpIndicator( upArrow );
		}

		tvNombreRutina.setTextColor( getResources().getColor( R.color.Texto_activo ) );
		DrawableCompat.setTint( imgbToolbarMenu.getDrawable(),ContextCompat.getColor(this,R.color.Texto_activo));
        DrawableCompat.setTint( calendarButton.getDrawable(),ContextCompat.getColor(this,R.color.Texto_activo));

		if ( actionBar != null ) {
			getSupportActionBar().setDisplayHomeAsUpEnabled( true );
			getSupportActionBar().setDisplayShowHomeEnabled( true );
			toolbar.setNavigationOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finalizar();
				}
			} );
		}

		tvNombreRutina.setText( nombreRutina );
		tvNombreRutina.setVisibility( View.VISIBLE );
		// The menu listener is attached again on each tap. Only the report item acts: a signed-in
		// user goes to the report check, and a signed-out one leaves the screen. Returning false
		// means the click is not marked as handled.
		imgbToolbarMenu.setOnClickListener( new View.OnClickListener( ) {
			@Override
			public void onClick(View v) {

				popup.setOnMenuItemClickListener( new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						if( item.getItemId() == R.id.bt_Denunciar){
							if(user!= null){
								comprobarReport();
							} else {
								finalizar();
							}
						}
						return false;
					}
				} );
				popup.show();
			}
		} );
	}

	@Override
	public void onResume() {
		super.onResume();
        // The flag is cleared before closing so the next resume does not close the screen again.
        if(((MyApp) getApplication()).isRutinaFinalizada()){
            ((MyApp) getApplication()).setRutinaFinalizada( false );
            finalizar();
        }
	}

    @Override
    public void onBackPressed() {
        finalizar();
    }

	/**
	 * Converts seconds to "mm:ss" with two-digit fields, for example 125 gives "02:05" and 5999
	 * gives "99:59". From 6000 seconds (100 minutes) upward the result is the fixed text "+99:99".
	 */
	public String FormatearTiempo ( int tiempo ) {
		String seg, min;
		if (tiempo >= 6000) {
			return "+99:99";
		}
		else {
			min = new DecimalFormat("00").format(tiempo / 60);
			// The seconds are what remains after the whole minutes, which are read back from the
			// formatted minute string.
			seg = new DecimalFormat("00").format(tiempo - (Integer.parseInt(min) * 60));
			return min + ":" + seg;
		}
	}

	/**
	 * Reads the author's profile from "usuarios". A missing document hides the card, while a
	 * failed read leaves the profile views invisible.
	 */
	private void descargarUnPerfil(String keyAutor) {

		FirebaseFirestore.getInstance().collection( "usuarios" ).document( keyAutor)
				.get().addOnCompleteListener( new OnCompleteListener<DocumentSnapshot>() {
			@Override
			public void onComplete(@NonNull Task<DocumentSnapshot> task) {
				if(task.isSuccessful()){
					DocumentSnapshot document = task.getResult();
					if(document.exists()){
						Perfil perfil = document.toObject( Perfil.class );
						rellenarInfoPerfil( perfil );
					} else ocultarPerfil();
				}
			}
		} );
	}

	private void ocultarPerfil() {
		relaPerfil.setVisibility( View.GONE );
		imgFlag.setVisibility( View.GONE );
		relaInfo.setVisibility( View.GONE );
	}

	/**
	 * REORDER_TO_FRONT brings an existing profile screen forward instead of stacking a new one.
	 * When MyApp reports that a profile screen is already open, this screen is closed as well.
	 */
	private void abrirUnPerfil(Perfil perfil) {

		Intent intent = new Intent( RutinaCompartidaActivity.this, PerfilDetalles.class );
		intent.putExtra("perfil",perfil);
		intent.setFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
		startActivity( intent );
		if(((MyApp) getApplication()).isDetallesPerfilYaAbierto()) finish();
	}

	/**
	 * Sets the fields that profile taps and itFollows depend on. The intent's "lvl" is shown first
	 * and is overwritten when DescargarScoreUser returns.
	 */
	private void rellenarInfoPerfil(Perfil perfil) {
		perfilAutor = perfil;
		perfilPreparado = true;
		txtnombreperfil.setText( perfil.getnick() );
		DescargarScoreUser(perfil.getUID());
		tvLvl.setText( lvl);
		txtbio.setText(perfil.getbio());
		loadImage(perfil.getImageURL(),imgPerfil);
		imgPerfil.setVisibility( View.VISIBLE );
		imgPerfil.startAnimation(animation);
		imgFlag.setCountryCode(perfil.getLocation());
		itFollows();
		mostrarPerfilViews();
	}

	/**
	 * A document marked available is shown with author info. An unavailable one is shown without
	 * it when abrirSinDisponible is true, and closes the screen otherwise.
	 */
	private void obtenerRutinaFS(String idRutina) {

		FirebaseFirestore db= FirebaseFirestore.getInstance();
		db.collection( "rutinasCompartidas" ).document( idRutina)
				.get().addOnCompleteListener( new OnCompleteListener<DocumentSnapshot>() {
			@Override
			public void onComplete(@NonNull Task<DocumentSnapshot> task) {
				if(task.isSuccessful()){
					DocumentSnapshot document = task.getResult();
					if(document.exists()){
						rutina = document .toObject( RutinaCompartida.class );
						if(rutina.isDisponible()) {
							cargarRutina();
							cargarInfoRutina(true);
						} else {
							if(abrirSinDisponible){
								cargarRutina();
								cargarInfoRutina(false);
							} else {
								error();
							}
						}
						rutinaDescargada = true;
						comprobarSiDelautor();
					} else if ( rutina == null ) {
						error();
					} else {
						cargarRutina();
						cargarInfoRutina(false);
					}
				} else if ( rutina == null ) {
					error();
				} else {
					cargarRutina();
					cargarInfoRutina(false);
				}

			}
		} );
	}

	/**
	 * Saves a RutinaNew copy to the Realtime Database under rutinas/<uid>/<id>, taking the id from
	 * the routine or, when that is null, from the document id. Nothing happens when signed out.
	 * downloadDone runs right after the write is issued, without waiting for it to finish, and
	 * miPerfil must be loaded for addDescarga.
	 */
	private void descargarRutina() {
		RutinaNew rn = new RutinaNew();
		rn.setCompartidaToNew(rutina);
		rn.setPosition(((MyApp) RutinaCompartidaActivity.this.getApplication()).getNextPosition());
		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		if ( user != null ) {
			// Save a copy of the rutina into current user
			showProgressBar();
			String idRutinaDestino = rutina.getId()!= null? rutina.getId():idDocument;
			FirebaseDatabase.getInstance().getReference().child( "rutinas" ).child( user.getUid() ).child( idRutinaDestino ).setValue( rn );
			((MyApp) RutinaCompartidaActivity.this.getApplication()).setRefrescarMisRutinas( true );
			((MyApp) RutinaCompartidaActivity.this.getApplication()).setIrASubfragment( "no" );
			miPerfil.addDescarga(idDocument,preDescargada,rutina.getKeyautor());
			downloadDone();
		}

	}

	/**
	 * "result" carries the change in comment count: 3 existing plus a result of 2 shows "5 "
	 * followed by the comments string, and a count of 0 shows the no-comments text.
	 */
	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
		switch( requestCode ) {

			case ( COMMENTSACTIVITY):
				if ( resultCode == Activity.RESULT_OK ) {
					int result = data.getIntExtra( "result", 0 );
					rutina.setNumcomentarios(rutina.getNumcomentarios()+result);
					if(rutina.getNumcomentarios()>0){
						commentsButton.setText( rutina.getNumcomentarios()+ " " +
								getApplicationContext().getString( R.string.editor_comments));

					} else {
						commentsButton.setText( getApplicationContext().getString( R.string.editor_no_comment ) );
					}
				}
				break;



		}
	}

	/**
	 * Returns true only when the id is a key in the user's downloads map with the value true.
	 * preDescargada is set as soon as the key exists, whatever its value; miPerfil must be
	 * non-null.
	 */
	private boolean comprobarSiFueDescargada(String id) {
		if(miPerfil.getDescargas().containsKey(id)){
			for(Map.Entry<String, Boolean> dato : miPerfil.getDescargas().entrySet()){
				if(dato.getKey().equals(id)) {
					preDescargada = true;
					if(dato.getValue()) return true;
				}
			}
		}
		return false;
	}



	/**
	 * Called after both the user's profile read and the Firestore routine read, so it acts once
	 * the author key and miPerfil are both present. The stop-sharing button is shown only to the
	 * routine's author.
	 */
	private void comprobarSiDelautor() {

		if(rutina.getKeyautor()!=null&&miPerfil!=null)
			if(miPerfil.getUID().equals(rutina.getKeyautor())) {
				delUser = true;
				bt_stop_sharing.setVisibility( View.VISIBLE );
				bt_stop_sharing.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dejarDeCompartirDialog(false);
					}
				} );
			}
	}


	private void dejarDeCompartirDialog(Boolean busy) {

		new AlertDialog.Builder(this,((MyApp) getApplicationContext()).getTemaDialog()).setMessage(R.string.editor_alertDejarDeCompartir).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
				if ( user != null ) {
					// If the author has a saved copy, the editor opens with stopSharing; otherwise
					// the shared document is marked unavailable and the screen closes.
					if (comprobarSiFueDescargada(idDocument)||comprobarSiFueDescargada(rutina.getKeyrutina())||comprobarSiFueDescargada(rutina.getId())) {
						abrirLocal();
					} else {
						dejarDeCompartir();
					}
					if(descargada){

					}
				}
			}
		}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// CANCEL
			}
		}).show();
	}
	/**
	 * The editor is started from the application context, which is not an Activity, so
	 * FLAG_ACTIVITY_NEW_TASK is required. This screen then finishes.
	 */
	private void abrirLocal() {

		Intent intent = new Intent(getApplicationContext(),RutinaEditarActivity.class);
		RutinaNew rn = new RutinaNew();
		rn.setCompartidaToNew(rutina);
		rn.setKeyCompartida(idDocument);
		intent.putExtra("rutina",rn);
		intent.putExtra("editable",true);
		intent.putExtra("id",rutina.getKeyrutina());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra( "stopSharing", true);
		getApplicationContext().startActivity(intent);
		finish();
	}

	/**
	 * Marks the Firestore document "disponible" false and closes the screen without waiting for
	 * the update to complete.
	 */
	private void dejarDeCompartir() {
		rutina.setCompartido( false );
		FirebaseFirestore.getInstance().collection( "rutinasCompartidas" )
				.document(idDocument).update("disponible",false);
		finish();
	}

	/**
	 * Requires user and the routine's author key to be non-null. A routine that is not saved shows
	 * only the download button and hides play, calendar and playlists.
	 */
	private void setControles() {
		if ( !user.getUid().equals( rutina.getKeyautor() ) && !rutina.getKeyautor().isEmpty() ) {

		}
		if(!descargada){
			downloadButton.show();
			downloadButton.show();
			frameButtonFree.setVisibility( View.GONE );
			fabplay.hide();
			calendarButton.setVisibility( View.GONE );
			lyplaylist = findViewById( R.id.ly_playlist );
			lyplaylist.setVisibility(View.GONE);
		} else {
			// A "compleja" routine counts as paid, and loading a rewarded ad starts right away.
			if(rutina.getTipo().equals("compleja")){
				depago = true;
				//ADS
				txtFreePlay = findViewById( R.id.txt_freeplay );
				inicializarVideoBonificado();
			} else {
				depago = false;
			}

			// Ad gate: a tap shows the spinner and shows the ad if it is loaded, or else sets
			// chivPlayPress so the ad is shown when it finishes loading. The button uses the
			// advert style online and the offline style otherwise.
			if(!videoVisionado&&depago){
				frameLayoutPlayExclusive = findViewById(R.id.frame_layout_play_exclusive);
				frameLayoutPlayExclusiveBackground = findViewById(R.id.frame_layout_play_exclusive_background);
				frameButtonFree.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						spinner.setVisibility(View.VISIBLE);
						if(mRewardedVideoAd.isLoaded()){
							mRewardedVideoAd.show();
						}else {
							chivPlayPress = true;
						}
					}
				} );
				if(((MyApp) getApplication()).compruebaConexion())setPublicidadButton();
				else setOfflineButton();
				frameButtonFree.setVisibility( View.VISIBLE );
				fabplay.hide();
				calendarButton.setVisibility( View.VISIBLE );
				downloadButton.hide();
			}
			else {
				// Free routines, and paid ones after a watched video, go straight to the timer.
				fabplay.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						launchCrono();


					}
				} );
				fabplay.show();
				calendarButton.setVisibility( View.VISIBLE );
				frameButtonFree.setVisibility( View.GONE );
				downloadButton.hide();
			}
			// Saved routines show the playlist section, and its playlists are requested for this
			// document.
			lyplaylist = findViewById( R.id.ly_playlist );
			lyplaylist.setVisibility(View.VISIBLE);
			descargarPlaylists( idDocument, this );
		}
	}

	/**
	 * A stored true shows the filled icon. A stored false shows the outline and sets preFavorita,
	 * since the routine was liked before. An absent id shows the outline.
	 */
	private void setLikeButton() {
		likeButton.setVisibility( View.VISIBLE );
		if ( miPerfil.getFavoritos().containsKey(idDocument) ) {
			for(Map.Entry<String, Boolean> dato : miPerfil.getFavoritos().entrySet()){
				if(dato.getKey().equals(idDocument)){
					if(dato.getValue().equals(true)){
						pintarLike(true);
						favorita=true;
					} else {
						pintarLike(false);
						favorita=false;
						preFavorita=true;
					}
					return;
				}
			}
		} else {
			pintarLike(false);
		}
	}

	private void pintarLike(Boolean like) {
		if ( like ) {
			likeButton.setImageResource( R.drawable.ic_thumb_up );
		} else {
			likeButton.setImageResource( R.drawable.ic_thumb_up_outline );
		}
		likeButton.setColorFilter( getResources().getColor( R.color.Texto_activo ), PorterDuff.Mode.SRC_ATOP );
	}

	/**
	 * Crops the image to a circle and uses the default profile picture as a thumbnail while the
	 * URL loads.
	 */
	private void loadImage(String url, ImageView imagen) {
		CircleCrop fi = new CircleCrop();
		RequestOptions options = new RequestOptions().centerCrop().transforms(fi);
		RequestBuilder<Drawable> thumbnail = Glide.with(this).load( R.drawable.no_profile_picture).apply(options);
		Glide.with(this).load(url).apply(options).thumbnail(thumbnail).into(imagen);
	}

	/**
	 * The dialog cannot be cancelled by back or outside touches; downloadDone dismisses it.
	 */
	private void showProgressBar() {
		AlertDialog.Builder progressDialog = new AlertDialog.Builder(this, ((MyApp) getApplication()).getTemaDialog());
		progressDialog.setMessage( R.string.alertdownloading );
		dialogDownloading = progressDialog.create();
		dialogDownloading.setCancelable( false );

		dialogDownloading.setCanceledOnTouchOutside( false );
		dialogDownloading.show();

	}



	/**
	 * Marking descargada before setControles swaps the download button for the play controls.
	 */
	private void downloadDone() {
		dialogDownloading.dismiss();
		downloadDoneAlert();
		descargada = true;
		setControles();
	}

	private void downloadDoneAlert() {
		AlertDialog.Builder deleteAlert = new AlertDialog.Builder( this, ((MyApp) getApplication()).getTemaDialog());
		deleteAlert.setMessage( R.string.alertdownloaded );
		deleteAlert.setPositiveButton( getString( android.R.string.ok ), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {

					}
				}
		);
		deleteAlert.create().show();
	}

	/**
	 * Requires a signed-in user, since denunciantes is keyed by user id. A user already listed
	 * there, or who reported during this visit, gets only the confirmation toast.
	 */
	public void comprobarReport() {
		if ( rutina.getDenunciantes().containsKey( user.getUid() ) ) yaHeReportado = true;
		if ( yaHeReportado) {
			Toast.makeText( getApplicationContext(), R.string.toast_denuncia_success, Toast.LENGTH_LONG ).show();
		} else {
			EliminarRutinaDialog();
		}
	}

	/**
	 * On confirmation, addRevision records a report for this document and user, and yaHeReportado
	 * blocks a second one from this screen.
	 */
	public void EliminarRutinaDialog() {
		final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		if ( user != null ) {
			AlertDialog.Builder deleteAlert = new AlertDialog.Builder( this, ((MyApp) getApplication()).getTemaDialog());
			deleteAlert.setTitle( R.string.alertDenunciarSession );
			deleteAlert.setMessage( R.string.alertDenunciarSession_body );
			deleteAlert.setPositiveButton( getString( android.R.string.ok ), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							rutina.addRevision( idDocument, user.getUid() );
							Toast.makeText( getApplicationContext(), R.string.toast_denuncia_success, Toast.LENGTH_LONG ).show();
							yaHeReportado = true;
						}
					}
			);
			deleteAlert.setNegativeButton( getString( android.R.string.cancel ), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// CANCEL
				}
			} );
			deleteAlert.create().show();
		}
	}

	/**
	 * Loads the playlist for this document and hides the spinner left by the ad gate. It then
	 * passes the document id, the video flag and the routine to CronoLauncher.
	 */
	public void launchCrono() {
		cargarPlaylist( idDocument );
		spinner.setVisibility( View.GONE );
		final Intent intent = new Intent( this, CronoLauncher.class );
		intent.putExtra( "id", idDocument );
		intent.putExtra("videoVisionado",videoVisionado);
		intent.putExtra("nombreEnLog",rutina.getNombre());
		try{
			// On a NullPointerException, the catch logs a Crashlytics message and shows a toast
			// instead of starting the timer.
			int tiempo = Integer.parseInt(rutina.getTotalTime());
			intent.putExtra("rutina", rutina);
			startActivity( intent );
			overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
		}catch (NullPointerException e){
			String key = "RutinaHolder: rutina es null al pulsar play desde lista de rutinas. Usuario:" + FirebaseAuth.getInstance().getCurrentUser().getUid();
			FirebaseCrashlytics.getInstance().log(key);
			Toast.makeText(this, "OOPS! Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
		}

	}

	//VideoAds Callbacks

	@Override
	public void onRewardedVideoAdClosed() {
		// A closed ad cannot be shown again, so a new instance is set up and loads the next ad for
		// the gate.
		inicializarVideoBonificado();
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int i) {
		// A failed load switches to the offline look and retries loading at once.
		setOfflineButton();
		loadRewardedVideoAd();
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {

	}

	@Override
	public void onRewardedVideoAdLoaded() {
		// Shows the ad now if the user tapped while it was still loading, then restores the advert
		// look.
		if(chivPlayPress) {
			mRewardedVideoAd.show();
			chivPlayPress = false;
		}
		setPublicidadButton();
	}

	@Override
	public void onRewardedVideoAdOpened() {
	}

	@Override
	public void onRewardedVideoStarted() {
		spinner.setVisibility(View.GONE);
	}

	@Override
	public void onRewarded(RewardItem rewardItem) {

	}

	@Override
	public void onRewardedVideoCompleted() {
		// Completing the video unlocks play for the rest of this screen and launches the timer
		// immediately.
		videoVisionado=true;
		launchCrono();
	}

	@Override
	public void onStart() {
		// onDestroy resets this MyApp flag to false.
		super.onStart();
		((MyApp) getApplication()).setEditarSesionRunning(true);
	}

	@Override
	public void onPause() {
		// The ad is paused before super.onPause, and destroyed before super.onDestroy.
		if (mRewardedVideoAd != null){
			mRewardedVideoAd.pause(this);
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (mRewardedVideoAd != null) {
			mRewardedVideoAd.destroy(this);
		}
		super.onDestroy();
		((MyApp) getApplication()).setEditarSesionRunning(false);
	}

	/**
	 * Registers this activity as listener, which the gate relies on to react to loads, failures
	 * and completion, and starts the first load.
	 */
	private void inicializarVideoBonificado(){
		MobileAds.initialize(this, getString(R.string.admob_app_id));
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		mRewardedVideoAd.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
	}

	private void loadRewardedVideoAd() {
		mRewardedVideoAd.loadAd(getString(R.string.ad_bonificado_id),
				new AdRequest.Builder().build());
	}

	private void setOfflineButton(){
		frameLayoutPlayExclusive.setBackground( ResourcesCompat.getDrawable(getResources(),R.drawable.btn_acceder_offline,null));
		frameLayoutPlayExclusiveBackground.setBackground( ResourcesCompat.getDrawable(getResources(),R.drawable.btn_acceder_offline,null));
		txtFreePlay.setText(getString(R.string.editor_activarinternet));
	}

	private void setPublicidadButton(){
		frameLayoutPlayExclusive.setBackground( ResourcesCompat.getDrawable(getResources(),R.drawable.btn_acceder_publicidad,null));
		frameLayoutPlayExclusiveBackground.setBackground( ResourcesCompat.getDrawable(getResources(),R.drawable.btn_acceder_publicidad,null));
		txtFreePlay.setText(getString(R.string.editor_verpublicidad));
	}

	public void launchCalendar() {
		Intent intent = new Intent( this, Caldroid.class );
		intent.putExtra( "eventName", rutina.getNombre() );
		startActivity( intent );
	}


	/**
	 * Runs once, and only when both profiles are present. Unchecked means the user follows the
	 * author. soyYo then disables the button when the author is the user, and user is non-null
	 * here because miPerfil is only read for a signed-in user.
	 */
	private void itFollows(){
		if (!itFollowComprobado && miPerfilPreparado && perfilAutor !=null){
			if( miPerfil.itFollows(perfilAutor.getUID())) {
				btnFollow.setChecked(false);
			} else {
				btnFollow.setChecked(true);
			}
			btnFollow.setEnabled( true );
			itFollowComprobado = true;
			soyYo(user.getUid());
		}
	}

	/**
	 * Records the follow on both profiles and sends the author a follow notification. perfilAutor
	 * and miPerfil must be loaded.
	 */
	private void follow(){

		if ( user!= null ){
			perfilAutor.addFollower(user.getUid(),perfilAutor.getUID());
			miPerfil.addFollowing(perfilAutor.getUID());
			perfilAutor.getFollowersCount();
			miPerfil.crearNotificacionFollow(perfilAutor.getUID());
		}
	}

	/**
	 * Removes the link from both profiles; no notification is sent.
	 */
	private void unfollow(){
		FirebaseUser uUser = FirebaseAuth.getInstance().getCurrentUser();
		if ( uUser!= null ){
			miPerfil.removeFollowing(perfilAutor.getUID());
			perfilAutor.removeFollower(uUser.getUid());
			perfilAutor.getFollowersCount();
		}
	}
	public void soyYo(String uid){
		if ( uid.equals( perfilAutor.getUID() ) ) {
			btnFollow.setEnabled(false);
		}
		else{
			btnFollow.setEnabled(true);
		}
	}

	/**
	 * Shows the not-available toast and closes the screen.
	 */
	public void error(){
		Toast.makeText(this,R.string.toast_rutina_no_disponible,Toast.LENGTH_LONG).show();
		finish();
	}

	private void rutinaInfo(){
	}}
