/*
 * Describes a user profile (uid, nick, image URL and score) that is mapped to Firestore and passed
 * between Android components as a Parcelable. The soyYo and leSigo flags are local only: they are
 * left out of Firestore by @Exclude and are not written to the parcel. After unparceling, both
 * flags read false. setNickInfoUsuarioRutina is the only member that talks to Firestore directly;
 * it updates the nick on the user's document in infoUsuarioRutina, keyed by the uid.
 */
package lorsanix.hiitmusic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.FirebaseFirestore;

public class InfoUser implements Parcelable {
    private String uid;
    private String nick;
    /**
     * Kept out of Firestore mapping, yet still written to the parcel, which keeps a null value
     * as null.
     */
    @Exclude private Long score;
    /**
     * Both local flags start false, whichever constructor is used.
     */
    @Exclude private boolean soyYo = false;
    @Exclude private boolean leSigo;
    /**
     * Empty by default for the no-argument constructor; the three-argument constructor overwrites
     * it with whatever it is given, null included.
     */
    private String imageURL = "";

    //region Get/Set
    public InfoUser() {
    }

    public @Exclude boolean isSoyYo() {
        return soyYo;
    }

    public @Exclude void setSoyYo(boolean soyYo) {
        this.soyYo = soyYo;
    }

    public @Exclude boolean isLeSigo() {
        return leSigo;
    }

    public @Exclude void setLeSigo(boolean leSigo) {
        this.leSigo = leSigo;
    }

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getnick() {
        return nick;
    }

    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setnick(String nick) {
        this.nick = nick;
    }

    /**
     * Changes only the remote document, not this.nick, so call setnick as well if the object must
     * match. The uid must be set first, because it names the document. The update runs
     * asynchronously and its result is not observed.
     */
    public void setNickInfoUsuarioRutina(String nick) {
        FirebaseFirestore.getInstance().collection("infoUsuarioRutina")
                .document( this.getUID() )
                .update("nick", nick);
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    //endregion

    //region Parcelable
    protected InfoUser(Parcel in) {
        // Read order matches writeToParcel: uid, nick, score, imageURL.
        uid = in.readString();
        nick = in.readString();
        // readValue returns either the boxed Long that was written or null.
        score = (Long) in.readValue(Long.class.getClassLoader());
        imageURL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(nick);
        // Written as a value so that a null score, as after the three-argument constructor
        // without setScore, survives the round trip.
        dest.writeValue(score);
        dest.writeString(imageURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InfoUser> CREATOR = new Creator<InfoUser>() {
        @Override
        public InfoUser createFromParcel(Parcel in) {
            return new InfoUser(in);
        }

        @Override
        public InfoUser[] newArray(int size) {
            return new InfoUser[size];
        }
    };

    /**
     * Leaves score null and both local flags false.
     */
    public InfoUser(String uid, String nick, String imageURL) {
        this.uid = uid;
        this.nick = nick;
        this.imageURL = imageURL;
    }

    //endregion
}
