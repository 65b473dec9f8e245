/*
 * Factory, shared through one static instance, that builds a FirebaseInstanceId from the
 * FirebaseApp and d_2 objects its container yields for those two classes.
 */
package app.connection;

import com.google.firebase.FirebaseApp;
import a.e.c.k.e0;
import a.e.c.k.e_2;
import a.e.c.k.h;
import a.e.c.o.d_2;

import com.google.firebase.iid.FirebaseInstanceId;

public final class FirebaseInstanceIdFactory implements h
{
    public static final h component = new FirebaseInstanceIdFactory();
    @Override
    public final Object a(e_2 container) {
        // The cast throws ClassCastException unless the container passed in is an e0.
        e0 metaContainer = (e0)container;
        return new FirebaseInstanceId(metaContainer.a(FirebaseApp.class), metaContainer.a(d_2.class));
    }
}
