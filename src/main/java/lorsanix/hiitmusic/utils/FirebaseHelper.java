/*
 * Lazily created singleton holding the root Firebase Realtime Database reference; the holder class
 * is loaded, and the instance built, only on the first getInstance() call.
 */
package lorsanix.hiitmusic.utils;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseHelper {

    private DatabaseReference dataReference = FirebaseDatabase.getInstance().getReference();

    private static class SingletonHolder {
        private static final FirebaseHelper INSTANCE = new FirebaseHelper();
    }

    public static FirebaseHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public DatabaseReference getDataReference() {
        return dataReference;
    }

}
