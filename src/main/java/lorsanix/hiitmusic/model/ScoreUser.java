/*
 * Awards experience points by atomically incrementing the score field of a user's document in
 * infoUsuarioRutina, and turns a score into a level label. The increment methods need the
 * one-argument constructor, because only it sets docRef. The level helpers are static and price
 * level n at BASE_XP * n^EXPONENT + BASE_XP, summed from level 0 upward.
 */
package lorsanix.hiitmusic.model;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

public class ScoreUser {
    private FirebaseFirestore db;
    private DocumentReference docRef;

    private int SCORE_COMMENT = 2;
    private int SCORE_LIKE = 10;
    private int SCORE_DOWNLOAD = 15;
    private int SCORE_FOLLOW = 20;

    // Constantes para el algoritmo de experiencia
    private static final double EXPONENT = 1.1f;
    private static final double BASE_XP = 60.0;

    //SCORE + LVL

    public ScoreUser () {
    }

    /**
     * With the no-argument constructor docRef stays null, so the score methods would throw.
     */
    public ScoreUser(String userId) {
        db = FirebaseFirestore.getInstance();
        docRef = db.collection("infoUsuarioRutina") .document(userId);
    }

    /**
     * FieldValue.increment is applied on the server, so concurrent awards add up instead of
     * overwriting each other.
     */
    public void scoreComment() {
        docRef.update("score", FieldValue.increment(SCORE_COMMENT));
    }

    public void scoreLike() {
        docRef.update("score", FieldValue.increment(SCORE_LIKE));
    }

    public void scoreDownload() {
        docRef.update("score", FieldValue.increment(SCORE_DOWNLOAD));
    }

    public void scoreFollow() {
        docRef.update("score", FieldValue.increment(SCORE_FOLLOW));
    }

    /**
     * Worked example: for a score of 200, calculateLevel returns 2, so the label is "lvl.03". Any
     * score of 60 or less gives "lvl.01", and the label is capped at "lvl.99".
     */
    public static String calcularLvl(long score) {
        System.out.println("For " + score + " xp  calculated level is " + calculateLevel(score));

        int lvl = calculateLevel(score) + 1;
        String nivel = "lvl.01";
        if (score > 60 && lvl < 100) {
            // %02d pads to two digits, for example 3 becomes "03".
            nivel = "lvl." + String.format("%02d", lvl);
        } else if (lvl >= 100) {
            nivel = "lvl.99";
        }
        return nivel;
    }
    private static double calcXpForLevel(int lvl) {
        return (BASE_XP * Math.pow(lvl, EXPONENT)) + BASE_XP;
    }

    /**
     * Sums the cost of levels 0 through lvl; for example, lvl 1 gives 60 + 120 = 180.
     */
    private static double calculateFullTargetXp(int lvl) {
        double targetXp = 0.0;

        for (int i = 0; i <= lvl; i++) {
            targetXp += calcXpForLevel(i);
        }

        return targetXp;
    }

    /**
     * Returns the first i where the cumulative cost of levels 0..i reaches currentXp. Level 0
     * costs 60, level 1 costs 120, and level 2 costs about 188.6. So 180 xp returns 1, and 200 xp
     * returns 2. The do-while body runs at least once, so the result is never below 1, even for
     * zero xp.
     */
    private static int calculateLevel(double currentXp) {
        int i = 0;
        double xpForNextLevel = 0.0;

        xpForNextLevel = calcXpForLevel(0);

        do {
            i++;
            xpForNextLevel += calcXpForLevel(i);
        } while (xpForNextLevel < currentXp);

        return i;
    }
}
