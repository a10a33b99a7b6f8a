/*
 * Awards points to a user and turns a point total into a level label. The uid constructor binds to
 * that user's infoUsuarioRutina document, and each score method adds a fixed amount to its score
 * field with FieldValue.increment. Because the increment is atomic, concurrent awards add up
 * instead of overwriting one another. The no-argument constructor leaves docRef null, so the score
 * methods need the uid constructor; the static calcularLvl needs neither.
 */
package lorsanix.hiitmusic.domain.model;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

public class ScoreUser {
    private static final double BASE_XP = 60;
    /**
     * 1.1f is a float literal widened to double, so EXPONENT is about 1.100000024 rather than
     * exactly 1.1.
     */
    private static final double EXPONENT = 1.1f;
    private int SCORE_COMMENT = 2;
    private int SCORE_LIKE = 10;
    private int SCORE_DOWNLOAD = 15;
    private int SCORE_FOLLOW = 20;
    private FirebaseFirestore db;
    private DocumentReference docRef;

    public ScoreUser() {

    }

    public ScoreUser(String uid) {
        db = FirebaseFirestore.getInstance();
        docRef = db.collection("infoUsuarioRutina").document(uid);
    }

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
     * The label is calculateLevel plus one, zero-padded to two digits and capped at lvl.99.
     * Example: 200 points gives level 2 (60 + 120 = 180 < 200, then + 188.6 = 368.6), so the label
     * is lvl.03. With 100 points the label is lvl.02, and any total of 60 or less falls through to
     * lvl.01.
     */
    public static String calcularLvl(long actScore) {
        System.out.println("For " + actScore + " xp  calculated level is " + calculateLevel(actScore));
        int lvl= calculateLevel(actScore) + 1;

        if (actScore > 60 && lvl<100) {
            return "lvl." + String.format("%02d", lvl);

        }else if(lvl>=100){
            return "lvl.99";
        }
            return "lvl.01";
    }

    /**
     * Calcula la XP necesaria para alcanzar un nivel específico.
     */
    private static double calcXpForLevel(int targetLevel) {
        return BASE_XP + BASE_XP * Math.pow(targetLevel, EXPONENT);
    }

    /**
     * Calcula la XP total acumulada desde el nivel 0 hasta el nivel indicado.
     */
    private static double calculateFullTargetXp(int targetLevel) {
        double totalXp = 0;
        for (int level = 0; level <= targetLevel; level++) {
            totalXp += calcXpForLevel(level);
        }
        return totalXp;
    }

    /**
     * Calcula el nivel actual basado en la XP total.
     */
    private static int calculateLevel(double targetXp) {
        int level = 0;
        // Level 0 costs 60, since 0 raised to the exponent is 0. The loop adds each next level's
        // cost until the running total reaches targetXp, and because it runs at least once the
        // result is never below 1.
        double xpForCurrentLevel = calcXpForLevel(0);
        do {
            level++;
            xpForCurrentLevel += calcXpForLevel(level);
        } while (xpForCurrentLevel < targetXp);
        return level;
    }
}
