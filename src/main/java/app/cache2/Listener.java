package app.cache2;

import android.content.Intent;

/**
 * A registered callback that receives the results of the activities the app started.
 */
public interface Listener {

    void dispatch(int requestCode, int resultCode, Intent data);
}
