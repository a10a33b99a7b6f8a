/*
 * Shows a small dialog-style screen of number wheels that lets the user pick either a round count
 * or a duration in minutes and seconds, optionally with hours, depending on the "modo" extra.
 * onCreate reads the mode and the starting value from the Intent, inflates the matching layout and
 * wires the wheels and their plus/minus buttons. Every wheel value change calls aceptarCambios,
 * which immediately stores the activity result, so closing the screen by any means other than Back
 * keeps the last value. Holding a plus/minus button drives RptUpdater through a shared Handler,
 * repeating steps that speed up. A tap on a wheel without scrolling closes the screen.
 */
package lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.numberpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.shawnlin.numberpicker.NumberPicker;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.UtilsFunctionsKt;

public class NumbersPicker extends AppCompatActivity {
    /**
     * Selects which wheel increment and decrement act on: 0 minutes, 1 seconds, 2 rounds, 3 hours.
     * Every button touch rewrites it before stepping.
     */
    private int ButtonPushed;
    public int nActual;
    private int position = 0;
    private NumberPicker npm;
    private NumberPicker nps;
    private NumberPicker nph;
    private NumberPicker npr;
    private ImageButton minutosmas;
    private ImageButton minutomenos;
    private ImageButton segundosmas;
    private ImageButton segundosmenos;
    private ImageButton rondamas;
    private ImageButton rondamenos;
    private ImageButton horasmas;
    private ImageButton horasmenos;
    /**
     * Mode string from the Intent; it picks the layout, the background colour, the wheel ranges
     * and the clamping that aceptarCambios applies.
     */
    private String modo = "";
    /**
     * Starting value from the "tiempo" extra. It is in seconds for the go, pausa, warmup, cooldown
     * and rest modes, and in milliseconds for skip.
     */
    private int timeDefault=0;
    private int minutosDefault=0;
    private int segundosDefault=0;
    private int horasDefault=0;
    private int rondasDefault=0;
    private int positionItem;
    private int positionCiclo;
    /**
     * Set by a long press and cleared on ACTION_UP or ACTION_CANCEL. While one is true, RptUpdater
     * keeps re-posting itself, and the button's own ACTION_UP does not add a single extra step.
     */
    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;
    private Handler repeatUpdateHandler = new Handler();
    /**
     * Repeat delays in milliseconds. Delays start at 300, shrink by 20 after each step and never
     * go below 100.
     */
    private final int velocidadInicial=300;
    private final int velocidadFinal=100;
    private final int velocidadIncremento=20;
    /**
     * Current repeat delay. It is shared by all buttons and reset to velocidadInicial whenever a
     * button is released.
     */
    private int velocidadCrono=velocidadInicial;
    // Repeats the step while a button is held, shortening the delay each time
    class RptUpdater implements Runnable {
        /**
         * Performs one step on the wheel chosen by ButtonPushed, then schedules a fresh instance
         * after the current delay. The first run is posted with no delay, the next waits 300 ms,
         * then 280, 260 and so on down to 100 after ten steps. Once both flags are false, nothing
         * more is posted and the chain stops.
         */
        public void run() {
            if( mAutoIncrement ) {
                increment(1);
                repeatUpdateHandler.postDelayed( new RptUpdater(), velocidadCrono );
            } else if( mAutoDecrement ) {
                decrement(1);
                repeatUpdateHandler.postDelayed( new RptUpdater(), velocidadCrono );
            }
            velocidadCrono=velocidadCrono -velocidadIncremento;
            if(velocidadCrono<velocidadFinal){
                velocidadCrono=velocidadFinal;
            }

        }
    }
    /**
     * True once the current touch gesture on a wheel has moved. It is set to false on ACTION_DOWN,
     * before ACTION_UP reads it.
     */
    private Boolean scrollChiv;
    /**
     * Only read from the extras in skip mode. It decides whether the hours wheel exists and
     * whether hours count toward the result.
     */
    private Boolean hoursMode=false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Bundle extras = getIntent().getExtras();
        Integer width = extras.getInt("width");
        Integer left = extras.getInt("left");
        Integer height = extras.getInt("height");
        Integer top = extras.getInt("top");
        positionItem = extras.getInt("posicion");
        positionCiclo = extras.getInt("posicionCiclo");

        // getInt returns 0 for a missing key, so a zero width means no rectangle was given and the
        // window keeps its default position.
        if(width!=0) {
            View root = getWindow().getDecorView();

            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();

            // A nominal 400x500 size is used only to compute the centred offsets. The window is
            // switched to WRAP_CONTENT before the layout update.
            params.width=400;
            params.height=500;
            params.gravity = Gravity.TOP | Gravity.LEFT;
            // With TOP|LEFT gravity, x and y are offsets from the top-left corner. For example,
            // left 100 and width 200 give x = 200 - 200 = 0. Top 300 and height 100 give y = 350 -
            // 250 = 100, minus the status-bar height.
            params.x = (left + (width/2))-(params.width/2);
            params.y = (top + (height/2)-(params.height/2))-getStatusBarHeight();

            params.height=WindowManager.LayoutParams.WRAP_CONTENT;
            params.width=WindowManager.LayoutParams.WRAP_CONTENT;
            getWindowManager().updateViewLayout(root, params);
        }
    }


    /**
     * Looks up the platform's "status_bar_height" dimension by name. Returns 0 when the resource
     * id is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        modo= extras.getString("modo");
        // "rondas" and "cicloreps" share the rounds layout and differ only in background colour.
        // In both, "tiempo" is the starting round count.
        if(modo.equals("rondas")){
            setContentView(R.layout.numberpickerrondas);
            rondasDefault=extras.getInt("tiempo");
            //rellenar ruleta
            @SuppressLint("WrongViewCast") ConstraintLayout LayoutColorPrincipal = findViewById(R.id.LayoutColorPrincipal);
            LayoutColorPrincipal.setBackgroundResource(R.color.Naranja_Hiit);
            inicializarRuletaRonda();
        }else if (modo.equals("cicloreps")){
            setContentView(R.layout.numberpickerrondas);
            rondasDefault=extras.getInt("tiempo");
            //rellenar ruleta
            @SuppressLint("WrongViewCast") ConstraintLayout LayoutColorPrincipal = findViewById(R.id.LayoutColorPrincipal);
            LayoutColorPrincipal.setBackgroundResource(R.color.FondoDark);
            inicializarRuletaRonda();
        }else if(modo.equals("go")){
            setContentView(R.layout.numberpicker);
            timeDefault=extras.getInt("tiempo");
            // Splits seconds into wheel values; for example, 125 gives 2 minutes and 5 seconds.
            minutosDefault = timeDefault/60;
            segundosDefault = timeDefault-(minutosDefault*60);
            @SuppressLint("WrongViewCast") ConstraintLayout LayoutColorPrincipal = findViewById(R.id.LayoutColorPrincipal);
            LayoutColorPrincipal.setBackgroundResource(UtilsFunctionsKt.getColorGo());
            inicializarRuletas(60,59,5);
        }else if(modo.equals("skip")){

            hoursMode= extras.getBoolean("hoursMode");
            if(hoursMode){
                setContentView(R.layout.numberpickerhours);
            }else{
                setContentView(R.layout.numberpicker);
            }
            // In skip mode, both "tiempo" and "duracion" are milliseconds. For example, 3725000
            // gives 5 seconds and 62 minutes, which in hours mode becomes 1 hour and 2 minutes.
            timeDefault=extras.getInt("tiempo");
            // In hours layout the hours are split out of the minutes so minutosDefault stays
            // within 0..59.
            segundosDefault= (timeDefault/1000)%60;
            minutosDefault= (timeDefault/1000)/60;
            if(hoursMode){
                horasDefault= minutosDefault/60;
                minutosDefault= minutosDefault%60;
            }
            @SuppressLint("WrongViewCast") ConstraintLayout LayoutColorPrincipal = findViewById(R.id.LayoutColorPrincipal);
            LayoutColorPrincipal.setBackgroundResource(R.color.Naranja_Hiit);
            // The wheel limits come from the total duration. For example, 3725000 ms gives 3725 s,
            // so horas = 1, minutos = 2 and segundos = 59. A 45000 ms duration gives horas 0,
            // minutos 0 and segundos 45, so neither wheel can exceed the length.
            long duracion= (extras.getInt("duracion"))/1000L;
            long horas=duracion/3600;
            int minutos = (int)((duracion-(horas*3600))/60);
            // Once there is at least a whole minute or hour the seconds wheel must reach 59; only
            // under a minute is it capped at the remaining seconds.
            int segundos=(minutos>0||horas>0)?59:(int)(duracion-((horas*3600)+(minutos*60)));
            // The argument order is minutes, seconds, hours. Because horas can be 0 here, the
            // minutes wheel may be capped at minutos instead of 59.
            inicializarRuletas(minutos,segundos,(int)horas);
        }else if(modo.equals("pausa")||modo.equals("warmup")||modo.equals("cooldown")){
            setContentView(R.layout.numberpicker);
            timeDefault=extras.getInt("tiempo");
            minutosDefault = timeDefault/60;
            segundosDefault = timeDefault-(minutosDefault*60);
            @SuppressLint("WrongViewCast") ConstraintLayout LayoutColorPrincipal = findViewById(R.id.LayoutColorPrincipal);
            LayoutColorPrincipal.setBackgroundResource(R.color.FondoDark);
            // Passing 5 as the hours limit makes inicializarRuletas cap the minutes wheel at 59,
            // so the 60 passed for minutes has no effect.
            inicializarRuletas(60,59,5);
        }else if(modo.equals("rest")) {
            setContentView(R.layout.numberpicker);
            timeDefault = extras.getInt("tiempo");
            minutosDefault = timeDefault / 60;
            segundosDefault = timeDefault - (minutosDefault * 60);
            @SuppressLint("WrongViewCast") ConstraintLayout LayoutColorPrincipal = findViewById(R.id.LayoutColorPrincipal);
            LayoutColorPrincipal.setBackgroundResource(UtilsFunctionsKt.getColorRest());
            inicializarRuletas(60, 59, 5);
        }
        // Accept only closes the screen. The result is whatever aceptarCambios last stored, or
        // RESULT_CANCELED if no wheel value ever changed.
        Button Aceptar= findViewById(R.id.ruletaAceptar);
        Aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Configures the time wheels and their buttons for the layout already inflated. It must run
     * after setContentView, because it looks up views by id and reads the *Default fields set just
     * before.
     */
    public void inicializarRuletas(int maxMinutos, int maxSegundos, int maxHoras){

        //CONFIGURACION RUEDAS
        if(hoursMode) {

            //NUMBER PICKER HORAS
            nph = (NumberPicker) findViewById(R.id.numberPickerHoras);
            nph.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            nph.setMaxValue(maxHoras);
            nph.setMinValue(0);
            nph.setFocusable(true);
            nph.setFocusableInTouchMode(true);
            nph.setValue(horasDefault);

            // Treats a tap on the wheel as closing the screen: DOWN clears the moved flag, MOVE
            // sets it, and an UP with no movement calls finish. Returning false lets the picker
            // still handle scrolling.
            nph.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        scrollChiv = false;
                    }

                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        scrollChiv=true;
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if(!scrollChiv) {
                            finish();
                        }
                        scrollChiv=false;
                    }

                    return false;
                }
            });

            // Stores the result on every change, so the value is already saved when finish is
            // reached through a tap, the Accept button or a long press.
            nph.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    aceptarCambios();
                }
            });

            horasmas= (ImageButton) findViewById(R.id.btmashoras);
            // A long press starts auto-repeat for the hours wheel. Returning false does not
            // prevent the touch listener from seeing the later ACTION_UP that stops it.
            horasmas.setOnLongClickListener(
                    new View.OnLongClickListener(){
                        public boolean onLongClick(View v) {
                            setButtonPushed(3);
                            mAutoIncrement = true;
                            repeatUpdateHandler.post( new RptUpdater() );
                            return false;
                        }
                    });

            // Runs for every touch event. A short tap steps once on ACTION_UP. After a long press
            // the flag suppresses that extra step, and release or cancel clears the flag and
            // restores the initial delay.
            horasmas.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    setButtonPushed(3);
                    if((motionEvent.getAction()==MotionEvent.ACTION_UP) && (!mAutoIncrement) ){
                        increment(1);
                    }
                    if( (motionEvent.getAction()==MotionEvent.ACTION_UP) || (motionEvent.getAction()==MotionEvent.ACTION_CANCEL) ){
                        if( mAutoIncrement ){
                            mAutoIncrement = false;
                        }
                        velocidadCrono = velocidadInicial;
                    }

                    return false;
                }
            });

            horasmenos= (ImageButton) findViewById(R.id.btmenoshoras);
            horasmenos.setOnLongClickListener(
                    new View.OnLongClickListener(){
                        public boolean onLongClick(View v) {
                            setButtonPushed(3);
                            mAutoDecrement = true;
                            repeatUpdateHandler.post( new RptUpdater() );
                            return false;
                        }
                    });

            horasmenos.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    setButtonPushed(3);
                    if((motionEvent.getAction()==MotionEvent.ACTION_UP) && (!mAutoDecrement)){
                        decrement(1);
                    }
                    if( (motionEvent.getAction()==MotionEvent.ACTION_UP) || (motionEvent.getAction()==MotionEvent.ACTION_CANCEL) ){
                        if( mAutoDecrement ){
                            mAutoDecrement = false;
                        }
                        velocidadCrono = velocidadInicial;
                    }

                    return false;
                }
            });

        }

        //NUMBER PICKER MINUTOS
        npm = (NumberPicker) findViewById(R.id.numberPickerMinutos);
        npm.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Any positive hours limit caps minutes at 59. Without hours, the limit is maxMinutos,
        // which skip mode derives from the duration.
        if(maxHoras>0){
            npm.setMaxValue(59);
        }else{
            npm.setMaxValue(maxMinutos);
        }
        npm.setMinValue(0);
        npm.setFocusable(true);
        npm.setFocusableInTouchMode(true);
        npm.setValue(minutosDefault);

        // Same tap-to-close gesture as the hours wheel.
        npm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollChiv = false;
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    scrollChiv=true;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if(!scrollChiv) {
                        finish();
                    }
                    scrollChiv=false;
                }

                return false;
            }
        });

        npm.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                aceptarCambios();
            }
        });

        // Minute buttons use code 0. Their behaviour mirrors the hours buttons: a tap steps once,
        // and a long press auto-repeats until release.
        minutosmas= (ImageButton) findViewById(R.id.btmasminutos);

        minutosmas.setOnLongClickListener(
                new View.OnLongClickListener(){
                    public boolean onLongClick(View v) {
                        setButtonPushed(0);
                        mAutoIncrement = true;
                        repeatUpdateHandler.post( new RptUpdater() );
                        return false;
                    }
                });

        minutosmas.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setButtonPushed(0);
                if((motionEvent.getAction()==MotionEvent.ACTION_UP) && (!mAutoIncrement) ){
                        increment(1);
                }
                if( (motionEvent.getAction()==MotionEvent.ACTION_UP) || (motionEvent.getAction()==MotionEvent.ACTION_CANCEL) ){
                    if( mAutoIncrement ){
                        mAutoIncrement = false;
                    }
                    velocidadCrono = velocidadInicial;
                }

                return false;
            }
        });

        minutomenos= (ImageButton) findViewById(R.id.btmenosminutos);
        minutomenos.setOnLongClickListener(
                new View.OnLongClickListener(){
                    public boolean onLongClick(View v) {
                        setButtonPushed(0);
                        mAutoDecrement = true;
                        repeatUpdateHandler.post( new RptUpdater() );
                        return false;
                    }
                });

        minutomenos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                setButtonPushed(0);
                if((motionEvent.getAction()==MotionEvent.ACTION_UP) && (!mAutoDecrement)){
                    decrement(1);
                }
                if( (motionEvent.getAction()==MotionEvent.ACTION_UP) || (motionEvent.getAction()==MotionEvent.ACTION_CANCEL) ){
                    if( mAutoDecrement ){
                        mAutoDecrement = false;
                    }
                    velocidadCrono = velocidadInicial;
                }

                return false;
            }
        });

        //NUMBER PICKER SEGUNDOS
        nps = (NumberPicker) findViewById(R.id.numberPickerSegundos);
        nps.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // In skip mode this can be below 59 when the duration is under a minute, as computed in
        // onCreate.
        nps.setMaxValue(maxSegundos);
        nps.setMinValue(0);
        nps.setFocusable(true);
        nps.setFocusableInTouchMode(true);
        nps.setValue(segundosDefault);

        nps.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollChiv = false;
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    scrollChiv=true;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if(!scrollChiv) {
                        finish();
                    }
                    scrollChiv=false;
                }

                return false;
            }
        });

        nps.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                aceptarCambios();
            }
        });

        // Second buttons use code 1. Their long-press handlers return true, so the press is
        // reported as consumed.
        segundosmas= (ImageButton) findViewById(R.id.btmassegundos);
        segundosmas.setOnLongClickListener(
                new View.OnLongClickListener(){
                    public boolean onLongClick(View v) {
                        setButtonPushed(1);
                        mAutoIncrement = true;
                        repeatUpdateHandler.post( new RptUpdater() );
                        return true;
                    }
                });

        segundosmas.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setButtonPushed(1);
                if((motionEvent.getAction()==MotionEvent.ACTION_UP) && (!mAutoIncrement)){
                    increment(1);
                }
                if( (motionEvent.getAction()==MotionEvent.ACTION_UP) || (motionEvent.getAction()==MotionEvent.ACTION_CANCEL) ){
                    if( mAutoIncrement ){
                        mAutoIncrement = false;
                    }
                    velocidadCrono = velocidadInicial;
                }

                return false;
            }
        });

        segundosmenos= (ImageButton) findViewById(R.id.btmenossegundos);
        segundosmenos.setOnLongClickListener(
                new View.OnLongClickListener(){
                    public boolean onLongClick(View v) {
                        setButtonPushed(1);
                        mAutoDecrement = true;
                        repeatUpdateHandler.post( new RptUpdater() );
                        return true;
                    }
                });

        segundosmenos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setButtonPushed(1);
                if((motionEvent.getAction()==MotionEvent.ACTION_UP) && (!mAutoDecrement)){
                    decrement(1);
                }
                if( (motionEvent.getAction()==MotionEvent.ACTION_UP) || (motionEvent.getAction()==MotionEvent.ACTION_CANCEL) ){
                    if( mAutoDecrement ){
                        mAutoDecrement = false;
                    }
                    velocidadCrono = velocidadInicial;
                }

                return false;
            }
        });

    }

    /**
     * Sets up the single rounds wheel and its buttons (code 2) with the same tap-to-close,
     * auto-store and hold-to-repeat behaviour as the time wheels.
     */
    public void inicializarRuletaRonda(){
        //NUMBER PICKER RONDAS
        npr = (NumberPicker) findViewById(R.id.numberPickerRondas);
        npr.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Rounds are limited to 1 through 50.
        npr.setMaxValue(50);
        npr.setMinValue(1);
        npr.setFocusable(true);
        npr.setFocusableInTouchMode(true);
        npr.setValue(rondasDefault);

        npr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollChiv = false;
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    scrollChiv=true;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if(!scrollChiv) {
                        finish();
                    }
                    scrollChiv=false;
                }

                return false;
            }
        });

        npr.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                aceptarCambios();
            }
        });

        rondamas= (ImageButton) findViewById(R.id.btmasrondas);

        rondamas.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setButtonPushed(2);
                mAutoIncrement = true;
                repeatUpdateHandler.post( new RptUpdater() );
                return true;
            }
        });

        rondamas.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                setButtonPushed(2);
                if((motionEvent.getAction()==MotionEvent.ACTION_UP) && (!mAutoIncrement) ){
                    increment(1);
                }
                if( (motionEvent.getAction()==MotionEvent.ACTION_UP) || (motionEvent.getAction()==MotionEvent.ACTION_CANCEL) ){
                    if( mAutoIncrement ){
                        mAutoIncrement = false;
                    }
                    velocidadCrono = velocidadInicial;
                }

                return false;
            }
        });



        rondamenos= (ImageButton) findViewById(R.id.btmenosrondas);
        rondamenos.setOnLongClickListener(
                new View.OnLongClickListener(){
                    public boolean onLongClick(View v) {
                        setButtonPushed(2);
                        mAutoDecrement = true;
                        repeatUpdateHandler.post( new RptUpdater() );
                        return true;
                    }
                });

        rondamenos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setButtonPushed(2);
                if((motionEvent.getAction()==MotionEvent.ACTION_UP) && (!mAutoDecrement)){
                    decrement(1);
                }
                if( (motionEvent.getAction()==MotionEvent.ACTION_UP) || (motionEvent.getAction()==MotionEvent.ACTION_CANCEL) ){
                    if( mAutoDecrement ){
                        mAutoDecrement = false;
                    }
                    velocidadCrono = velocidadInicial;
                }

                return false;
            }
        });
    }

    /**
     * Builds the activity result from the current wheels. In round modes it returns just the count
     * under "result". Otherwise it returns the total in seconds plus the caller's item and cycle
     * positions, applying a per-mode minimum.
     */
    public void aceptarCambios(){
        int value=0;
        if(modo.equals("rondas")||modo.equals("cicloreps")){
            value = npr.getValue();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result",value);
            setResult(RESULT_OK,returnIntent);
        }else{
            if(hoursMode){
                // Converts to seconds; for example, 1 h, 2 min and 5 s give 3600 + 120 + 5 = 3725.
                value=nph.getValue()*60*60;
                value+=npm.getValue()*60;
                value+=nps.getValue();
            }else{
                value=npm.getValue()*60;
                value+=nps.getValue();
            }
            // go and pausa never return 0 (0 becomes 1), warmup is raised to at least 5, while
            // cooldown, rest and skip keep the raw value, including 0.
            if(modo.equals("go")||modo.equals("pausa")||modo.equals("cicloreps")){
                if(value==0){
                    value=1;
                }
            }else if(modo.equals("cooldown")||modo.equals("rest")){

            }else if (modo.equals("warmup")) {
                if(value<5){
                    value=5;
                }
            }
            // Echoes the positions received in the extras, so the caller can tell which item and
            // cycle the value belongs to.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("posicion",positionItem);
            returnIntent.putExtra("posicionCiclo",positionCiclo);
            returnIntent.putExtra("result",value);
            setResult(RESULT_OK,returnIntent);
        }
    }


    /**
     * Called on every button touch event, so the next increment or decrement targets that button's
     * wheel.
     */
    public void setButtonPushed(int btId) {
        ButtonPushed = btId;
    }

    /**
     * Scrolls the wheel chosen by ButtonPushed by id steps and vibrates. The scroll fires the
     * wheel's value-change listener, which stores the result.
     */
    public void increment(int id){
        if(position != -1) {
            if(ButtonPushed==0) {
                npm.smoothScroll(true, id);
            }else if (ButtonPushed==1){
                nps.smoothScroll(true, id);
            }else if (ButtonPushed==2){
                npr.smoothScroll(true, id);
            }else if (ButtonPushed==3){
                nph.smoothScroll(true, id);
            }
            vibrar();
        }
    }

    /**
     * Mirror of increment, scrolling the selected wheel down.
     */
    public void decrement(int id){
        if(position != -1) {
            if(ButtonPushed==0) {
                npm.smoothScroll(false, id);
            }else if (ButtonPushed==1){
                nps.smoothScroll(false, id);
            }else if (ButtonPushed==2){
                npr.smoothScroll(false, id);
            }else if (ButtonPushed==3){
                nph.smoothScroll(false, id);
            }
            vibrar();
        }
    }

    /**
     * Gives a 50 ms haptic tick for each step, including every repeat during a long press.
     */
    public void vibrar(){
        Vibrator vibrator= (Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50L);
    }


    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }



}
